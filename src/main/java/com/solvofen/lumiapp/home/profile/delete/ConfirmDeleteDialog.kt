/*
 * Fills a caller's Column with the body of the account-deletion confirmation dialog: a centred
 * message, a full-width go-back button that calls onClickNo, and a destructive text-link yes
 * button that calls onClickYes, separated by spacers. It is an extension on ColumnScope because
 * Modifier.align used here needs that scope.
 */
package com.solvofen.lumiapp.home.profile.delete

import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.fillMaxWidth
import app.ui.components.HeightSpacer
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import com.solvofen.lumiapp.R
import com.solvofen.lumiapp.designsystem.foundation.Dimens
import com.solvofen.lumiapp.designsystem.foundation.AppColors
import com.solvofen.lumiapp.designsystem.foundation.LocalTypography as LocalAppTypography
import app.ui.components.DsButton
import app.ui.components.WidthSpacer
import com.solvofen.lumiapp.designsystem.component.DsButtonStyle
import androidx.compose.material.Text

@Composable
fun ColumnScope.ConfirmDialogContent(onClickNo: () -> Unit, onClickYes: () -> Unit){

    val buttonModifier = Modifier.align(Alignment.CenterHorizontally)

    HeightSpacer(Dimens.spacingM)

    Text(
        text = stringResource(R.string.delete_account_cofnirm_dialog_body),
        modifier = buttonModifier.fillMaxWidth(),
        color = AppColors.textPrimary,
        style = LocalAppTypography.current.body,
        textAlign = TextAlign.Center
    )

    HeightSpacer(Dimens.spacingL)

    DsButton(
        text = stringResource(R.string.go_back),
        onClick = onClickNo,
        modifier = buttonModifier.fillMaxWidth()
    )

    HeightSpacer(Dimens.spacingM)

    // This button gets the centring modifier without fillMaxWidth, so it keeps its natural width
    // and sits centred under the full-width go-back button.
    DsButton(
        text = stringResource(R.string.yes),
        onClick = onClickYes,
        style = DsButtonStyle.TEXT_LINK_DESTRUCTIVE,
        modifier = buttonModifier
    )
}
