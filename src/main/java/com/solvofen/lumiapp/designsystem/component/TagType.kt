/*
 * Both tag looks share a 4 dp corner radius and differ only in fill and text color.
 */
package com.solvofen.lumiapp.designsystem.component

import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import com.solvofen.lumiapp.designsystem.foundation.AppColors

/**
 * A tag's look: fill, corner radius and text color.
 */
enum class TagType(val bgColor: Color, val borderRadius: Dp, val contentColor: Color) {
    /**
     * Tag also gives this type alone the larger label style.
     */
    OFFER(bgColor = AppColors.offerTag, borderRadius = 4.dp, contentColor = Color.White),
    CAR_DELIVERY(bgColor = AppColors.tagBackground, borderRadius = 4.dp, contentColor = AppColors.primaryText),
}
