/*
 * Turns a yes/no answer into the next review step: true stores GoogleReviewDialog in the shared
 * state, and false stores ReviewInputDialog.
 */
package com.solvofen.lumiapp.home.booking.ui

import androidx.compose.runtime.MutableState

internal class ReviewDialogsChoiceAction(private val reviewDialogState: MutableState<ReviewSteps>) :
    (Boolean) -> Unit {
    override operator fun invoke(positive: Boolean) {
        this.reviewDialogState.value = if (positive) ReviewSteps.GoogleReviewDialog else ReviewSteps.ReviewInputDialog
    }
}
