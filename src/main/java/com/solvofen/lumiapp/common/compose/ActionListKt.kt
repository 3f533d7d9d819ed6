/*
 * Renders a vertical list of tappable action rows with optional dividers. ActionList walks the
 * items in order, emitting an ActionRow for each one and ActionDivider calls according to the
 * DividerConfig flags. ActionRow lays out the start icon, the title and an optional description,
 * then hands any trailing text and arrow to ActionTrailing. A disabled item is not clickable, and
 * its colours are dimmed by an alpha that ActionRow computes once and passes down to
 * ActionTrailing.
 */
@file:JvmName("ActionListKt")

package com.solvofen.lumiapp.common.compose

import android.view.View
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Divider
import androidx.compose.material.Icon
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.scale
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp
import com.solvofen.lumiapp.R
import app.ui.components.WidthSpacer
import app.ui.components.HeightSpacer
import dimens.LastItemBottomPadding
import com.solvofen.lumiapp.designsystem.foundation.LocalTypography as LocalAppTypography

@Composable
fun ActionDivider(config: DividerConfig) {
    // The divider spans the full width because startIndent is zero; its colour and thickness come
    // straight from the config.
    Divider(
        color = config.color,
        thickness = config.thickness,
        startIndent = 0.dp
    )
}


@Composable
fun ActionList(
    actions: List<ActionItem>,
    modifier: Modifier = Modifier,
    style: ActionItemStyle = ActionItemStyle(),
    config: DividerConfig,
    verticalArrangement : Arrangement.Vertical = Arrangement.Top,
) {
    // An empty list emits nothing at all, so no top or bottom divider appears either.
    if (actions.isEmpty()) return

    Column(
        modifier = modifier,
        verticalArrangement = verticalArrangement,
        horizontalAlignment = Alignment.Start
    ) {
        if (config.showTopDivider) {
            ActionDivider(config)
        }

        // isLast is true only for the final index; together with showBottomDivider it lets
        // ActionRow choose the bottom padding.
        actions.forEachIndexed { index, item ->
            ActionRow(
                item = item,
                style = style,
                isLast = index == actions.lastIndex,
                showBottomDivider = config.showBottomDivider
            )
            // Dividers go only between neighbours: with three items, one follows index 0 and one
            // follows index 1, but none follows index 2, so it never doubles up with the bottom
            // divider.
            if (config.showBetweenItems && index < actions.lastIndex) {
                ActionDivider(config)
            }
        }

        if (config.showBottomDivider) {
            ActionDivider(config)
        }
    }
}

@Composable
fun ActionRow(
    item: ActionItem,
    style: ActionItemStyle,
    isLast: Boolean,
    showBottomDivider: Boolean
) {
    // Disabled items multiply every tint and text colour alpha by disabledAlpha, while enabled
    // items keep full opacity.
    val contentAlpha = if (item.enabled) 1f else style.disabledAlpha

    // The whole row is the click target. Its bottom padding switches to LastItemBottomPadding only
    // for the last row when no bottom divider follows it; every other row uses the style's bottom
    // padding.
    Row(
        modifier = Modifier
            .fillMaxWidth()
            .clickable(enabled = item.enabled, onClick = item.onClick)
            .padding(
                start = style.contentPadding.start,
                top = style.contentPadding.top,
                end = style.contentPadding.end,
                bottom = if (isLast && !showBottomDivider) LastItemBottomPadding else style.contentPadding.bottom
            ),
        horizontalArrangement = Arrangement.SpaceBetween,
        verticalAlignment = Alignment.CenterVertically
    ) {
        // Icon and texts take the remaining width; aligned to top when a description is shown
        Row(
            modifier = Modifier.weight(1f),
            verticalAlignment = if (item.description != null) Alignment.Top else Alignment.CenterVertically
        ) {
            // Start icon
            Icon(
                painter = painterResource(item.iconRes),
                contentDescription = item.title,
                tint = style.iconTint.copy(alpha = contentAlpha)
            )

            // Title & Description
            Column(
                modifier = Modifier.padding(start = style.contentPadding.textStart)
            ) {
                // A null titleStyle falls back to the theme's button typography from
                // LocalAppTypography.
                Text(
                    text = item.title,
                    style = style.titleStyle ?: LocalAppTypography.current.button,
                    color = style.titleColor.copy(alpha = contentAlpha)
                )
                // When description is null, no spacer or second text is emitted, and the inner row
                // centres the title vertically.
                item.description?.let {
                    HeightSpacer(height = style.contentPadding.descriptionSpacing)
                    Text(
                        text = it,
                        style = style.descriptionStyle ?: LocalAppTypography.current.subHeading,
                        color = style.descriptionColor.copy(alpha = contentAlpha)
                    )
                }
            }
        }

        // Trailing text + arrow
        if (item.trailingText != null || item.trailingIconRes != null) {
            // This is reached only when trailingText or trailingIconRes is set, so an empty
            // trailing row is never composed.
            ActionTrailing(item, style, contentAlpha)
        }
    }
}

@Composable
fun ActionTrailing(
    item: ActionItem,
    style: ActionItemStyle,
    alpha: Float
) {
    // The trailing area gets its own click handler and trailing padding only when the item is
    // enabled and has onTrailingClick; otherwise it has no padding and no click of its own.
    val modifier = if (item.enabled && item.onTrailingClick != null) {
        Modifier
            .clickable(onClick = item.onTrailingClick)
            .padding(style.contentPadding.trailing)
    } else Modifier

    Row(
        modifier = modifier,
        horizontalArrangement = Arrangement.End,
        verticalAlignment = Alignment.CenterVertically
    ) {
        item.trailingText?.let {
            Text(
                text = it,
                style = style.trailingTextStyle ?: LocalAppTypography.current.button,
                color = style.trailingTextColor.copy(alpha = alpha)
            )
        }
        item.trailingIconRes?.let {
            // The gap before the icon is added only when a trailing text precedes it.
            var trailingIconModifier: Modifier = Modifier
            if (item.trailingText != null) {
                trailingIconModifier = trailingIconModifier.padding(start = style.contentPadding.trailingIconGap)
            }
            // Only the next-arrow icon is mirrored in right-to-left layouts
            val isRtl = it == R.drawable.selector_item_action_next_arrow &&
                LocalContext.current.resources.configuration.layoutDirection == View.LAYOUT_DIRECTION_RTL
            if (isRtl) {
                // A horizontal scale of -1 flips the arrow around its centre without changing its
                // size.
                trailingIconModifier = trailingIconModifier.scale(scaleX = -1f, scaleY = 1f)
            }
            // The trailing icon always uses the same fixed content description, whatever drawable
            // is shown.
            Icon(
                painter = painterResource(it),
                contentDescription = "Navigate",
                modifier = trailingIconModifier,
                tint = style.trailingIconTint.copy(alpha = alpha)
            )
        }
    }
}
