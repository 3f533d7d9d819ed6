/*
 * Builds the dashed stroke and geometry for a shape border inside drawWithCache, then hands them
 * to DashedBorderContentDrawer. Rectangle outlines get only a dashed stroke, which is later drawn
 * as a half-width-inset rectangle. Other outlines get a stroke 1.2 times wider, a clip path from
 * the full-size outline, and an outline recomputed at a size shrunk by an inset on each side.
 * Simple rounded outlines are passed on to be translated at draw time, while the others become
 * paths that are already offset. If either the width or the smaller side of the bounds is zero, no
 * stroke is built.
 */
package app.ui.components

import android.graphics.DashPathEffect
import androidx.compose.foundation.shape.CornerBasedShape
import androidx.compose.ui.draw.CacheDrawScope
import androidx.compose.ui.draw.DrawResult
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.geometry.Size
import androidx.compose.ui.geometry.isSimple
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Outline
import androidx.compose.ui.graphics.Path
import androidx.compose.ui.graphics.toComposePathEffect
import androidx.compose.ui.graphics.drawscope.Stroke
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp

class DashedBorderDrawer(
    private val shape: CornerBasedShape,
    private val strokeWidth: Dp,
    private val dashLength: Dp,
    private val gapLength: Dp,
    private val brush: Brush
) : (CacheDrawScope) -> DrawResult {
    /**
     * drawWithCache runs this when the cache is built and reuses the result until the size or
     * state read here changes.
     */
    override fun invoke(p1: CacheDrawScope): DrawResult {
        val size = p1.size
        val layoutDirection = p1.layoutDirection
        val outline = shape.createOutline(size, layoutDirection, p1)
        var stroke: Stroke? = null
        var inset = 0f
        var outlinePath: Path? = null
        var clippedPath: Path? = null
        // A 0.dp width becomes a 1px hairline rather than no border. Otherwise dp times density
        // gives pixels, so 1.5dp at density 2 is 3px.
        val adjustedStrokeWidth = if (strokeWidth == 0.dp) {
            1f
        } else {
            val strokeWidthDp = strokeWidth.value
            val density = p1.density
            strokeWidthDp * density
        }
        var mutableOutline: Outline? = null
        // If this check fails, stroke stays null and the content drawer draws only the content.
        if (adjustedStrokeWidth > 0f && p1.size.minDimension > 0f) {
            if (outline is Outline.Rectangle) {
                // Dash and gap are converted to pixels and passed as DashPathEffect's alternating
                // on and off intervals. A phase of 0 starts the pattern with a dash.
                val dashPx = dashLength.value * p1.density
                val gapPx = gapLength.value * p1.density
                stroke = Stroke(
                    width = adjustedStrokeWidth,
                    pathEffect = DashPathEffect(
                        floatArrayOf(dashPx, gapPx),
                        0f
                    ).toComposePathEffect()
                )
            } else {
                // Other outlines are clipped to the shape and stroked along an inset outline
                val strokePx = adjustedStrokeWidth
                // The inset is 0.4 times the stroke width. For a 2px stroke: the increase is 2.4,
                // half of it is 1.2, and the inset is 2 - 1.2 = 0.8.
                val fraction = 1.2f
                val increase = strokePx * fraction
                val half = increase / 2

                inset = strokePx - half
                // For example, bounds of 100×40 with a 0.8px inset give an outline of 98.4×38.4.
                val insetSize = Size(
                    p1.size.width - inset * 2,
                    p1.size.height - inset * 2
                )

                mutableOutline = shape.createOutline(insetSize, p1.layoutDirection, p1)

                val dashPx = dashLength.value * p1.density
                val gapPx = gapLength.value * p1.density
                // The widened stroke is centered on the inset outline. With 2px it spans 1.2px on
                // each side, reaching from -0.4px, which is cut by the clip, to 2.0px. The visible
                // band therefore equals the requested 2px.
                stroke = Stroke(
                    width = adjustedStrokeWidth * 1.2f,
                    pathEffect = DashPathEffect(
                        floatArrayOf(dashPx, gapPx),
                        0f
                    ).toComposePathEffect()
                )

                // The clip path comes from the full-size outline. Any outline that is neither
                // Rounded nor Generic leaves it null, which sends the content drawer to its plain
                // rectangle branch.
                if (outline is Outline.Rounded) {
                    clippedPath = Path()
                    clippedPath.addRoundRect(outline.roundRect)
                } else if (outline is Outline.Generic) {
                    clippedPath = outline.path
                } else {
                    clippedPath = null
                }
                // A simple inset round rect leaves outlinePath null because the content drawer
                // draws it directly and translates it there. Non-simple rounded and generic
                // outlines are shifted by the inset here, since the content drawer does not
                // translate them.
                if (mutableOutline is Outline.Rounded && !mutableOutline.roundRect.isSimple) {
                    outlinePath = Path()
                    outlinePath.addRoundRect(mutableOutline.roundRect)
                    outlinePath.translate(Offset(inset, inset))
                } else if (mutableOutline is Outline.Generic) {
                    outlinePath = Path()
                    outlinePath.addPath(mutableOutline.path, Offset(inset, inset))
                } else {
                    outlinePath = null
                }

            }
        }
        // The inset travels in the strokeWidth argument, and the inset outline travels as outline.
        return p1.onDrawWithContent(
            DashedBorderContentDrawer(
                stroke = stroke,
                outline = mutableOutline,
                path = clippedPath,
                brush = brush,
                strokeWidth = inset,
                innerPath = outlinePath
            )
        )
    }

}
