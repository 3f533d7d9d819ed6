package com.solvofen.lumiapp.home.details.ui;

import androidx.compose.runtime.internal.ComposableLambdaImpl;

import org.jetbrains.annotations.NotNull;

public final class DetailsComposables {
    @NotNull
    public static final ComposableLambdaImpl DetailsContent;

    static {
        DetailsContentLambda lambda = DetailsContentLambda.INSTANCE;
        // Wraps the shared lambda as a composable. The int is its group key, and false marks it as
        // not tracked.
        DetailsContent = new ComposableLambdaImpl(1662999324, lambda, false);
    }
}
