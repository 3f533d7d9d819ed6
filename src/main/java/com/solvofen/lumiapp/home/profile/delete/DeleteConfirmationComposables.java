/*
 * Builds, once during class initialization, a single composable lambda whose body is
 * DeleteConfirmationTextContent.INSTANCE, so every reader of contentLambda gets the same object.
 */
package com.solvofen.lumiapp.home.profile.delete;

import androidx.compose.runtime.internal.ComposableLambdaImpl;

import org.jetbrains.annotations.NotNull;

public final class DeleteConfirmationComposables {

    @NotNull
    public static final ComposableLambdaImpl contentLambda;

    static {
        DeleteConfirmationTextContent content;
        content = DeleteConfirmationTextContent.INSTANCE;
        contentLambda = new ComposableLambdaImpl(1526035824, false, content);
    }
}
