/*
 * Restart lambda that calls ReviewInputDialog again with the captured dismiss and submit
 * callbacks. It forwards its stored flags with bit 0 set, so 0 becomes 1.
 */
package com.solvofen.lumiapp.home.booking.ui

import androidx.compose.runtime.Composer

internal class ReviewInputWrapper(
    private val onDismissRequest: () -> Unit,
    private val onReviewSubmitted: (String) -> Unit,
    private val changed: Int
) : (Composer, Int) -> Unit {
    // Re-invokes ReviewInputDialog when its scope recomposes
    override fun invoke(composer: Composer, flags: Int) {
        ReviewInputDialog(androidx.compose.runtime.e_2.d(changed or 1), composer, onDismissRequest, onReviewSubmitted)
    }
}
