package com.solvofen.lumiapp.data.feedback;

import kotlin.coroutines.Continuation;

import org.jetbrains.annotations.NotNull;

public interface FeedbackApi {
    /**
     * Raw Continuation: this signature does not fix the result type.
     */
    Object submitFeedback(@NotNull Continuation continuation);
}
