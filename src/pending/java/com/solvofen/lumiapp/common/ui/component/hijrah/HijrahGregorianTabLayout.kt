/*
 * Renders a two-segment Gregorian/Hijrah toggle inside a rounded accent border, with a vertical
 * divider drawn down the centre of the row. The caller owns the selection: isHijrah decides which
 * Tab is highlighted, and onClickTab is called only when the tapped segment is not already the
 * selected one. Each Tab takes an equal weighted share of the row and fills its clipped shape when
 * selected.
 */
package com.solvofen.lumiapp.common.ui.component.hijrah

import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.E_2
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Text
import androidx.compose.material.ripple.rememberRipple
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.draw.drawBehind
import androidx.compose.ui.draw.drawWithContent
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.graphics.x_2
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import com.solvofen.lumiapp.designsystem.foundation.AppColors
import com.solvofen.lumiapp.R
import com.solvofen.lumiapp.designsystem.component.RowSpacer
import com.solvofen.lumiapp.designsystem.foundation.LocalTypography
import com.solvofen.lumiapp.designsystem.foundation.Dimens as AppDimens

/**
 * Shared by the outer border, the divider stroke and the spacer between the tabs, so the gap
 * between tabs is exactly as wide as the divider.
 */
val BorderWidth: Dp = 1.dp

@Composable
fun HijrahGregorianTabLayout(isHijrah: Boolean, onClickTab: (Boolean) -> Unit, modifier: Modifier) {
    Row(
        modifier = modifier
            .border(BorderStroke(BorderWidth, AppColors.accent), RoundedCornerShape(8.dp))
            .drawWithContent {
                // vertical divider through the middle of the row
                drawLine(
                    color = AppColors.accent,
                    start = Offset(center.x, 0f),
                    end = Offset(center.x, size.height),
                    strokeWidth = BorderWidth.toPx()
                )
                // Children are drawn after the line, so the tab backgrounds cover it and it stays
                // visible only in the spacer gap at the centre.
                drawContent()
            }
    ) {
        // Tapping the tab that is already selected does nothing; for example, with isHijrah false,
        // this lambda skips onClickTab.
        Tab(
            selected = !isHijrah, text = stringResource(R.string.gregorian),
            shape = RoundedCornerShape(8.dp, 0.dp, 0.dp, 8.dp), onClick = { if (isHijrah) onClickTab(false) })

        RowSpacer(BorderWidth)

        Tab(
            selected = isHijrah, text = stringResource(R.string.hijrah),
            shape = RoundedCornerShape(0.dp, 8.dp, 8.dp, 0.dp), onClick = { if (!isHijrah) onClickTab(true) })
    }
}

/**
 * Needs a RowScope receiver for weight; weight(1f, true) gives two tabs equal halves of the width
 * left after the spacer.
 */
@Composable
fun RowScope.Tab(selected: Boolean, text: String, shape: RoundedCornerShape, onClick: () -> Unit): Unit =
    Text(
        text = text,
        modifier = E_2.m(
            Modifier.clickable(
                interactionSource = remember { MutableInteractionSource() },
                indication = rememberRipple(radius = Dp.Infinity, color = AppColors.highlight),
                onClick = onClick
            ).clip(shape).drawBehind {
                // Clip comes before this draw in the chain, so the fill follows the tab's rounded
                // corners; an unselected tab draws x_2.j instead.
                drawRect(if (selected) AppColors.highlight else x_2.j)
            }.weight(1f, true).padding(vertical = AppDimens.tabVerticalPadding)
        ),

        color = AppColors.accent,
        textAlign = TextAlign.Center,
        style = LocalTypography.current.label
    )
