/*
 * Draws a moving highlight band over a composable, confined to the pixels its content paints.
 * Measuring passes the child through unchanged and stores its pixel size and a band width in
 * mutable fields, which the draw pass reads, so measure must run before draw for the band to have
 * any size.
 */
package shimmer

import com.solvofen.lumiapp.designsystem.component.shimmer.ShimmerGradient
import androidx.compose.ui.draw.DrawModifier
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.geometry.Rect
import androidx.compose.ui.geometry.Size
import androidx.compose.ui.graphics.BlendMode
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Paint
import androidx.compose.ui.graphics.drawscope.ContentDrawScope
import androidx.compose.ui.layout.LayoutModifier
import androidx.compose.ui.layout.Measurable
import androidx.compose.ui.layout.MeasureResult
import androidx.compose.ui.layout.MeasureScope
import androidx.compose.ui.layout.Placeable
import androidx.compose.ui.unit.Constraints

class ShimmerDrawModifier(
    private val shimmerGradient: ShimmerGradient,
    val paint: Paint,
    val widthRatio: Float
) :
    DrawModifier, LayoutModifier {

    var width = 0f
    var height = 0f
    var offsetX = 0f

    override fun ContentDrawScope.draw() {
        // Draw the content into an offscreen layer, then draw the shine on top of it
        val intoDirect = drawContext.canvas
        val rect: Rect = Rect(
            left = 0f,
            top = 0f,
            right = width,
            bottom = height
        )
        // Before the first measure, width and height are zero, so these layer bounds are empty;
        // the restore in finally keeps saveLayer and restore paired even if drawing throws.
        intoDirect.saveLayer(rect, paint)
        try {
            drawContent()
            // For example, width 200 px and widthRatio 0.5 put the band's left edge at 100 px;
            // band and gradient span offsetX pixels rightward from there.
            val widthXRatio = widthRatio.times(width)
            val brush = Brush.linearGradient(
                colors = shimmerGradient.colors(),
                start = Offset(widthXRatio, 0f),
                end = Offset(widthXRatio + offsetX, 0f)
            )
            // SrcAtop paints the gradient only where the layer already holds content pixels,
            // leaving transparent areas untouched.
            drawRect(
                brush = brush,
                topLeft = Offset(widthXRatio, 0f),
                size = Size(offsetX, height),
                blendMode = BlendMode.SrcAtop
            )
        } finally {
            intoDirect.restore()
        }
    }

    override fun MeasureScope.measure(
        measurable: Measurable,
        constraints: Constraints
    ): MeasureResult {
        // toDp treats the int as pixels, so this is 106 divided by the screen density, recomputed
        // on every measure.
        offsetX = 106.toDp().value
        val placeable: Placeable = measurable.measure(constraints)
        val extraWidth = placeable.width
        val extraHeight = placeable.height
        width = extraWidth.toFloat()
        height = extraHeight.toFloat()
        return layout(extraWidth, extraHeight) {
            placeable.place(0, 0)
        }
    }

}
