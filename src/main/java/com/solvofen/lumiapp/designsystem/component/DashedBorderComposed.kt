/*
 * Draws a dashed border over a composable. A drawWithCache block builds the outline, stroke, clip
 * path and inset path, and a draw-with-content pass that runs after the content uses them.
 * Rectangular outlines get a plain rect stroke. Other outlines get a stroke 1.2 times wider, drawn
 * along an outline inset by 0.4 of the stroke width and clipped to the full shape. The cache
 * step's local variables are the only state the draw pass reads, so a null stroke means just the
 * content is drawn.
 */
package com.solvofen.lumiapp.designsystem.component

import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.composed
import androidx.compose.ui.draw.CacheDrawScope
import androidx.compose.ui.draw.DrawResult
import androidx.compose.ui.draw.drawWithCache
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.geometry.Size
import androidx.compose.ui.geometry.isSimple
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Outline
import androidx.compose.ui.graphics.Path
import androidx.compose.ui.graphics.PathEffect
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.graphics.drawscope.Stroke
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp

/**
 * A [Modifier] that draws a dashed stroke of [width] with [brush] around the composable's [shape].
 *
 * The dash pattern is built from [on] and [off]. A [width] of 0.dp draws a one pixel line.
 *
 * Rectangles are stroked on their centerline. Other shapes are stroked slightly wider along an
 * inset outline and clipped to the original shape.
 */
fun Modifier.dashedBorder(
    shape: Shape,
    width: Dp,
    on: Dp,
    off: Dp,
    brush: Brush,
): Modifier = composed {
    // Keyed on every parameter, so the same cache-building lambda is kept until one of them
    // changes.
    val onBuildDrawCache: CacheDrawScope.() -> DrawResult = remember(shape, width, on, off, brush) {
        {
            // Reads the current size, so the outline follows the layout size each time
            // drawWithCache rebuilds the cache.
            val outline = shape.createOutline(size, layoutDirection, this)
            val strokeWidthPx = if (width == 0.dp) 1f else width.toPx()

            var insetOutline: Outline? = null
            var stroke: Stroke? = null
            var pathClip: Path? = null
            var inset = 0f
            var insetPath: Path? = null

            // With a non-positive stroke or a zero-sized side, stroke stays null and the draw pass
            // skips the border.
            if (strokeWidthPx > 0f && size.minDimension > 0f) {
                if (outline is Outline.Rectangle) {
                    // Plain rectangle: stroke the centerline.
                    stroke = Stroke(
                        width = strokeWidthPx,
                        pathEffect = PathEffect.dashPathEffect(
                            intervals = floatArrayOf(on.toPx(), off.toPx()),
                            phase = 0f
                        )
                    )
                } else {
                    // Other shapes: a wider stroke on an inset outline, clipped to the original shape.
                    val strokeWidth = strokeWidthPx * 1.2f
                    // The inset comes to 0.4 of the requested width. For a 10px width, the stroke
                    // is 12px and the inset is 4px, so the stroke runs from 2px outside the edge
                    // to 10px inside it; the clip trims the outer 2px.
                    inset = strokeWidthPx - strokeWidth / 2
                    // Shrinks both sides by twice the inset, for example 100x50 with a 4px inset
                    // gives 92x42.
                    val insetSize = Size(
                        size.width - inset * 2,
                        size.height - inset * 2
                    )
                    insetOutline = shape.createOutline(insetSize, layoutDirection, this)
                    stroke = Stroke(
                        width = strokeWidth,
                        pathEffect = PathEffect.dashPathEffect(
                            intervals = floatArrayOf(on.toPx(), off.toPx()),
                            phase = 0f
                        )
                    )
                    // When this stays null, the draw pass falls back to the rectangle stroke
                    // instead of the clipped path.
                    pathClip = when (outline) {
                        is Outline.Rounded -> Path().apply { addRoundRect(outline.roundRect) }
                        is Outline.Generic -> outline.path
                        else -> null
                    }
                    val shrunk = insetOutline
                    // Rounded rects with unequal corners and generic shapes are turned into paths
                    // here, already shifted by the inset. Simple rounded rects are left null and
                    // drawn with drawRoundRect later.
                    insetPath = if (shrunk is Outline.Rounded && !shrunk.roundRect.isSimple) {
                        Path().apply {
                            addRoundRect(shrunk.roundRect)
                            translate(Offset(inset, inset))
                        }
                    } else if (shrunk is Outline.Generic) {
                        Path().apply { addPath(shrunk.path, Offset(inset, inset)) }
                    } else {
                        null
                    }
                }
            }

            // The border is drawn after drawContent, so it sits on top of the content.
            onDrawWithContent {
                drawContent()
                val s = stroke ?: return@onDrawWithContent
                val o = insetOutline
                val clip = pathClip

                if (o != null && clip != null) {
                    val isSimpleRounded = o is Outline.Rounded && o.roundRect.isSimple
                    val originalSize = this.size

                    drawContext.canvas.save()
                    // The clip keeps the widened stroke inside the original shape.
                    drawContext.transform.clipPath(clip)

                    // The inset outline starts at the origin, so this translate centers it inside
                    // the full bounds.
                    if (isSimpleRounded) drawContext.transform.translate(inset, inset)
                    if (isSimpleRounded) {
                        // A simple round rect has equal corners, so the top-left radius stands for
                        // all four.
                        val rr = (o as Outline.Rounded).roundRect
                        drawRoundRect(
                            brush = brush,
                            topLeft = Offset(rr.left, rr.top),
                            size = Size(rr.width, rr.height),
                            cornerRadius = rr.topLeftCornerRadius,
                            style = s
                        )
                    } else {
                        insetPath?.let { path ->
                            drawPath(path = path, brush = brush, style = s)
                        }
                    }
                    // Removes the clip and the translate.
                    drawContext.canvas.restore()
                    // Sets the draw size back to the value read before clipping.
                    drawContext.size = originalSize
                } else {
                    // Centerline stroke so the full line stays inside the bounds.
                    val strokeWidth = s.width
                    // Offsetting by half the stroke keeps its outer edge on the bounds. A 4px
                    // stroke on 100x50 draws a 96x46 rect at (2,2).
                    val halfStroke = strokeWidth / 2
                    drawRect(
                        brush = brush,
                        topLeft = Offset(halfStroke, halfStroke),
                        size = Size(size.width - strokeWidth, size.height - strokeWidth),
                        style = s
                    )
                }
            }
        }
    }
    // Appends the cached drawing after any earlier modifiers in the chain.
    this.then(Modifier.drawWithCache(onBuildDrawCache))
}
