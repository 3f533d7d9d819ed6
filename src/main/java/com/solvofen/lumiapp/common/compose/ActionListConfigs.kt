package com.solvofen.lumiapp.common.compose

import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import com.solvofen.lumiapp.designsystem.foundation.Dimens

/**
 * Dividers of an [ActionList]: by default a 1 dp line at 10 % black between the items only.
 */
data class DividerConfig(
    val color: Color = Color.Black.copy(alpha = 0.1f),
    val thickness: Dp = 1.dp,
    val showTopDivider: Boolean = false,
    val showBottomDivider: Boolean = false,
    val showBetweenItems: Boolean = true,
)

/**
 * Spacing of an action row, all from [Dimens]: vertical and horizontal item padding, the gap from
 * icon to texts, and the title-to-description spacing, which the trailing gap and the trailing
 * tap-target padding reuse.
 */
data class ContentPadding(
    val top: Dp = Dimens.itemVerticalPadding,
    val bottom: Dp = top,
    val start: Dp = Dimens.itemHorizontalPadding,
    val end: Dp = start,
    val textStart: Dp = Dimens.iconToTitleSpacing,
    val descriptionSpacing: Dp = Dimens.titleToDescriptionSpacing,
    val trailingIconGap: Dp = descriptionSpacing,
    val trailing: Dp = trailingIconGap,
)
