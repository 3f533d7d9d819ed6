/*
 * Adapts a Boolean feedback callback into a no-argument action that always reports false.
 */
package com.solvofen.lumiapp.home.booking.ui

internal class ReviewDialogDismissAction(private val onReviewFeedback: (Boolean) -> Unit) :
    () -> Unit {
    override fun invoke() {
        onReviewFeedback(false)
    }
}
