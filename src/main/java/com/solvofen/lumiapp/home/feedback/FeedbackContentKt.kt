/*
 * Chooses what the feedback sheet shows from a loading result: a centred spinner while the result
 * is Empty, the question screen once Success carries FeedbackQuestions, and nothing for any other
 * state. Every callback is handed unchanged to FeedbackScreenContent, so this composable keeps no
 * state of its own.
 */
@file:JvmName("FeedbackContentKt")

package com.solvofen.lumiapp.home.feedback

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.material.CircularProgressIndicator
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.input.TextFieldValue
import app.payment.FeedbackQuestions
import com.solvofen.lumiapp.common.ui.UiResult

@Composable
fun FeedbackContent(
    uiState: UiResult<FeedbackQuestions>,
    onBottomSheetSlide: () -> Float,
    onRatingChange: (String?, Int) -> Unit,
    onCommentTextChange: (TextFieldValue) -> Unit,
    onClickCallUs: () -> Unit,
    onClickClose: () -> Unit,
    onClickSubmit: () -> Unit,
) {
    // The full-size centred Box keeps the spinner in the middle of the sheet rather than at its
    // top-left corner.
    Box(modifier = Modifier.fillMaxSize(), contentAlignment = Alignment.Center) {
        when (uiState) {
            UiResult.Empty -> {
                CircularProgressIndicator()
            }

            is UiResult.Success -> {
                // The FeedbackQuestions payload is passed positionally, and the callbacks are
                // passed by name.
                FeedbackScreenContent(
                    uiState.data,
                    onBottomSheetSlide = onBottomSheetSlide,
                    onRatingChange = onRatingChange,
                    onCommentTextChange = onCommentTextChange,
                    onClickCallUs = onClickCallUs,
                    onClickClose = onClickClose,
                    onClickSubmit = onClickSubmit,
                )
            }

            else -> {}
        }
    }
}
