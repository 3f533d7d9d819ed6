/*
 * Renders the work-email code entry screen. The stateful VerifyWorkEmail collects the view model's
 * flows and passes plain values and callbacks to the stateless overload. That overload draws the
 * title, message, code field, optional error, action button and resend row. Typed digits go back
 * through onOtpTextChange, and button or link taps go through onAction. Apart from a remembered
 * FocusRequester, the screen holds no state of its own. Keyboard focus comes from a LaunchedEffect
 * keyed on showKeyboard, which first calls onOpenKeyboard and then requests focus.
 */
package com.solvofen.lumiapp.home.partners.verify

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.wrapContentWidth
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.focus.focusRequester
import androidx.compose.ui.platform.LocalLayoutDirection
import androidx.compose.ui.platform.LocalSoftwareKeyboardController
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.buildAnnotatedString
import androidx.compose.ui.text.withStyle
import androidx.compose.ui.unit.LayoutDirection
import androidx.compose.material.MaterialTheme
import app.ui.components.DsButton
import app.ui.components.HeightSpacer
import app.ui.otp.OtpTextField
import com.solvofen.lumiapp.designsystem.foundation.AppColors
import com.solvofen.lumiapp.designsystem.foundation.Dimens
import com.solvofen.lumiapp.R
import com.solvofen.lumiapp.designsystem.component.clickable

/**
 * Each collectAsState makes this recompose whenever its flow emits. isLoadingState drives both the
 * button's loading state and the hiding of the resend row. attemptCountState arrives as
 * codeLength, which the stateless overload uses as an error string resource id. isVerifyingState
 * arrives as showKeyboard.
 */
@Composable
fun VerifyWorkEmail(viewModel: VerifyWorkEmailViewModel) {
    val isLoading by viewModel.isLoadingState.collectAsState()
    val pinText by viewModel.otpInputState.collectAsState()
    val timerCountDown by viewModel.countdownState.collectAsState()
    val isError by viewModel.isVerifyingState.collectAsState()
    val enabledResend by viewModel.isResendEnabledState.collectAsState()
    val maxLength by viewModel.attemptCountState.collectAsState()
    // Read directly rather than collected, so a change here does not by itself cause a
    // recomposition.
    val email = viewModel.lazyOtpHandler

    VerifyWorkEmail(
        email = email,
        isResendEnabled = enabledResend,
        isVerified = isLoading,
        otpValue = pinText,
        codeLength = maxLength,
        timerSeconds = timerCountDown,
        showKeyboard = isError,
        modifier = Modifier
            .fillMaxSize()
            .padding(Dimens.screenPadding),
        onOtpTextChange = viewModel::onOtpTextChange,
        onAction = { viewModel.onAction(it) },
        onOpenKeyboard = viewModel::onOpenKeyboardAck
    )
}

/**
 * Draws only from its parameters and reports every event through the three callbacks.
 */
