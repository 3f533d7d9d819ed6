/*
 * Draws a border on top of a node's content, used as the draw callback that DashedBorderDrawer
 * hands to onDrawWithContent. With a stroke, an outline and a clip path, it clips to the shape and
 * strokes either a simple rounded rectangle, shifted by the inset, or the precomputed inner path.
 * With a stroke but no outline or clip path, it strokes a rectangle inset by half the stroke
 * width. With no stroke, only the content is drawn.
 */
package app.ui.components

import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.geometry.Size
import androidx.compose.ui.geometry.isSimple
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Outline
import androidx.compose.ui.graphics.Path
import androidx.compose.ui.graphics.drawscope.ContentDrawScope
import androidx.compose.ui.graphics.drawscope.Stroke
import androidx.compose.ui.graphics.drawscope.withTransform

class DashedBorderContentDrawer(
    private val stroke: Stroke?,
    private val outline: Outline?,
    private val path: Path?,
    private val brush: Brush,
    private val strokeWidth: Float,
    private val innerPath: Path?
) : (ContentDrawScope) -> Unit {
    override fun invoke(contentDrawScope: ContentDrawScope) {
        // The content is drawn first so the border lands over it.
        contentDrawScope.drawContent()
        // These local copies of nullable properties let the null checks smart-cast.
        val stroke = stroke
        if (stroke != null) {
            val outline = outline
            val path = path
            if (outline != null && path != null) {
                var isRoundRect = true
                // A simple round rect has one radius shared by all corners, so topLeftCornerRadius
                // alone can describe it. Any other outline falls back to innerPath.
                if (outline !is Outline.Rounded || !outline.roundRect.isSimple) {
                    isRoundRect = false
                }
                contentDrawScope.withTransform({
                    // Clipping to the full-size shape cuts off whatever part of the widened stroke
                    // extends past the shape's edge.
                    clipPath(path)
                    if (isRoundRect) {
                        // Here strokeWidth holds the inset from DashedBorderDrawer, not a stroke
                        // width. For a 2px border the inset is 0.8px, so the round rect, built at
                        // the shrunken size, is moved 0.8px right and down to sit centered.
                        translate(strokeWidth, strokeWidth)
                    }
                }) {
                    if (isRoundRect) {
                        val roundRect = (outline as Outline.Rounded).roundRect
                        drawRoundRect(
                            brush = brush,
                            topLeft = Offset(roundRect.left, roundRect.top),
                            size = Size(roundRect.width, roundRect.height),
                            cornerRadius = roundRect.topLeftCornerRadius,
                            style = stroke,
                        )
                    } else {
                        // When innerPath is null, nothing is stroked in this branch.
                        innerPath?.let {
                            drawPath(
                                path = it,
                                brush = brush,
                                style = stroke,
                            )
                        }
                    }
                }
            } else {
                // A stroke is centered on its rectangle, so offsetting by half its width keeps it
                // inside the bounds. For example, a 4px stroke on 100×40 is drawn from (2,2) with
                // size 96×36.
                val adjustedWidth = stroke.width
                val halfWidth = adjustedWidth / 2
                contentDrawScope.drawRect(
                    brush = brush,
                    topLeft = Offset(halfWidth, halfWidth),
                    size = Size(
                        contentDrawScope.size.width - adjustedWidth,
                        contentDrawScope.size.height - adjustedWidth
                    ),
                    style = stroke,
                )
            }
        }
    }
}
