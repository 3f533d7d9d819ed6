/*
 * Draws the body of the delete-card confirmation sheet inside a caller's Column: a centered
 * heading and message, then a full-width "no" button and a destructive text-link "yes" button. The
 * two callbacks go straight to the buttons, so the caller decides what each choice does.
 */
package com.solvofen.lumiapp.home.profile.payment

import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.fillMaxWidth
import app.ui.components.HeightSpacer
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import com.solvofen.lumiapp.designsystem.foundation.AppColors
import com.solvofen.lumiapp.R
import com.solvofen.lumiapp.designsystem.component.DsButtonStyle
import app.ui.components.DsButton
import app.ui.components.WidthSpacer
import com.solvofen.lumiapp.designsystem.foundation.Dimens
import com.solvofen.lumiapp.designsystem.foundation.LocalTypography as LocalAppTypography

@Composable
fun ColumnScope.DeleteCardConfirmationContent(onClickNo: () -> Unit, onClickYes: () -> Unit) {
    // Modifier.align can only be used in ColumnScope, which is why the function is an extension on
    // it. Every child starts from this horizontally centered modifier.
    val boxModifier = Modifier.align(Alignment.CenterHorizontally)
    HeightSpacer(Dimens.spacing)
    Text(
        modifier = boxModifier.fillMaxWidth(),
        text = stringResource(id = R.string.delete_card),
        textAlign = TextAlign.Center,
        style = LocalAppTypography.current.heading2,
        color = AppColors.headingText
    )
    Text(
        modifier = boxModifier.fillMaxWidth(),
        text = stringResource(id = R.string.delete_card_confirmation_message),
        textAlign = TextAlign.Center,
        style = LocalAppTypography.current.body,
        color = AppColors.bodyText
    )
    HeightSpacer(Dimens.spacingLarge)
    DsButton(
        modifier = boxModifier.fillMaxWidth(),
        text = stringResource(id = R.string.no),
        onClick = onClickNo
    )
    HeightSpacer(Dimens.spacing)
    // Unlike the other children, the yes button gets no fillMaxWidth. It keeps its own width, so
    // the centered alignment is what places it in the column.
    DsButton(
        modifier = boxModifier,
        text = stringResource(id = R.string.yes),
        onClick = onClickYes,
        style = DsButtonStyle.TEXT_LINK_DESTRUCTIVE
    )
}
