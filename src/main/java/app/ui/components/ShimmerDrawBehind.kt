/*
 * Draw callback that paints one rounded rectangle behind a composable. The rectangle is sized from
 * the drawing area plus shift and moved outward by spread. Its alpha is read from the animation
 * State on every draw, so it is opaque at 0 and transparent at 1.
 */
package app.ui.components

import androidx.compose.runtime.State
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.geometry.Size
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.drawscope.DrawScope
import androidx.compose.ui.geometry.CornerRadius

// Draws a rounded rect around the content that grows with the shift and fades out as the animation advances.
class ShimmerDrawBehind(
    private val shift: Float,
    private val spread: Float,
    private val start: Float,
    private val color: Color,
    private val animation: State<Float>,
) : (DrawScope) -> Unit {
    override fun invoke(scope: DrawScope) {
        with(scope) {
            // end holds a width and height rather than a point: a 100x40 area with shift 8 gives a
            // 108x48 rectangle whose top-left corner is at (-spread, -spread).
            val end = Offset(
                x = this.size.width + shift,
                y = this.size.height + shift,
            )
            drawRoundRect(
                alpha = 1f - animation.value,
                color = color,
                topLeft = Offset(
                    x = -spread,
                    y = -spread,
                ),
                size = Size(
                    width = end.x,
                    height = end.y,
                ),
                cornerRadius = CornerRadius(
                    x = start + spread,
                    y = start + spread,
                ),
            )
        }
    }
}
