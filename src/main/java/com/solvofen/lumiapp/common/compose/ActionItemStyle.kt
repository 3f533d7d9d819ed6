package com.solvofen.lumiapp.common.compose

import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.TextStyle
import com.solvofen.lumiapp.designsystem.foundation.AppColors

/**
 * Visual settings for an ActionItem row. The trailing defaults follow earlier arguments, so
 * ActionItemStyle(iconTint = Color.Red) also tints the trailing icon red, and trailing text takes
 * titleColor. A null text style means none is set here.
 */
data class ActionItemStyle(
    val iconTint: Color = AppColors.IconTint,
    val titleStyle: TextStyle? = null,
    val titleColor: Color = AppColors.TitleText,
    val descriptionStyle: TextStyle? = null,
    val descriptionColor: Color = AppColors.DescriptionText,
    val trailingIconTint: Color = iconTint,
    val trailingTextStyle: TextStyle? = null,
    val trailingTextColor: Color = titleColor,
    val contentPadding: ContentPadding = ContentPadding(),
    val disabledAlpha: Float = 0.5f,
)
