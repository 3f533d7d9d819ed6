/*
 * Steps of the review flow. CancelReview is the value ReviewTextStateUpdater writes into its state
 * after review text is submitted.
 */
package com.solvofen.lumiapp.home.booking.ui

internal enum class ReviewSteps {
    ReviewDialog,

    GoogleReviewDialog,

    ReviewInputDialog,

    CancelReview
}
