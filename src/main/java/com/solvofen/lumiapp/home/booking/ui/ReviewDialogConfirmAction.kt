/*
 * Adapts a Boolean feedback callback into a no-argument action that always reports true.
 */
package com.solvofen.lumiapp.home.booking.ui

internal class ReviewDialogConfirmAction(private val onReviewFeedback: (Boolean) -> Unit) :
    () -> Unit {
    override fun invoke() {
        onReviewFeedback(true)
    }
}
