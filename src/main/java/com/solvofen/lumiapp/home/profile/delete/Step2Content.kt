/*
 * Builds the second account-deletion screen, a scrollable list of reasons read from the ViewModel
 * with a continue button below. State comes from four ViewModel flows collected as Compose state,
 * and changes go back through selectReason, the confirmed and feedback values, and sendEffect.
 * Tapping any row selects its reason. The Other reason also shows a feedback field while selected.
 * Continue does nothing until a reason is chosen. It then either sets confirmed for too-short
 * Other feedback or sends the navigation effect.
 */
package com.solvofen.lumiapp.home.profile.delete

import androidx.compose.animation.AnimatedVisibility
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.imePadding
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.Divider
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import com.solvofen.lumiapp.R
import com.solvofen.lumiapp.designsystem.foundation.Dimens
import com.solvofen.lumiapp.designsystem.foundation.AppColors
import com.solvofen.lumiapp.designsystem.foundation.LocalTypography as LocalAppTypography
import app.ui.components.DsButton
import app.ui.components.RadioOption
import app.ui.components.WidthSpacer
import app.ui.components.HeightSpacer
import app.ui.components.ColumnWeightSpacer
import androidx.compose.foundation.clickable

/**
 * Shows a reason row and, only while selected, an animated text field below it. showInput does not
 * control visibility; it only reaches the field as its enabled flag. A spacer always follows, so
 * the option is spaced even when collapsed.
 */
@Composable
fun ReasonOptionWithInput(
    selected: Boolean,
    inputText: String,
    showInput: Boolean,
    text: String,
    onClick: () -> Unit,
    onValueChange: (String) -> Unit,
    modifier: Modifier
) {
    Column(modifier = modifier) {
        // Remembered so the same Modifier instance is reused across recompositions and shared by
        // the row and the field.
        val fullWidth = remember { Modifier.fillMaxWidth() }

        ReasonOption(
            text = text,
            onClick = onClick,
            selected = selected,
            modifier = fullWidth
        )

        AnimatedVisibility(visible = selected) {
            Column {
                // The call's result is invoked with the enclosing AnimatedVisibility scope as its
                // argument.
                ConfirmationTextFieldContent(
                    text = inputText,
                    onTextChange = onValueChange,
                    modifier = fullWidth,
                    enabled = showInput
                )(this@AnimatedVisibility)
            }
        }

        HeightSpacer(height = Dimens.spacingM)
    }
}

/**
 * A radio and its label in a vertically centred, padded row. The radio gets enabled = false, and
 * callers put clickable on the modifier, so the whole padded row is the tap target.
 */
@Composable
fun ReasonOption(selected: Boolean, text: String, onClick: () -> Unit, modifier: Modifier) {
    Row(
        modifier = modifier
            .wrapContentHeight()
            .padding(vertical = Dimens.spacingM),
        verticalAlignment = Alignment.CenterVertically
    ) {
        RadioOption(
            checked = selected,
            enabled = false,
            onClick = onClick
        )


        WidthSpacer(width = Dimens.spacingM)

        Text(
            text = text,
            color = AppColors.textPrimary,
            style = LocalAppTypography.current.body
        )
    }
}

@Composable
fun DeleteAccountContent(
    viewModel: DeleteAccountStep2ViewModel,
) {

    // Each collectAsState recomposes this screen whenever its flow emits a new value.
    val deletionReasons by viewModel.deletionReasons.collectAsState()
    val selectedReason by viewModel.selectedReasonFlow.collectAsState()
    val feedback by viewModel.feedbackFlow.collectAsState()
    val confirmed by viewModel.confirmedFlow.collectAsState()


    // imePadding adds bottom padding for the keyboard, and scrolling keeps content reachable when
    // that padding shrinks the space.
    Column(modifier = Modifier
        .fillMaxSize()
        .verticalScroll(rememberScrollState())
        .imePadding()) {

        val horizontalPadding = remember { Modifier.padding(horizontal = Dimens.spacingM) }

        HeightSpacer(height = Dimens.spacingM)

        // Title
        Text(
            text = stringResource(R.string.delete_account_title),
            color = AppColors.textPrimary,
            style = LocalAppTypography.current.heading3,
            modifier = horizontalPadding
        )

        HeightSpacer(height = Dimens.spacingM)

        Text(
            text = stringResource(R.string.why_are_you_deleting),
            color = AppColors.textSecondary,
            style = LocalAppTypography.current.subHeading,
            modifier = horizontalPadding
        )

        HeightSpacer(height = Dimens.spacingM)

        // Selection is found by equality with the collected reason. Only non-Other reasons get a
        // divider after them.
        deletionReasons.forEach { reason ->
            val isSelected = selectedReason == reason
            when (reason) {
                AccountDeletionReason.Other -> {
                    ReasonOptionWithInput(
                        selected = isSelected,
                        inputText = feedback,
                        text = stringResource(reason.textRes),
                        showInput = confirmed,
                        onClick = { viewModel.selectReason(reason) },
                        onValueChange = { newValue ->
                            // Input longer than 60 characters is ignored
                            if (newValue.length <= 60) {
                                // Every accepted edit resets confirmed to false. The length check
                                // runs before trimStart, so leading spaces count toward 60: "  ab"
                                // passes as length 4 and is stored as "ab".
                                viewModel.confirmed.value = false
                                viewModel.feedback.value = newValue.trimStart()
                            }
                        },
                        modifier = Modifier
                            .clickable { viewModel.selectReason(reason) }
                            .fillMaxWidth()
                            .padding(horizontal = Dimens.spacingM)
                    )
                }

                else -> {
                    ReasonOption(
                        text = stringResource(reason.textRes),
                        selected = isSelected,
                        modifier = Modifier
                            .clickable { viewModel.selectReason(reason) }
                            .fillMaxWidth()
                            .padding(horizontal = Dimens.spacingM),
                        onClick = { viewModel.selectReason(reason) }
                    )
                    Divider(modifier = Modifier.padding(horizontal = Dimens.spacingM))

                }
            }
        }

        HeightSpacer(height = Dimens.spacingM)

        ColumnWeightSpacer()

        HeightSpacer(height = Dimens.spacingM)

        // Confirmation button
        DsButton(
            onClick = {
                val currentReason = viewModel.selectedReasonFlow.value
                if(currentReason != null){
                    // Feedback is trimmed on both ends before the check: " a b " becomes "a b" (3)
                    // and navigates, while "ab " becomes "ab" (2) and only sets confirmed. Any
                    // reason other than Other always navigates.
                    if (currentReason == AccountDeletionReason.Other && viewModel.feedbackFlow.value.trim().length < 3) {
                        viewModel.confirmed.value = true
                    } else{
                        viewModel.sendEffect(NavigateConfirmation.INSTANCE)
                    }

                }
            },
            modifier = Modifier
                .padding(horizontal = Dimens.spacingM)
                .fillMaxWidth(),
            text = stringResource(id = R.string.continue_title)
        )

        HeightSpacer(height = Dimens.spacingM)

    }
}
