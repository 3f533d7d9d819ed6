/*
 * Paints a rounded-rectangle outline over the full draw area, then a filled rounded rectangle of
 * the same color scaled about the centre. Color and scale are read from State objects on each draw
 * call, so the drawing follows their changes.
 */
package com.solvofen.lumiapp.home.details.ui

import androidx.compose.runtime.State
import androidx.compose.ui.geometry.CornerRadius
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.geometry.Size
import androidx.compose.ui.geometry.center
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.drawscope.DrawScope
import androidx.compose.ui.graphics.drawscope.Stroke

class HeroBackgroundDrawer(
    private val radius: Float,
    private val strokeWidth: Float,
    private val colorState: State<Color>,
    private val scaleState: State<Float>,
) : (DrawScope) -> Unit {

    /**
     * The outline always spans the whole area, while the fill grows from the centre as scale rises
     * toward 1. For example, on a 200x100 area at scale 0.5, the fill is 100x50 with topLeft
     * (100-50, 50-25) = (50, 25), which leaves it centred.
     */
    override fun invoke(drawBehind: DrawScope) {
        // Drawn first, so the fill painted next lies over the outline wherever the two overlap.
        drawBehind.drawRoundRect(
            color = colorState.value,
            cornerRadius = CornerRadius(x = radius, y = radius),
            style = Stroke(width = strokeWidth),
        )
        // Filled rect scaled around the center of the draw area
        drawBehind.drawRoundRect(
            color = colorState.value,
            cornerRadius = CornerRadius(x = radius, y = radius),
            size = Size(
                width = drawBehind.size.width * scaleState.value,
                height = drawBehind.size.height * scaleState.value,
            ),
            topLeft = Offset(
                drawBehind.size.center.x - scaleState.value * drawBehind.size.center.x,
                drawBehind.size.center.y - scaleState.value * drawBehind.size.center.y,
            ),
        )
    }
}
