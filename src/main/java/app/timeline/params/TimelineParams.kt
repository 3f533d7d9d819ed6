package app.timeline.params

import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.Dp

/** The colour and thickness of the line between two timeline nodes. */
data class LineStyle(val color: Color, val thickness: Dp)

/** How the line below a node is drawn. */
data class LineParameters(val strokeWidth: Dp, val lineStyle: LineStyle)

/** How a node's circle is drawn: its ring width and colours, and its radius. */
data class CircleParameters(val strokeWidth: Dp, val backgroundColor: Color, val strokeColor: Color, val radius: Dp)
