/*
 * Draws a rounded, bordered card that lays out the caller's content in a Column and reports taps
 * through onClick. The caller holds the selection state: isSelected only switches the border
 * colour, while selectable turns click handling and its ripple on or off. All styling is one
 * modifier chain on top of the caller's modifier, and its order decides how clipping, padding and
 * the touch area relate.
 */
package com.solvofen.lumiapp.designsystem.component

import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.ripple
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp
import com.solvofen.lumiapp.designsystem.foundation.AppColors
import com.solvofen.lumiapp.designsystem.foundation.Dimens as AppDimens

@Composable
fun SelectableCard(
    isSelected: Boolean,
    onClick: () -> Unit,
    modifier: Modifier,
    shape: RoundedCornerShape = RoundedCornerShape(8.dp),
    selectable: Boolean = true,
    paddingValues: PaddingValues =
        PaddingValues(
            AppDimens.cardPadding,
            AppDimens.cardPadding,
            AppDimens.cardPadding,
            AppDimens.cardPadding,
        ),
    bgColor: Color = Color.White,
    content: @Composable ColumnScope.() -> Unit,
) {
    // clip comes first so the border, background and ripple stay inside the rounded shape. padding
    // comes last so it only insets the content and the padded area stays clickable. The
    // interaction source is remembered so it survives recomposition.
    val cardModifier =
        modifier
            .clip(shape)
            .border(
                width = 1.dp,
                color = if (isSelected) AppColors.selectedBorder else AppColors.unselectedBorder,
                shape = shape,
            )
            .background(bgColor)
            .clickable(
                interactionSource = remember { MutableInteractionSource() },
                indication = ripple(),
                enabled = selectable,
                onClick = onClick,
            )
            .padding(paddingValues)

    Column(modifier = cardModifier, horizontalAlignment = Alignment.Start, content = content)
}
