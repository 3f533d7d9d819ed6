/*
 * Applies a float State to a graphics layer, either as a uniform X/Y scale when mode is 0 or as
 * alpha for every other mode. For example, mode 2 sets alpha.
 */
package com.solvofen.lumiapp.home.details.ui

import androidx.compose.runtime.State
import androidx.compose.ui.graphics.GraphicsLayerScope

class ScaleAlphaGraphicsLayerBlock(
    private val valueState: State<Float>,
    private val mode: Int,
) : (GraphicsLayerScope) -> Unit {

    // Mode 0 scales the layer, any other mode sets its alpha
    override fun invoke(graphicsLayer: GraphicsLayerScope) {
        when (mode) {
            0 -> {
                graphicsLayer.scaleX = valueState.value
                graphicsLayer.scaleY = valueState.value
            }
            else -> graphicsLayer.alpha = valueState.value
        }
    }

}
