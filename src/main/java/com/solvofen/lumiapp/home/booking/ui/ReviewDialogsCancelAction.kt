/*
 * Cancel handler: a no-argument action that sets the shared review step to CancelReview, whatever
 * its current value.
 */
package com.solvofen.lumiapp.home.booking.ui

import androidx.compose.runtime.MutableState

internal class ReviewDialogsCancelAction(private val reviewDialogState: MutableState<ReviewSteps>) : () -> Unit {
    override operator fun invoke() {
        this.reviewDialogState.value = ReviewSteps.CancelReview
    }
}
