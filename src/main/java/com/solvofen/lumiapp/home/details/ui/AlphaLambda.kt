/*
 * Runs as either a draw block or a graphics-layer block, chosen by mode, and reads the shared
 * State<Float> each time it runs. The caller must pass a DrawScope for mode 0 and a
 * GraphicsLayerScope for any other mode, or the cast throws ClassCastException.
 */
package com.solvofen.lumiapp.home.details.ui

import androidx.compose.runtime.State
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.geometry.Size
import androidx.compose.ui.graphics.GraphicsLayerScope
import androidx.compose.ui.graphics.drawscope.DrawScope
import com.solvofen.lumiapp.designsystem.foundation.AppColors
import com.solvofen.lumiapp.designsystem.foundation.Dimens

// Mode 0 draws the sliding side indicator; any other mode applies the state as layer alpha.
class AlphaLambda(
    val alphaState: State<Float>,
    val mode: Int
) : (Any) -> Unit {
    override fun invoke(p1: Any) {
        when (mode) {
            0 -> {
                val drawScope = p1 as DrawScope
                val radius = with(drawScope) { Dimens.indicatorWidth.toPx() }
                val rect = Size(radius, drawScope.size.height)
                // The x offset is the state value times the indicator width in pixels. For
                // example, a value of 0.5 with a 4px width starts the bar at x=2px, and the bar
                // spans the full draw height.
                drawScope.drawRect(AppColors.primary, Offset(alphaState.value * radius, 0f), rect)
            }
            else -> {
                val graphicsLayerScope = p1 as GraphicsLayerScope
                graphicsLayerScope.alpha = alphaState.value
            }
        }
    }
}
