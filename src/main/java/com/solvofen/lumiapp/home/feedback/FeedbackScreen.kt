/*
 * Shows the feedback screen from a loading or success result. While loading it shows a progress
 * spinner; on success it shows the question content. It keeps no state of its own, so every user
 * action goes back to the caller through the callbacks.
 */
package com.solvofen.lumiapp.home.feedback

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.material.CircularProgressIndicator
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.input.TextFieldValue
import com.solvofen.lumiapp.common.ui.UiResult
import app.payment.FeedbackQuestions

@Composable
fun FeedbackScreen(
    uiState: UiResult<FeedbackQuestions>,
    onBottomSheetSlide: () -> Float,
    onRatingChange: (String?, Int) -> Unit,
    onCommentTextChange: (TextFieldValue) -> Unit,
    onClickCallUs: () -> Unit,
    onClickClose: () -> Unit,
    onClickSubmit: () -> Unit
) {
    // The box fills the available space and aligns its child to the bottom centre, so both the
    // spinner and the content sit at the bottom edge.
    Box(modifier = Modifier.fillMaxSize(), contentAlignment = Alignment.BottomCenter) {
        // Any UiResult other than Loading or Success falls to the empty else branch and leaves the
        // box blank.
        when (uiState) {
            UiResult.Loading -> {
                CircularProgressIndicator()
            }

            is UiResult.Success -> {
                // Each callback is passed through unchanged, so rating, comment and button events
                // are handled by whoever supplies them.
                FeedbackScreenContent(
                    onBottomSheetSlide = onBottomSheetSlide,
                    feedbackQuestions = uiState.data,
                    onRatingChange = onRatingChange,
                    onCommentTextChange = onCommentTextChange,
                    onClickCallUs = onClickCallUs,
                    onClickClose = onClickClose,
                    onClickSubmit = onClickSubmit
                )
            }

            else -> {}
        }
    }
}
