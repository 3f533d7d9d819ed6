/*
 * Draws a one-line notice in a rounded box filled with the surface colour, with the
 * no-additional-charge string centred inside it. The caller must pass the outer modifier, which
 * sets size and placement, because the parameter has no default.
 */
package com.solvofen.lumiapp.home.extension.summary

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import com.solvofen.lumiapp.R
import com.solvofen.lumiapp.designsystem.component.RowSpacer
import com.solvofen.lumiapp.designsystem.foundation.LocalColors
import com.solvofen.lumiapp.designsystem.foundation.LocalTypography
import com.solvofen.lumiapp.designsystem.foundation.Dimens as AppDimens
import com.solvofen.lumiapp.designsystem.foundation.AppColors

@Composable
fun NoAdditionalChargeBanner(
    modifier: Modifier
) {
    // The background is applied before the padding, so the medium vertical padding sits inside the
    // coloured rounded shape.
    Row(
        modifier = modifier
            .background(
                shape = RoundedCornerShape(AppDimens.cornerRadius),
                color = AppColors.surface
            )
            .padding(vertical = AppDimens.spacingMedium),
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.CenterVertically,
    ) {
        // Equal large spacers at both ends keep the text away from the rounded edges, so the
        // content stays symmetric.
        RowSpacer(AppDimens.spacingLarge)
        // weight(1f) gives the text all the width left after the two spacers. Centre alignment
        // therefore centres it within the box, and long text wraps instead of pushing the second
        // spacer out.
        Text(
            text = stringResource(R.string.no_additional_charge),
            modifier = Modifier.weight(1f),
            color = LocalColors.current.bannerText,
            textAlign = TextAlign.Center,
            style = LocalTypography.current.body,
        )
        RowSpacer(AppDimens.spacingLarge)
    }
}
