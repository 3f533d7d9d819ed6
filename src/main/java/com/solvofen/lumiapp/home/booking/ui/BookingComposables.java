/*
 * Builds two static composable lambdas when the class loads: textLambda wraps the
 * TextContentLambda singleton and cardLambda wraps the CardContentLambda singleton, each under its
 * own fixed integer key, and both stay the same objects for the life of the process.
 */
package com.solvofen.lumiapp.home.booking.ui;

import androidx.compose.runtime.internal.ComposableLambdaImpl;

import org.jetbrains.annotations.NotNull;

public final class BookingComposables {

    @NotNull
    public static final ComposableLambdaImpl textLambda;
    @NotNull
    public static final ComposableLambdaImpl cardLambda;

    static {
        TextContentLambda textContent = TextContentLambda.instance;
        textLambda = new ComposableLambdaImpl(-259896124, false, textContent);

        CardContentLambda cardContent = CardContentLambda.instance;
        cardLambda = new ComposableLambdaImpl(-1185295012, false, cardContent);
    }
}
