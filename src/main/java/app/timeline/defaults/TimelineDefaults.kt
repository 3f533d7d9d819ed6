/*
 * Factory functions that build the timeline's parameter objects, supplying defaults for the circle
 * only.
 */
package app.timeline.defaults

import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import app.timeline.params.CircleParameters
import app.timeline.params.LineParameters
import app.timeline.params.LineStyle

/**
 * The line has no defaults, so callers must always give both width and style.
 */
object LineParametersDefaults {
    fun lineParameters(strokeWidth: Dp, lineStyle: LineStyle) = LineParameters(strokeWidth, lineStyle)
}

object CircleParametersDefaults {
    /**
     * The ring colour defaults to the background colour, so the default is a uniform light-grey
     * disc of radius 6dp with a 1dp ring.
     */
    fun circleParameters(
        strokeWidth: Dp = 1.dp,
        backgroundColor: Color = Color.LightGray,
        strokeColor: Color = backgroundColor,
        radius: Dp = 6.dp,
    ) = CircleParameters(strokeWidth, backgroundColor, strokeColor, radius)
}
