/*
 * Drives a short review flow with a remembered step value. It starts on a yes/no confirm dialog:
 * yes moves to GoogleReviewDialog, which calls onGoogleRequested, and no opens a free-text
 * feedback dialog. Dismissing either dialog or submitting feedback moves to CancelReview, where
 * nothing is shown.
 */
package com.solvofen.lumiapp.home.booking.ui

import androidx.compose.material.AlertDialog
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.window.Dialog
import logging.ErrorLogger

@Composable
fun ShowConfirmAlert(onDismiss: () -> Unit, onResult: (String) -> Unit) {
    // The Boolean from ReviewDialogButtons becomes the string yes or no, which ShowReviewSteps
    // compares ignoring case.
    AlertDialog(onDismissRequest = onDismiss,
        confirmButton = { ReviewDialogButtons { yes -> onResult(if (yes) "yes" else "no") } },
        dismissButton = BookingUiLambdas.fillWidthTextOne,
        title = BookingUiLambdas.fillWidthTextTwo
    )
}

@Composable
fun ShowReviewSteps(onGoogleRequested: () -> Unit, onReviewFeedbackSubmitted: (String) -> Unit) {
    val step = remember {
        mutableStateOf(ReviewSteps.ReviewDialog)
    }
    when (step.value) {
        ReviewSteps.ReviewDialog -> {
            // These lambdas capture only the remembered step, so they are remembered without keys
            // and keep one identity across recompositions.
            val onDismiss = remember { { step.value = ReviewSteps.CancelReview } }
            val onResult = remember {
                { input: String ->
                    step.value = if (input.equals("yes", ignoreCase = true)) {
                        ReviewSteps.GoogleReviewDialog
                    } else {
                        ReviewSteps.ReviewInputDialog
                    }
                }
            }
            ShowConfirmAlert(
                onDismiss = onDismiss,
                onResult = onResult
            )
        }

        ReviewSteps.ReviewInputDialog -> {
            val onDismiss = remember { { step.value = ReviewSteps.CancelReview } }
            // Keyed on the callback so that a new onReviewFeedbackSubmitted replaces the captured
            // one; the feedback is sent before the step changes.
            val onResult = remember(onReviewFeedbackSubmitted) {
                { text: String ->
                    onReviewFeedbackSubmitted(text)
                    step.value = ReviewSteps.CancelReview
                }
            }
            ShowFeedbackInputDialog(
                onDismissRequest = onDismiss,
                onReviewSubmitted = onResult
            )
        }

        ReviewSteps.GoogleReviewDialog -> {
            onGoogleRequested()
        }

        ReviewSteps.CancelReview -> {
            ErrorLogger.log("nothing to show")
        }
    }
}

@Composable
fun ShowFeedbackInputDialog(onDismissRequest: () -> Unit, onReviewSubmitted: (String) -> Unit) {
    // Remembered here, so typed text survives recompositions but starts empty each time the dialog
    // enters composition.
    val textState = remember { mutableStateOf("") }
    Dialog(
        onDismissRequest = onDismissRequest, content = { FeedbackInputContent(onReviewSubmitted, textState) })
}
