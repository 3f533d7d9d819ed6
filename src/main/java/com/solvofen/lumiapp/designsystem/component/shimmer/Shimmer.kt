/*
 * Overlays a moving horizontal gradient band on a composable's own pixels to mark it as loading.
 * Measure places the child at the origin and records its pixel size and the band width. Draw reads
 * those values, renders the content into a layer of that size and paints the band at an x offset
 * of progress times width.
 */
package com.solvofen.lumiapp.designsystem.component.shimmer

import androidx.compose.ui.draw.DrawModifier
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.geometry.Rect
import androidx.compose.ui.geometry.Size
import androidx.compose.ui.graphics.BlendMode
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Paint
import androidx.compose.ui.graphics.drawscope.ContentDrawScope
import androidx.compose.ui.graphics.drawscope.drawIntoCanvas
import androidx.compose.ui.graphics.withSaveLayer
import androidx.compose.ui.layout.LayoutModifier
import androidx.compose.ui.layout.MeasureResult
import androidx.compose.ui.layout.MeasureScope
import androidx.compose.ui.layout.Measurable
import androidx.compose.ui.unit.Constraints
import androidx.compose.ui.unit.dp

/** Modifier to indicate an element loading state. Render a gradient over an element to animate it. */
class Shimmer(
    private val shimmerGradient: ShimmerGradient,
    private val paint: Paint,
    private val progress: Float,
) : DrawModifier, LayoutModifier {
    /**
     * Set by measure and read by draw. They are 0 until the first measure pass, and layout runs
     * before drawing.
     */
    private var height = 0f
    private var width = 0f
    private var gradientWidth = 0f

    override fun ContentDrawScope.draw() {
        drawIntoCanvas { canvas ->
            canvas.withSaveLayer(Rect(0f, 0f, width, height), paint) {
                drawContent()

                // With width 300 px, progress -0.6 puts the band's left edge at x = -180 and
                // progress 1.2 puts it at x = 360, past the right edge.
                val gradientPosition = progress * width
                // SrcAtop keeps the layer's existing alpha, so the band only tints pixels the
                // content drew. Transparent areas stay clear.
                drawRect(
                    Brush.linearGradient(
                        colors = shimmerGradient.colors(),
                        start = Offset(x = gradientPosition, y = 0f),
                        end = Offset(x = gradientWidth + gradientPosition, y = 0f),
                    ),
                    topLeft = Offset(x = gradientPosition, y = 0f),
                    size = Size(gradientWidth, height),
                    blendMode = BlendMode.SrcAtop,
                )
            }
        }
    }

    override fun MeasureScope.measure(
        measurable: Measurable,
        constraints: Constraints,
    ): MeasureResult {
        // Converted with the current density on each measure, for example 212 px at density 2.
        gradientWidth = 106.dp.toPx()
        val placeable = measurable.measure(constraints)
        width = placeable.width.toFloat()
        height = placeable.height.toFloat()

        return layout(placeable.width, placeable.height) { placeable.place(0, 0) }
    }
}
