/*
 * Lays out a centered confirmation block inside a caller's column: an info icon, a heading-style
 * message and a full-width confirm button, separated by fixed spacers. It keeps no state, and the
 * click callback goes straight to the button. Being a ColumnScope extension, it can only be called
 * inside a Column, which supplies the align modifier.
 */
package com.solvofen.lumiapp.home.booking.ui

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.ColumnScope
import app.ui.components.HeightSpacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import com.solvofen.lumiapp.designsystem.foundation.AppColors
import com.solvofen.lumiapp.R
import app.ui.components.DsButton
import app.ui.components.WidthSpacer
import com.solvofen.lumiapp.designsystem.foundation.Dimens
import com.solvofen.lumiapp.designsystem.foundation.LocalTypography as LocalAppTypography

@Composable
fun ColumnScope.ConfirmDocumentContent(onClickConfirm: () -> Unit) {
    // Every child shares the same horizontal alignment inside the column
    val alignedModifier = Modifier.align(Alignment.CenterHorizontally)

    // The icon has a null content description, so accessibility services treat it as decorative.
    Image(
        painter = painterResource(R.drawable.ic_info_grey),
        contentDescription = null,
        modifier = alignedModifier
            .size(Dimens.iconSize)
            .padding(Dimens.iconPadding),
    )

    HeightSpacer(Dimens.contentSpacing)

    // The text fills the full width, so TextAlign.Center is what centers its lines.
    Text(
        text = stringResource(R.string.confirm_document_message),
        textAlign = TextAlign.Center,
        style = LocalAppTypography.current.heading3,
        modifier = alignedModifier
            .fillMaxWidth(1f),
        color = AppColors.textColor
    )

    HeightSpacer(Dimens.buttonSpacing)

    DsButton(
        text = stringResource(R.string.btn_confirm),
        onClick = onClickConfirm,
        modifier = alignedModifier
            .fillMaxWidth(1f),
    )
}
