/*
 * Draws a two-tab switch between Gregorian and Hijri dates. HijrahTabBar lays out a bordered row
 * and hands each HijrahTabItem its selection flag, label, corner shape and click callback. A
 * spacer as wide as the border separates the two tabs. Each item takes an equal share of the row
 * width and paints a filled background only when it is selected.
 */
package com.solvofen.lumiapp.common.ui.component.hijrah

import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Text
import androidx.compose.material.ripple
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.draw.drawBehind
import androidx.compose.ui.draw.drawWithContent
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import com.solvofen.lumiapp.R
import app.ui.components.WidthSpacer
import com.solvofen.lumiapp.designsystem.foundation.Dimens
import com.solvofen.lumiapp.designsystem.foundation.AppColors
import com.solvofen.lumiapp.designsystem.foundation.LocalTypography as LocalAppTypography

val TabSpacing = 1.dp

@Composable
fun HijrahTabBar(
    isHijrahSelected: Boolean,
    onClickTab: (Boolean) -> Unit,
    modifier: Modifier
) {
    // The border width equals TabSpacing, so the outline and the divider between the tabs are both
    // 1.dp.
    val borderStroke = BorderStroke(TabSpacing, AppColors.surface)
    val shape = RoundedCornerShape(8.dp)
    Row(
        modifier = modifier
            .border(borderStroke, shape)
            .drawWithContent { drawContent() }
    ) {
        // Corner radii go topStart, topEnd, bottomEnd, bottomStart, so this tab rounds only its
        // left side to match the row's 8.dp outline. The Hijri tab rounds only its right side.
        HijrahTabItem(
            isSelected = !isHijrahSelected,
            label = stringResource(R.string.gregorian),
            shape = RoundedCornerShape(8.dp, 0.dp, 0.dp, 8.dp),
            onClick = { onClickTab(!isHijrahSelected) }
        )
        WidthSpacer(TabSpacing)
        HijrahTabItem(
            isSelected = isHijrahSelected,
            label = stringResource(R.string.hijri),
            shape = RoundedCornerShape(0.dp, 8.dp, 8.dp, 0.dp),
            onClick = {
                onClickTab(isHijrahSelected)
            }
        )
    }
}

/**
 * Declared on RowScope so that weight(1f) is available, which lets both tabs split the row evenly.
 */
@Composable
fun RowScope.HijrahTabItem(
    isSelected: Boolean,
    label: String,
    shape: RoundedCornerShape,
    onClick: () -> Unit
) {
    Text(
        text = label,
        modifier = Modifier
            .clickable(
                interactionSource = remember { MutableInteractionSource() },
                indication = ripple(radius = Dp.Infinity, color = AppColors.rippleColor),
                onClick = onClick
            )
            .clip(shape)
            .drawBehind {
                // The highlight sits before padding in the modifier chain, so it fills the whole
                // padded tab, clipped to the rounded shape. Unselected tabs leave the row
                // background visible.
                if (isSelected) {
                    drawRect(AppColors.rippleColor)
                }
            }
            .weight(1f)
            .padding(vertical = Dimens.tabPadding)
            .wrapContentHeight(),
        color = AppColors.surface,
        textAlign = TextAlign.Center,
        style = LocalAppTypography.current.labelLarge
    )
}
