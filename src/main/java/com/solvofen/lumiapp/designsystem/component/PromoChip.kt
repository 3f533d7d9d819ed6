/*
 * Shows a single line of label-styled text on a promo-colored, rounded background with horizontal
 * inner padding. The rounded shape is also exposed as a top-level value.
 */
package com.solvofen.lumiapp.designsystem.component

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.wrapContentSize
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import com.solvofen.lumiapp.designsystem.foundation.LocalTypography
import com.solvofen.lumiapp.designsystem.foundation.AppColors
import com.solvofen.lumiapp.designsystem.foundation.Dimens as AppDimens

@Composable
fun PromoChip(
    text: String,
    modifier: Modifier
) {
    // The background with its shape comes before the padding, so the promo color also fills the
    // horizontal padding around the text. The caller's modifier is applied first, outside the
    // chip's own styling.
    Text(
        text = text,
        style = LocalTypography.current.label,
        color = AppColors.onPrimary,
        modifier = modifier
            .background(AppColors.promoBackground, chipShape)
            .wrapContentSize()
            .padding(horizontal = AppDimens.horizontalSpacing)
    )
}

/**
 * This shape is public and top-level, so other code can reuse the chip's corner radius.
 */
val chipShape = RoundedCornerShape(AppDimens.chipCornerRadius)
