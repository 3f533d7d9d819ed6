/*
 * Draws a single centered caption from the booking_extend_desc string inside a rounded, tinted
 * strip. The background comes from static AppColors while the text colour comes from
 * LocalAppColors.current. Only the text therefore follows the palette provided through
 * composition.
 */
@file:JvmName("SummaryTitleKt")

package com.solvofen.lumiapp.home.extension.summary

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import com.solvofen.lumiapp.designsystem.foundation.AppColors
import com.solvofen.lumiapp.R
import app.ui.components.WidthSpacer
import com.solvofen.lumiapp.designsystem.foundation.Dimens
import com.solvofen.lumiapp.designsystem.foundation.LocalColors as LocalAppColors
import com.solvofen.lumiapp.designsystem.foundation.LocalTypography as LocalAppTypography

@Composable
internal fun SummaryTitle(modifier: Modifier) {
    // background comes before padding, so the tint and rounded corners also cover the vertical
    // padding area.
    Row(
        modifier = modifier
            .background(AppColors.titleBackground, RoundedCornerShape(Dimens.titleCornerRadius))
            .padding(vertical = Dimens.innerSpacing),
        verticalAlignment = Alignment.CenterVertically
    ) {
        // This spacer matches the one after the text, so the centered caption keeps an equal inset
        // on both sides.
        WidthSpacer(Dimens.itemSpacing)

        // weight(1f) gives the text all the width between the spacers. Long text wraps there, and
        // each line is centered.
        Text(
            text = stringResource(R.string.booking_extend_desc),
            modifier = Modifier.weight(1f),
            color = LocalAppColors.current.textSecondary,
            textAlign = TextAlign.Center,
            style = LocalAppTypography.current.labelSmall,
        )

        WidthSpacer(Dimens.itemSpacing)
    }
}
