/*
 * Draw callback that paints a horizontal line in the given color across the top edge. Its
 * thickness is Dimens.strokeWidth, converted to pixels on each draw. Because the stroke is
 * centered on y 0, half of it falls above the bounds.
 */
package app.ui.components

import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.drawscope.DrawScope
import com.solvofen.lumiapp.designsystem.foundation.Dimens

class TopBorderDraw(
    private val color: Color,
) : (DrawScope) -> Unit {
    override fun invoke(scope: DrawScope) {
        with(scope) {
            val strokeWidth = Dimens.strokeWidth.toPx()
            drawLine(
                color = color,
                start = Offset.Zero,
                end = Offset(
                    x = size.width,
                    y = 0f,
                ),
                strokeWidth = strokeWidth,
            )
        }
    }
}
