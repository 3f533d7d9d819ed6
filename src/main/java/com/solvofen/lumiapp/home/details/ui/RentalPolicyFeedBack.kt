/*
 * Renders a modal bottom sheet that collects feedback on rental policies: tappable policy tags, a
 * free-text field and a submit button, plus a card for a yes/no helpful answer. The caller owns
 * all state and passes in a FeedbackState, a RentalPolicyFeedbackStep and callbacks; these
 * composables only draw that state and report edits and taps upward. The sheet opens or closes by
 * following the step, and a dismissal by the user is reported through close.
 */
package com.solvofen.lumiapp.home.details.ui

import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.staggeredgrid.LazyHorizontalStaggeredGrid
import androidx.compose.foundation.lazy.staggeredgrid.StaggeredGridCells
import androidx.compose.foundation.lazy.staggeredgrid.items
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.text.KeyboardActions
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.Button
import androidx.compose.material.ButtonDefaults
import androidx.compose.material.Card
import androidx.compose.material.ExperimentalMaterialApi
import androidx.compose.material.ModalBottomSheetLayout
import androidx.compose.material.ModalBottomSheetValue
import androidx.compose.material.OutlinedTextField
import androidx.compose.material.Text
import androidx.compose.material.TextFieldDefaults
import androidx.compose.material.rememberModalBottomSheetState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalFocusManager
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.input.ImeAction
import androidx.compose.ui.text.input.KeyboardType
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

import com.solvofen.lumiapp.designsystem.foundation.AppColors
import com.solvofen.lumiapp.designsystem.foundation.Dimens

import com.solvofen.lumiapp.R
import com.solvofen.lumiapp.data.models.RentalPolicy

//Modal bottom sheet for rental policies and feedback
@OptIn(ExperimentalMaterialApi::class)
@Composable
fun RentalPoliciesFeedbackModal(
    policies: List<RentalPolicy>,
    feedBackState: FeedbackState,
    onFeedbackTextChange: (String) -> Unit,
    onRentalPolicyCheck: (RentalPolicy) -> Unit,
    rentalPolicyFeedbackStep : RentalPolicyFeedbackStep,
    close:()->Unit,
    onRentalPolicyFeedbackSubmit: (FeedbackState) -> Unit,
) {

    // The sheet starts hidden, so it appears only once the effect below sees MODAL_FORM;
    // confirmValueChange always returns true, so no state change is ever vetoed.
    val modalSheetState = rememberModalBottomSheetState(
        initialValue = ModalBottomSheetValue.Hidden,
        confirmValueChange = {value ->
            if(value == ModalBottomSheetValue.Hidden) {
                // Reports the hide to the caller, which owns the step; without this the caller
                // would still hold MODAL_FORM after the user dismisses the sheet.
                close()
            }
            true
        }
    )

    // Keyed on the step, so it reruns on each change; only MODAL_FORM shows the sheet, while
    // NOTHING, HELPFUL_SECTION and SUBMITTED all hide it.
    LaunchedEffect(key1 = rentalPolicyFeedbackStep) {
        if(rentalPolicyFeedbackStep == RentalPolicyFeedbackStep.MODAL_FORM) {
            modalSheetState.show()
        } else {
            modalSheetState.hide()
        }
    }

    // The empty content slot means nothing is drawn behind the sheet; this layout only hosts the
    // sheet.
    ModalBottomSheetLayout(
        sheetContent = {
            RentalPoliciesFeedbackContent(
                policies,
                feedBackState,
                onFeedbackTextChange,
                onRentalPolicyCheck,
                onRentalPolicyFeedbackSubmit)
        },
        sheetState = modalSheetState,
        sheetShape = RoundedCornerShape(
            topStart = 8.dp,
            topEnd = 8.dp
        ),
        content = {},
    )
}

/**
 * The form body keeps no state of its own: text, tag choice and submit all go through the
 * callbacks, and maxChar caps the feedback at 400 characters by default.
 */
