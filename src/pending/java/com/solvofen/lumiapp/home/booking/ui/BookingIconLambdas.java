/*
 * Wraps the three icon content singletons in static composable lambdas, each under its own fixed
 * integer key, built once when the class loads. The fields are public and final, so every caller
 * shares these three objects rather than building new lambdas.
 */
package com.solvofen.lumiapp.home.booking.ui;

import androidx.compose.runtime.internal.ComposableLambdaImpl;

import org.jetbrains.annotations.NotNull;

public final class BookingIconLambdas {

    @NotNull
    public static final ComposableLambdaImpl primaryIcon;
    @NotNull
    public static final ComposableLambdaImpl secondaryIcon;
    @NotNull
    public static final ComposableLambdaImpl tertiaryIcon;

    static {
        PrimaryIconContent primaryContent = PrimaryIconContent.instance;
        primaryIcon = new ComposableLambdaImpl(-1473428330, primaryContent, false);

        SecondaryIconContent secondaryContent = SecondaryIconContent.instance;
        secondaryIcon = new ComposableLambdaImpl(-2135307231, secondaryContent, false);

        TertiaryIconContent tertiaryContent = TertiaryIconContent.instance;
        tertiaryIcon = new ComposableLambdaImpl(-178162416, tertiaryContent, false);
    }
}
