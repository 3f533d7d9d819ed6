/*
 * Renders one booking summary line as a Compose row: a left column with the booking text and the
 * offer-applied caption beneath it, then a fixed spacer and the amount on the right. The caller's
 * style applies to the booking text and the amount, while the caption always uses the small label
 * style.
 */
package com.solvofen.lumiapp.home.booking.ui.bookingsummary.extension

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.TextStyle

import com.solvofen.lumiapp.R
import com.solvofen.lumiapp.common.compose.StyledText

import com.solvofen.lumiapp.designsystem.foundation.AppColors
import app.ui.components.WidthSpacer
import com.solvofen.lumiapp.designsystem.foundation.Dimens
import com.solvofen.lumiapp.designsystem.foundation.LocalTypography as LocalAppTypography

@Composable
fun BookingSummaryRow(bookingText: String, bookingAmount: String, modifier: Modifier, style: TextStyle = LocalAppTypography.current.body) {
    Row(modifier = modifier) {
        // Weight 1f lets the text column take whatever width is left after the spacer and the
        // amount are measured.
        Column(modifier = Modifier.weight(1f)) {
            Text(text = bookingText, modifier = Modifier.fillMaxWidth(1f), color = AppColors.textPrimary, style = style)
            Text(text = stringResource(id = R.string.offer_applied), modifier = Modifier.fillMaxWidth(1f), color = AppColors.textSecondary, style = LocalAppTypography.current.labelSmall)
        }
        WidthSpacer(Dimens.spacing)
        StyledText(
            text = bookingAmount, color = AppColors.textPrimary, style = style, )
    }
}
