/*
 * Draw callback that paints the whole drawing area as a single vertical stroke in the given color
 * and path effect.
 */
package com.solvofen.lumiapp.home.details.ui

import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.PathEffect
import androidx.compose.ui.graphics.drawscope.DrawScope

class DrawBehindBackground(
    val color: Color,
    val pathEffect: PathEffect,
) : (DrawScope) -> Unit {
    // Vertical line through the horizontal centre, spanning the full height
    override fun invoke(drawScope: DrawScope) {
        // The stroke is as wide as the area and centred on x, so it covers the area edge to edge;
        // a dash effect splits it into segments stacked down the height.
        drawScope.drawLine(
            color = color,
            start = Offset(drawScope.center.x, 0.0f),
            end = Offset(drawScope.center.x, drawScope.size.height),
            strokeWidth = drawScope.size.width,
            pathEffect = pathEffect
        )
    }
}
