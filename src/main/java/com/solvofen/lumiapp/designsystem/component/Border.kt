/*
 * Draws a top-edge line behind the content. The stroke is centred on y 0, so half its width falls
 * above the bounds.
 */
package com.solvofen.lumiapp.designsystem.component

import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.drawBehind
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.Dp

fun Modifier.borderTop(color: Color, width: Dp): Modifier = this.drawBehind {
    drawLine(
        color = color,
        start = Offset(0f, 0f),
        end = Offset(size.width, 0f),
        strokeWidth = width.toPx(),
    )
}
