/*
 * Submit handler that forwards the feedback text to the callback and then closes the flow by
 * setting the shared step to CancelReview.
 */
package com.solvofen.lumiapp.home.booking.ui

import androidx.compose.runtime.MutableState

internal class ReviewDialogsSubmitAction(
    private val onReviewFeedbackSubmitted: (String) -> Unit,
    private val reviewDialogState: MutableState<ReviewSteps>
) : (String) -> Unit {
    override operator fun invoke(feedback: String) {
        this.onReviewFeedbackSubmitted.invoke(feedback)
        this.reviewDialogState.value = ReviewSteps.CancelReview
    }
}
