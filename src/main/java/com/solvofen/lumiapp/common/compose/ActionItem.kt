package com.solvofen.lumiapp.common.compose

import androidx.annotation.DrawableRes

/**
 * Describes one tappable row: an icon, a title, an optional description and click handler, an
 * enabled flag, and an optional trailing icon or text with its own handler.
 */
data class ActionItem(
    @DrawableRes val iconRes: Int,
    val title: String,
    val description: String? = null,
    val onClick: () -> Unit,
    val enabled: Boolean = true,
    @DrawableRes val trailingIconRes: Int? = null,
    val trailingText: String? = null,
    val onTrailingClick: (() -> Unit)? = null,
)
