/*
 * Shows a centered yes/no confirmation inside the caller's Column: a question line, a full-width
 * "no" button, then a destructive text-link "yes" button, separated by design-system spacers. It
 * holds no state. Both callbacks go straight to their buttons, so the caller decides what each
 * answer does.
 */
package com.solvofen.lumiapp.home.profile.delete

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

@Composable
internal fun ColumnScope.DeleteAccountConfirmation(
    onClickNo: () -> Unit,
    onClickYes: () -> Unit
) {
    // One centering modifier is shared by all children, and Modifier.align needs the ColumnScope
    // receiver. The "yes" button gets it without fillMaxWidth, so it keeps its own width and sits
    // centered.
    val modifier = Modifier.align(Alignment.CenterHorizontally)

    ColumnSpacer(AppDimens.itemSpacing)

    Text(
        text = stringResource(R.string.are_you_sure_question),
        modifier = modifier.fillMaxWidth(),
        color = AppColors.textPrimary,
        style = LocalTypography.current.body,
        textAlign = TextAlign.Center
    )

    ColumnSpacer(AppDimens.sectionSpacing)

    DsButton(
        text = stringResource(R.string.no),
        onClick = onClickNo,
        modifier = modifier.fillMaxWidth()
    )

    ColumnSpacer(AppDimens.itemSpacing)

    DsButton(
        text = stringResource(R.string.yes_delete_my_account),
        onClick = onClickYes,
        modifier = modifier,
        style = DsButtonStyle.TEXT_LINK_DESTRUCTIVE
    )
}
