/*
 * Restart lambda that calls ReviewDialog again with the captured dismiss and feedback callbacks.
 * It passes its stored flags with bit 0 set, so 4 becomes 5.
 */
package com.solvofen.lumiapp.home.booking.ui

import androidx.compose.runtime.Composer

internal class ReviewDialogWrapper(
    private val onDismissRequest: () -> Unit,
    private val onReviewFeedback: (Boolean) -> Unit,
    private val changed: Int
) : (Composer, Int) -> Unit {
    // Re-invokes ReviewDialog when its scope recomposes
    override fun invoke(composer: Composer, flags: Int) {
        ReviewDialog(androidx.compose.runtime.e_2.d(changed or 1), composer, onDismissRequest, onReviewFeedback)
    }
}
