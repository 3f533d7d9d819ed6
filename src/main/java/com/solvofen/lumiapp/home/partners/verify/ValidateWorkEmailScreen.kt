/*
 * Renders the partner work-email verification screen from a view model's state flows.
 * ValidateWorkEmail collects those flows into Compose state and uses the login flag to show either
 * the email form or a login prompt. It passes view model methods down as callbacks. WorkEmailForm
 * and LoginPrompt hold no state of their own: every value they show and every action they trigger
 * comes from their parameters, so each flow emission reaches the screen through recomposition.
 */
package com.solvofen.lumiapp.home.partners.verify

import androidx.annotation.StringRes
import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import app.ui.components.HeightSpacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.wrapContentWidth
import androidx.compose.foundation.text.KeyboardActions
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalLayoutDirection
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.input.ImeAction
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.LayoutDirection
import com.solvofen.lumiapp.designsystem.foundation.AppColors
import com.solvofen.lumiapp.designsystem.foundation.LocalTypography as LocalAppTypography
import app.ui.components.DsButton
import app.ui.components.WidthSpacer
import designsystem.outlinedTextField
import com.solvofen.lumiapp.designsystem.foundation.Dimens
import com.solvofen.lumiapp.R
import com.solvofen.lumiapp.designsystem.component.DsButtonStyle

@Composable
fun ValidateWorkEmail(
    viewModel: ValidateWorkEmailViewModel,
) {
    // collectAsState with no initial value works on a StateFlow, so each read starts from the
    // flow's current value and any later emission recomposes this function.
    val email by viewModel.email.collectAsState()
    val errorMessage by viewModel.errorMessage.collectAsState()
    val loading by viewModel.loading.collectAsState()
    val submitEnabled by viewModel.submitEnabled.collectAsState()
    val isLoggedIn by viewModel
        .isLoggedIn
        .collectAsState()

    // Built once and remembered, so the same modifier instance is reused across recompositions and
    // shared by whichever branch is shown.
    val modifier = remember {
        Modifier
            .fillMaxSize()
            .padding(horizontal = Dimens.spacingMedium)
    }
    // Switches branches as soon as the login flow emits; no other state decides which one appears.
    if (isLoggedIn) {
        // The view model's loading flow is true while the form can be sent and its submitEnabled
        // flow while a request is under way, so each feeds the other's parameter.
        WorkEmailForm(
            email = email,
            onTextChange = viewModel::onEmailTextChange,
            errorMessageRes = errorMessage,
            submitEnabled = loading,
            onClickSend = viewModel::onClickSendVerification,
            onClickHelp = viewModel::onClickHelp,
            loading = submitEnabled,
            modifier = modifier,
        )
    } else {
        // Shown when the user is not logged in; its only action is the login or signup callback.
        LoginPrompt(
            modifier = modifier,
            onClick = viewModel::onClickLoginSignup,
        )
    }
}

/**
 * Stateless form: the caller holds the email text, so typed input goes out through onTextChange
 * and only appears once the new value comes back in as email.
 */
@Composable
fun WorkEmailForm(
    email: String,
    @StringRes errorMessageRes: Int,
    submitEnabled: Boolean,
    loading: Boolean,
    modifier: Modifier = Modifier,
    onTextChange: (String) -> Unit,
    onClickSend: () -> Unit,
    onClickHelp: () -> Unit,
) {
    // A resource ID of 0 means there is no error, since Android never assigns 0 to a resource; for
    // example, 0 hides the message and any real string ID shows it.
    val showError = errorMessageRes != 0

    Column(
        modifier = modifier
    ) {
        HeightSpacer(Dimens.spacingMedium)
        Text(
            text = stringResource(R.string.partners_validate_email_title),
            color = AppColors.textPrimary,
            style = LocalAppTypography.current.heading2,
        )
        HeightSpacer(Dimens.spacingSmall)
        Text(
            text = stringResource(R.string.partners_validate_email_subtitle),
            color = AppColors.textPrimary,
            style = LocalAppTypography.current.body,
        )

        HeightSpacer(Dimens.spacingLarge)
        Text(
            text = stringResource(R.string.partners_email_label),
            color = AppColors.textPrimary,
            style = LocalAppTypography.current.body,
        )
        HeightSpacer(Dimens.spacingXSmall)
        // Forces left-to-right layout for this field only, so an email address keeps its character
        // order in right-to-left locales while the surrounding text still follows the locale.
        CompositionLocalProvider(LocalLayoutDirection provides LayoutDirection.Ltr) {
            outlinedTextField(
                value = email,
                onValueChange = onTextChange,
                modifier = Modifier.fillMaxWidth(),
                keyboardOptions = KeyboardOptions(imeAction = ImeAction.Done),
                keyboardActions = KeyboardActions(onDone = { onClickSend() }),
                isError = showError,
                trailingIcon = { VerifyComposables.VerifyTitleLambda.INSTANCE(currentComposer, 0) },
            )
        }
        // This guard also keeps stringResource from being called with 0, which is not a valid
        // resource ID.
        if (showError) {
            HeightSpacer(Dimens.spacingSmall)
            Text(
                text = stringResource(errorMessageRes),
                color = AppColors.textError,
                style = LocalAppTypography.current.body,
            )
        }

        HeightSpacer(Dimens.spacingMedium)
        DsButton(
            onClick = onClickSend,
            modifier = Modifier.fillMaxWidth(),
            loading = loading,
            enabled = submitEnabled,
            text = stringResource(R.string.partners_send_code_button),
        )

        HeightSpacer(Dimens.spacingMedium)
        // The help action is a text-link styled button, centered in the column and sized to its
        // text rather than to the full width.
        DsButton(
            onClick = onClickHelp,
            modifier = Modifier
                .align(Alignment.CenterHorizontally)
                .wrapContentWidth()
                .padding(horizontal = Dimens.spacingMedium),
            style = DsButtonStyle.TEXT_LINK_DEFAULT,
            text = stringResource(R.string.partners_need_help_button),
        )
    }
}

@Composable
fun LoginPrompt(
    modifier: Modifier,
    onClick: () -> Unit,
) {
    // Centers the prompt vertically and horizontally within the size set by the passed modifier,
    // which from ValidateWorkEmail fills the screen.
    Column(
        verticalArrangement = Arrangement.Center,
        horizontalAlignment = Alignment.CenterHorizontally,
        modifier = modifier
    ) {
        // The image is decorative, so it has no content description; it takes three quarters of
        // the available width.
        Image(
            painter = painterResource(R.drawable.partner_promo),
            contentDescription = null,
            modifier = Modifier.fillMaxWidth(.75f)
        )
        HeightSpacer(Dimens.spacingLarge)

        Text(
            text = stringResource(R.string.partners_login_prompt_title),
            color = AppColors.textPrimary,
            style = LocalAppTypography.current.heading2,
            textAlign = TextAlign.Center,
        )
        HeightSpacer(Dimens.spacingSmall)

        Text(
            text = stringResource(R.string.partners_login_prompt_subtitle),
            color = AppColors.textPrimary,
            style = LocalAppTypography.current.body,
            textAlign = TextAlign.Center,
        )
        HeightSpacer(Dimens.spacingLarge)

        DsButton(
            onClick = onClick,
            modifier = Modifier.fillMaxWidth(),
            text = stringResource(R.string.partners_login_button),
        )
    }
}