@Composable
fun VerifyWorkEmail(
    email: String,
    isResendEnabled: Boolean,
    isVerified: Boolean,
    otpValue: String,
    codeLength: Int,
    timerSeconds: Int,
    showKeyboard: Boolean,
    modifier: Modifier,
    onOtpTextChange: (String) -> Unit,
    onAction: (VerificationAction) -> Unit,
    onOpenKeyboard: () -> Unit
) {
    // Remembered so the same requester survives recompositions. The code field attaches it, and
    // the LaunchedEffect at the end uses it.
    val focusRequester = remember { FocusRequester() }
    val keyboardController = LocalSoftwareKeyboardController.current
    val typography = MaterialTheme.typography

    Column(modifier = modifier) {
        Text(
            text = stringResource(R.string.ver_work_email),
            color = AppColors.textPrimary,
            style = typography.h1
        )

        HeightSpacer(Dimens.titleSpacing)

        Text(
            text = stringResource(R.string.we_ve_sent_a_6_digit_code_to, email),
            color = AppColors.textPrimary,
            style =  typography.h3,
        )
        HeightSpacer(Dimens.otpSpacing)
        // The code digits are always laid out left to right, also in RTL locales
        CompositionLocalProvider(LocalLayoutDirection provides LayoutDirection.Ltr ) {
            OtpTextField(
                otpValue,
                onOtpTextChange,
                Modifier.focusRequester(focusRequester).fillMaxWidth(),
                0,
                false,
                false,
                false
            )
        }
        // A non-zero value is the string resource of the error to show
        if (codeLength != 0) {
            HeightSpacer(Dimens.errorSpacing)
            // Only reached when codeLength is non-zero, and the value must then be a valid string
            // resource id, or stringResource fails.
            Text(
                text = stringResource(codeLength),
                color = AppColors.error,
                style = MaterialTheme.typography.h3
            )
        }
        HeightSpacer(Dimens.screenPadding)

        // The button is enabled only when isResendEnabled is true and shows loading while
        // isVerified is true. A click hides the software keyboard, if a controller exists, before
        // sending VerifyAction.
        DsButton(
            modifier = Modifier.fillMaxWidth(),
            text = stringResource(R.string.back),
            loading = isVerified,
            enabled = isResendEnabled,
            onClick = {
                keyboardController?.hide()
                onAction(VerificationAction.VerifyAction.INSTANCE)
            }
        )

        HeightSpacer(Dimens.resendSpacing)

        // Built once without keys and shared by both resend branches. align comes from the Column
        // scope and centres the row horizontally, and the padding enlarges its area.
        val clickableModifier = remember {
            Modifier
                .align(Alignment.CenterHorizontally)
                .wrapContentWidth()
                .padding(horizontal = Dimens.resendSpacing, vertical = Dimens.screenPadding)
        }

        // While isVerified is true, neither the countdown nor the resend link is shown.
        if (!isVerified) {
            // A positive timer shows the countdown, and zero or below shows the tappable link.
            if (timerSeconds > 0) {
                Text(
                    text = buildAnnotatedString {
                        // The label and the time share one Text but use different spans, body1
                        // styling for the label and body2 for the time.
                        withStyle(
                            SpanStyle(
                                color = AppColors.textSecondary,
                                fontSize = typography.body1.fontSize,
                                fontWeight = typography.body1.fontWeight,
                                fontFamily = typography.body1.fontFamily,
                                fontStyle = typography.body1.fontStyle
                            )
                        ) {
                            append(stringResource(R.string.resend_code_in, ""))
                        }
                        withStyle(
                            SpanStyle(
                                color = AppColors.textSecondary,
                                fontSize = typography.body2.fontSize,
                                fontWeight = typography.body2.fontWeight,
                                fontFamily = typography.body2.fontFamily,
                                fontStyle = typography.body2.fontStyle
                            )
                        ) {
                            // The seconds are padded to two digits, so 7 gives "00:07" and 45
                            // gives "00:45".
                            append("00:" + timerSeconds.toString().padStart(2, '0'))
                        }
                    },
                    modifier = clickableModifier,
                    color = AppColors.textSecondary
                )
            } else {
                // clickable comes before the shared modifier, so the tap area also covers the
                // added padding.
                Text(
                    text = stringResource(R.string.resend_code),
                    modifier = Modifier.clickable { onAction(VerificationAction.ResendAction.INSTANCE) }.then(clickableModifier),
                    color = AppColors.link,
                    style = typography.h5,
                )
            }
        }

        HeightSpacer(Dimens.screenPadding)
    }

    // The effect restarts only when showKeyboard changes, so a value that stays true does not fire
    // it again. It runs after composition, so the requester is already attached to the code field
    // when focus is requested.
    LaunchedEffect(showKeyboard) {
        if (showKeyboard) {
            onOpenKeyboard()
            focusRequester.requestFocus()
        }
    }
}
