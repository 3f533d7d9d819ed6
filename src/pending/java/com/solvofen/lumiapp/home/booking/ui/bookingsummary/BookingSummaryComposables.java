/*
 * Holds one static composable lambda, built once in the static initializer around the single
 * BookingSummaryIconContent instance under a fixed integer key.
 */
package com.solvofen.lumiapp.home.booking.ui.bookingsummary;

import androidx.compose.runtime.internal.ComposableLambdaImpl;

import org.jetbrains.annotations.NotNull;

public final class BookingSummaryComposables {
    @NotNull
    public static final ComposableLambdaImpl bookingSummaryLambda;
    static {
        BookingSummaryIconContent iconContent = BookingSummaryIconContent.INSTANCE;
        bookingSummaryLambda = new ComposableLambdaImpl(-215782776, iconContent, false);
    }
}
