package com.solvofen.lumiapp.home.booking.ui

import androidx.compose.runtime.Composable
import com.google.android.play.core.review.ReviewManagerFactory
import com.solvofen.lumiapp.common.analytics.Event

/**
 * The in-app review over the confirmation: the review steps of [ShowReviewSteps]; "yes" opens Play's
 * review flow, otherwise the typed feedback is sent with the screen's analytics.
 */
@Composable
fun InAppReviewContent(fragment: BookingConfirmationFragment) {
    ShowReviewSteps(
        onGoogleRequested = {
            val manager = ReviewManagerFactory.create(fragment.requireContext())
            manager.requestReviewFlow().addOnCompleteListener { task ->
                if (task.isSuccessful) manager.launchReviewFlow(fragment.requireActivity(), task.result)
            }
        },
        onReviewFeedbackSubmitted = { feedback ->
            fragment.viewModel.analytics.sendEvent(
                Event("in_app_review_feedback", hashMapOf("screen_name" to "booking_confirmation", "feedback" to feedback))
            )
        },
    )
}
