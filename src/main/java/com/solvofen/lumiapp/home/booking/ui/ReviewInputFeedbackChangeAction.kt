/*
 * Text-change handler that stores each new string in the shared feedback state, replacing the
 * previous text with no filtering.
 */
package com.solvofen.lumiapp.home.booking.ui

import androidx.compose.runtime.MutableState

internal class ReviewInputFeedbackChangeAction(private val feedbackText: MutableState<String>) :
    (String) -> Unit {
    override fun invoke(it: String) {
        feedbackText.value = it
    }
}
