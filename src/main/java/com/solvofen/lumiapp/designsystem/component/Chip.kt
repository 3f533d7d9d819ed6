/*
 * Draws a pill-shaped toggle chip whose look depends only on selected. When selected, it fills
 * with the primary color, drops its outline and turns the icon and label white. When not selected,
 * it is transparent with a border-colored outline and onSurface content. The caller owns the
 * selected state and flips it in onClick, since the chip keeps none of its own.
 */
package com.solvofen.lumiapp.designsystem.component

import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Icon
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp
import com.solvofen.lumiapp.designsystem.foundation.LocalTypography
import com.solvofen.lumiapp.designsystem.foundation.AppColors
import com.solvofen.lumiapp.designsystem.foundation.Dimens as AppDimens

@Composable
fun Chip(
    selected: Boolean,
    onClick: () -> Unit,
    text: String,
    icon: Int = 0
) {
    // Clip and border share a 100.dp corner, and Compose clamps corner radii to half the shorter
    // side, so the ends stay fully round at any chip height up to 200.dp.
    Row(
        modifier = Modifier
            .clip(RoundedCornerShape(100.dp))
            .background(
                color = if (selected) AppColors.primary else Color.Transparent
            )
            .border(
                width = 1.dp,
                color = if (selected) Color.Transparent else AppColors.border,
                shape = RoundedCornerShape(100.dp)
            )
            .clickable(
                interactionSource = remember { MutableInteractionSource() },
                indication = null,
                onClick = onClick
            )
            .padding(vertical = AppDimens.chipVertical),
        verticalAlignment = Alignment.CenterVertically
    ) {
        // Side padding comes from spacers at both ends rather than from padding.
        RowSpacer(AppDimens.chipSpacer)
        // An icon of 0 means no icon, since Android resource ids are never 0.
        if (icon != 0) {
            Icon(
                modifier = Modifier.size(16.dp),
                painter = painterResource(icon),
                contentDescription = null,
                tint = if (selected) Color.White else AppColors.onSurface
            )
            RowSpacer(AppDimens.iconSpacer)
        }

        Text(
            modifier = Modifier.padding(bottom = AppDimens.textBottom),
            text = text,
            style = LocalTypography.current.label,
            color = if (selected) Color.White else AppColors.onSurface
        )
        RowSpacer(AppDimens.chipSpacer)
    }
}