@Composable
fun RentalPoliciesFeedbackContent(
    policies: List<RentalPolicy>,
    feedBackState: FeedbackState,
    onFeedbackTextChange: (String) -> Unit,
    onRentalPolicyCheck: (RentalPolicy) -> Unit,
    onRentalPolicyFeedbackSubmit: (FeedbackState) -> Unit,
    maxChar: Int = 400,
) {
    // The vertical scroll lets the fixed-height field and button still be reached when the form is
    // taller than the space given.
    Column(
        modifier = Modifier
            .verticalScroll(rememberScrollState())
            .padding(16.dp),
    ) {
        Text(
            text = stringResource(id = R.string.feedback_msg),
            color = AppColors.textPrimary,
            fontSize = 14.sp,
        )

        // A horizontal lazy grid needs a bounded height inside the scrolling Column, so it gets 26
        // dp per policy, including the 16 dp top padding: 5 policies give 130 dp. Adaptive(30.dp)
        // fits as many rows of at least 30 dp as that allows, and an empty list gives height 0.
        LazyHorizontalStaggeredGrid(
            rows = StaggeredGridCells.Adaptive(30.dp),
            modifier = Modifier
                .fillMaxWidth(1f)
                .height((26 * policies.size).dp)
                .padding(
                    top = 16.dp,
                ),
            verticalArrangement = Arrangement.spacedBy(Dimens.itemSpacing),
            horizontalItemSpacing = Dimens.itemSpacing,
        ) {
            // Each tag receives the whole feedback state and reports taps through
            // onRentalPolicyCheck.
            items(policies) { policy ->
                RentalPolicyFeedbackTag(policy, feedBackState, onRentalPolicyCheck)
            }
        }

        Text(
            text = stringResource(id = R.string.rent_it_now_feedback_msg),
            color = AppColors.textPrimary,
            fontSize = 16.sp,
            modifier = Modifier
                .padding(
                    top = Dimens.sectionSpacing,
                )
        )

        // Read during composition so that the Done action below can clear focus from the field.
        val focusManager = LocalFocusManager.current

        // The field shows feedBackState.text and never changes it locally, so typed text appears
        // only after the caller passes the new text back; an edit that would make 401 characters
        // is dropped whole, not cut to 400.
        OutlinedTextField(
            modifier = Modifier
                .fillMaxWidth(1f)
                .height(160.dp)
                .padding(
                    top = Dimens.itemSpacing
                ),
            value = feedBackState.text,
            label = { Text(text = "") },
            // Input longer than maxChar is ignored
            onValueChange = { if (it.length <= maxChar) onFeedbackTextChange(it) },
            keyboardOptions = KeyboardOptions(keyboardType = KeyboardType.Text, imeAction = ImeAction.Done),
            keyboardActions = KeyboardActions(onDone = { focusManager.clearFocus() }),
            singleLine = false,
            colors = TextFieldDefaults.outlinedTextFieldColors(
                cursorColor = AppColors.textPrimary,
                focusedBorderColor = AppColors.textPrimary,
                focusedLabelColor = AppColors.textPrimary
            )
        )

        // The click sends the state from the last composition; nothing here checks that any text
        // or policy was given first.
        Button(
            modifier = Modifier
                .fillMaxWidth(1f)
                .padding(
                    top = 24.dp,
                )
                .height(50.dp),
            onClick = { onRentalPolicyFeedbackSubmit(feedBackState) },
            colors = ButtonDefaults.buttonColors(
                backgroundColor = AppColors.buttonBackground,
                contentColor = AppColors.buttonContent
            ),
        ) {
            Text(
                text = "Submit",
                style = TextStyle(
                    color = AppColors.buttonContent,
                    textAlign = TextAlign.Center,
                ),
            )
        }
    }
}

/**
 * The caller's modifier is extended with full width, not replaced, so its placement and padding
 * still apply.
 */
@Composable
fun HelpfulFeedbackCard(
    modifier: Modifier,
    onFeedbackDismiss: ()->Unit,
    onHelpFulFeedbackSubmitted: (Boolean) -> Unit){
    Card(
        modifier = modifier
             .fillMaxWidth(1f),
        backgroundColor = AppColors.cardBackground,
        border = BorderStroke(1.dp, AppColors.cardBorder),
    ) {
        // ActionButtonsContent returns a function, and the trailing () calls it at once inside the
        // card, passing on the dismiss and Boolean submit callbacks.
        ActionButtonsContent(
            onFeedbackDismiss,
            onHelpFulFeedbackSubmitted,
        )()
    }
}
