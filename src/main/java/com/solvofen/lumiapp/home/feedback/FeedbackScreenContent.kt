/*
 * Renders a feedback bottom sheet with a title bar, a scrollable list of rated questions, a
 * free-text comment field, a submit button and a centred sentence whose underlined ending starts a
 * call. The questions come from the passed state object, and every rating and comment edit goes
 * back out through the callbacks. Only the comment's current text field value is kept in this
 * composable. Ratings are reported under each question's localized title, so the caller gets that
 * string, which may be null, together with the rating.
 */
package com.solvofen.lumiapp.home.feedback

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.text.ClickableText
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.Button
import androidx.compose.material.ButtonDefaults
import androidx.compose.material.Surface
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.buildAnnotatedString
import androidx.compose.ui.text.input.TextFieldValue
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextDecoration
import androidx.compose.ui.text.withStyle

import com.solvofen.lumiapp.R
import com.solvofen.lumiapp.designsystem.component.ColumnSpacer
import com.solvofen.lumiapp.designsystem.foundation.LocalTypography
import com.solvofen.lumiapp.designsystem.foundation.Dimens as AppDimens
import com.solvofen.lumiapp.designsystem.foundation.AppColors
import app.payment.FeedbackQuestions as FeedbackUiState

@Composable
internal fun FeedbackScreenContent(
    feedbackQuestions: FeedbackUiState,
    onBottomSheetSlide: () -> Float,
    onRatingChange: (feedbackQuestion: String?, rating: Int) -> Unit,
    onCommentTextChange: (commentText: TextFieldValue) -> Unit,
    onClickCallUs: () -> Unit,
    onClickClose: () -> Unit,
    onClickSubmit: () -> Unit
) {
    // The comment text is kept locally with remember, so it survives recomposition but not the
    // destruction of this composition, for example on a configuration change.
    val commentTextFieldState = remember {
        mutableStateOf(TextFieldValue())
    }

    Column(Modifier.fillMaxSize()) {
        FeedbackTitleBar(
            title = feedbackQuestions.title.title?.localized().orEmpty(),
            modifier = Modifier.fillMaxWidth(),
            onClickClose = onClickClose,
            onBottomSheetSlide = onBottomSheetSlide
        )
        // weight(1f) gives this surface all the height the title bar leaves free.
        Surface(
            modifier = Modifier
                .fillMaxWidth()
                .weight(1f),
            color = AppColors.surface
        ) {
            Column(
                Modifier.fillMaxSize()
            ) {
                // Only this inner column scrolls and it takes the remaining height, so the
                // questions and comment field scroll while the submit button and call-us text stay
                // fixed at the bottom.
                Column(
                    Modifier
                        .fillMaxWidth()
                        .weight(1f)
                        .verticalScroll(rememberScrollState())
                ) {
                    // Each rating lambda is remembered per callback and question, so its identity
                    // stays the same across recompositions until one of them changes. It forwards
                    // the question's localized title, which is null when the question has no
                    // title.
                    feedbackQuestions.questions.forEachIndexed { index, questionItem ->
                        FeedbackListItem(
                            questionItem.title?.localized().orEmpty(),
                            questionItem.subTitle?.localized().orEmpty(),
                            remember(onRatingChange, questionItem) {
                                { rating: Int ->
                                    onRatingChange(
                                        questionItem.title?.localized(),
                                        rating
                                    )
                                }
                            },
                            modifier = Modifier
                                .fillMaxWidth()
                                .padding(horizontal = AppDimens.spacingMedium)
                        )
                        // The spacer goes only between items, so three questions produce two
                        // spacers and none after the last one.
                        if (index != feedbackQuestions.questions.lastIndex) {
                            ColumnSpacer(AppDimens.spacingMedium)
                        }
                    }
                    ColumnSpacer(AppDimens.spacingLarge)
                    MultilineInputItem(
                        title = stringResource(id = R.string.label_questions),
                        inputFieldValue = commentTextFieldState.value,
                        onInputChange = remember(commentTextFieldState, onCommentTextChange) {
                            { newTextFieldValue: TextFieldValue ->
                                commentTextFieldState.value = newTextFieldValue
                                // The local state is updated before the value is forwarded, so the
                                // caller receives exactly the value the field will display.
                                onCommentTextChange(
                                    commentTextFieldState.value
                                )
                            }
                        },
                        modifier = Modifier
                            .padding(horizontal = AppDimens.spacingMedium)
                            .fillMaxWidth()
                    )
                }
                // This gap separates the scrolling area from the fixed submit button below it.
                ColumnSpacer(AppDimens.spacingXLarge)
                Button(
                    onClick = onClickSubmit,
                    modifier = Modifier
                        .padding(horizontal = AppDimens.spacingMedium)
                        .fillMaxWidth(),
                    colors = ButtonDefaults.buttonColors(
                        backgroundColor = AppColors.primary, contentColor = AppColors.onPrimary
                    ),
                ) {
                    Text(
                        text = stringResource(id = R.string.label_submit),
                    )
                }
                ColumnSpacer(AppDimens.spacingMedium)
                // The text is the sentence, then a single space, then the lowercased call-us
                // label. Only the label carries both the link style and the annotation.
                val immediateAssistanceString = buildAnnotatedString {
                    append(stringResource(id = R.string.not_in_emergency_contact_us))
                    append(" ")
                    // The tag marks the clickable "call us" part of the text
                    pushStringAnnotation(
                        tag = "call_us",
                        annotation = "call_us"
                    )
                    withStyle(
                        SpanStyle(
                            color = AppColors.link,
                            textDecoration = TextDecoration.Underline
                        )
                    ) {
                        append(stringResource(id = R.string.label_call_us).lowercase())
                    }
                    // pop closes the annotation so its range ends with the label. Without it the
                    // annotation would stay open to the end of the text.
                    pop()
                }
                // onClick receives the tapped character offset. Querying with start and end both
                // equal to that offset returns the call_us annotation only when the tap lands
                // inside the label. For example, with a 30-character sentence plus its space and a
                // 7-character label, offsets 30 to 36 trigger the call. Other taps find nothing,
                // firstOrNull returns null and no callback runs.
                ClickableText(
                    text = immediateAssistanceString,
                    modifier = Modifier
                        .padding(horizontal = AppDimens.spacingMedium)
                        .fillMaxWidth(),
                    style = LocalTypography.current.body.copy(textAlign = TextAlign.Center),
                    onClick = remember(immediateAssistanceString, onClickCallUs) {
                        { offset: Int ->
                            immediateAssistanceString.getStringAnnotations(
                                tag = "call_us",
                                start = offset,
                                end = offset
                            ).firstOrNull()?.let {
                                onClickCallUs()
                            }
                        }
                    }
                )
                // This keeps space between the link text and the bottom of the sheet.
                ColumnSpacer(AppDimens.spacingLarge)
            }
        }
    }
}
