/*
 * Draws one timeline row, with its marker painted behind the content rather than laid out beside
 * it. drawBehind paints the circle and the connecting line across the Box's measured size, while
 * the content only receives a padding modifier that keeps it clear of the marker. Because the line
 * runs to the bottom of the Box, the bottom padding of a non-last row extends the line down to the
 * next row's circle.
 */
package app.timeline

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.drawBehind
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.graphics.drawscope.Stroke
import androidx.compose.ui.unit.dp
import app.timeline.defaults.CircleParametersDefaults
import app.timeline.params.CircleParameters
import app.timeline.params.LineParameters
import com.solvofen.lumiapp.common.ui.timeline.models.TimelineNodePosition

/**
 * One stop of a vertical timeline: a circle at the start of the row, the line down to the next
 * stop (not below the last), and [content] beside them, given the modifier that indents it.
 */
@Composable
fun TimelineNode(
    position: TimelineNodePosition,
    lineParameters: LineParameters,
    circleParameters: CircleParameters = CircleParametersDefaults.circleParameters(),
    content: @Composable (Modifier) -> Unit,
) {
    // The Dp radius is read here so that both the drawing lambda and the content's start padding
    // use the same value.
    val radius = circleParameters.radius
    Box(
        modifier = Modifier
            .fillMaxWidth()
            .drawBehind {
                // The radius is converted to pixels inside the draw scope, which supplies the
                // density. With the default 6.dp radius, the centre sits at (6dp, 12dp), so the
                // circle spans 6dp to 18dp vertically.
                val r = radius.toPx()
                val center = Offset(r, r * 2)
                drawCircle(circleParameters.backgroundColor, r, center)
                // The ring is drawn over the filled disc at the same centre and radius. Because
                // the stroke is centred on that radius, half the ring width falls outside the
                // fill.
                drawCircle(circleParameters.strokeColor, r, center, style = Stroke(circleParameters.strokeWidth.toPx()))
                // The last row draws no line. The line starts at 3r, the bottom edge of the
                // circle, and ends at the Box's full height.
                if (position != TimelineNodePosition.LAST) {
                    drawLine(
                        color = lineParameters.lineStyle.color,
                        start = Offset(r, r * 3),
                        end = Offset(r, size.height),
                        strokeWidth = lineParameters.strokeWidth.toPx(),
                    )
                }
            }
    ) {
        // The start inset is the circle's diameter plus a 12dp gap, which is 24dp for the default
        // radius. Only non-last rows get 16dp of bottom space, and that space is what the line
        // crosses.
        content(
            Modifier.padding(
                start = radius * 2 + 12.dp,
                bottom = if (position == TimelineNodePosition.LAST) 0.dp else 16.dp,
            )
        )
    }
}
