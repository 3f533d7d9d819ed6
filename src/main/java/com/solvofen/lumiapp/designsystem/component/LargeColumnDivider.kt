/*
 * Draws a vertical line that fills its parent's height at the shared divider width and color; it
 * takes no modifier, so callers cannot resize it.
 */
package com.solvofen.lumiapp.designsystem.component

import androidx.compose.material.Divider
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.width
import com.solvofen.lumiapp.designsystem.foundation.AppColors
import com.solvofen.lumiapp.designsystem.foundation.Dimens as AppDimens

@Composable
fun LargeColumnDivider() {
    Divider(
        modifier = Modifier
            .fillMaxHeight()
            .width(AppDimens.dividerWidth),

        color = AppColors.divider,
    )
}
