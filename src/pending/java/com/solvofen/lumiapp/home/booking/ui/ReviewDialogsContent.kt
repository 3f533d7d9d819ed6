/*
 * Restart lambda that reruns ReviewDialogs with its stored flags plus bit 0, so 2 becomes 3. The
 * constructor takes the submit callback first, but ReviewDialogs receives the Google callback
 * first.
 */
package com.solvofen.lumiapp.home.booking.ui

import androidx.compose.runtime.Composer

internal class ReviewDialogsWrapper(
    private val onReviewFeedbackSubmitted: (String) -> Unit,
    private val onGoogleRequested: () -> Unit,
    private val changed: Int
) : (Composer, Int) -> Unit {
    // Re-invokes ReviewDialogs when its scope recomposes
    override fun invoke(composer: Composer, flags: Int) {
        ReviewDialogs(
            androidx.compose.runtime.e_2.d(changed or 1),
            composer,
            onGoogleRequested,
            onReviewFeedbackSubmitted
        )
    }
}
