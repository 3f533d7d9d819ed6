/*
 * Holds titleContent, a ComposableLambdaImpl built once during static initialization that wraps
 * the shared FeedbackTitleLambda.INSTANCE, so all readers get the same wrapper.
 */
package com.solvofen.lumiapp.home.feedback;

import androidx.compose.runtime.internal.ComposableLambdaImpl;

import org.jetbrains.annotations.NotNull;

public final class FeedbackComposables {
    @NotNull
    public static final ComposableLambdaImpl titleContent;

    static {
        FeedbackTitleLambda initializer = FeedbackTitleLambda.INSTANCE;
        titleContent = new ComposableLambdaImpl(-1276185239, initializer, false);
    }
}
