/*
 * Submit handler that reads the feedback state when clicked, so the callback receives the latest
 * typed text rather than a captured copy.
 */
package com.solvofen.lumiapp.home.booking.ui

import androidx.compose.runtime.MutableState

internal class ReviewInputSubmitAction(
    private val onReviewSubmitted: (String) -> Unit,
    private val feedbackText: MutableState<String>
) : () -> Unit {
    override fun invoke() {
        onReviewSubmitted(feedbackText.value)
    }
}
