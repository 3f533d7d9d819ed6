/*
 * Lays out a card-removal confirmation inside an existing column: a centered title and message, a
 * full-width dismiss button, then a destructive text-link confirm button, each click forwarded to
 * the caller.
 */
package com.solvofen.lumiapp.home.profile.payment

import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import com.solvofen.lumiapp.designsystem.foundation.AppColors
import com.solvofen.lumiapp.R
import com.solvofen.lumiapp.designsystem.component.ColumnSpacer
import app.ui.components.DsButton
import com.solvofen.lumiapp.designsystem.component.DsButtonStyle
import com.solvofen.lumiapp.designsystem.foundation.LocalTypography
import com.solvofen.lumiapp.designsystem.foundation.Dimens as AppDimens

/**
 * As a ColumnScope extension it can only be called inside a Column, and it keeps no state, so
 * hiding the confirmation after a click is up to onClickNo and onClickYes.
 */
@Composable
fun ColumnScope.DeleteCardConfirmation(
    onClickNo: () -> Unit,
    onClickYes: () -> Unit
) {

    // Horizontal centering is a ColumnScope modifier; every child below starts from it, and all
    // but the confirm button add fillMaxWidth.
    val buttonModifier = Modifier
        .align(alignment = Alignment.CenterHorizontally)

    ColumnSpacer(space = AppDimens.spacingMedium)

    Text(
        style = LocalTypography.current.title,
        textAlign = TextAlign.Center,
        text = stringResource(R.string.remove_card_title),
        color = AppColors.textPrimary,
        modifier = buttonModifier.fillMaxWidth()
    )

    Text(
        style = LocalTypography.current.body,
        textAlign = TextAlign.Center,
        text = stringResource(R.string.remove_card_message),
        color = AppColors.textSecondary,
        modifier = buttonModifier.fillMaxWidth()
    )

    ColumnSpacer(space = AppDimens.spacingLarge)

    DsButton(
        text = stringResource(R.string.delete_card_dismiss),
        onClick = onClickNo,
        modifier = buttonModifier.fillMaxWidth()
    )

    ColumnSpacer(space = AppDimens.spacingMedium)

    // Without fillMaxWidth this link is only as wide as its label, and buttonModifier keeps it
    // centered.
    DsButton(
        text = stringResource(R.string.delete_card_confirm),
        onClick = onClickYes,
        modifier = buttonModifier,
        style = DsButtonStyle.TEXT_LINK_DESTRUCTIVE
    )
}
