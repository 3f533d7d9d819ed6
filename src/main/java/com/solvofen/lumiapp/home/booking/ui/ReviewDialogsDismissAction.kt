/*
 * Dismiss handler that writes CancelReview into the shared review step, the same value the cancel
 * action writes.
 */
package com.solvofen.lumiapp.home.booking.ui

import androidx.compose.runtime.MutableState

internal class ReviewDialogsDismissAction(private val reviewDialogState: MutableState<ReviewSteps>) : () -> Unit {
    override operator fun invoke() {
        this.reviewDialogState.value = ReviewSteps.CancelReview
    }
}
