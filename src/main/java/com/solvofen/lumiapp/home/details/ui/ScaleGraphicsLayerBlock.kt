package com.solvofen.lumiapp.home.details.ui

import androidx.compose.runtime.State
import androidx.compose.ui.graphics.GraphicsLayerScope

/**
 * Applies a float State to a graphics layer as alpha when mode is 1 and as a uniform X/Y scale
 * otherwise. Unlike ScaleAlphaGraphicsLayerBlock, mode 2 here scales the layer instead of fading
 * it.
 */
class ScaleGraphicsLayerBlock(
    private val valueState: State<Float>,
    private val mode: Int,
) : (GraphicsLayerScope) -> Unit {

    // Mode 1 sets the layer's alpha, every other mode scales it
    override fun invoke(graphicsLayer: GraphicsLayerScope) {
        // The state is read inside the block, so a new value is applied on the next layer update.
        // For example, a value of 0.8 with mode 0 sets scaleX and scaleY to 0.8.
        when (mode) {
            0 -> {
                graphicsLayer.scaleX = valueState.value
                graphicsLayer.scaleY = valueState.value
            }
            1 -> graphicsLayer.alpha = valueState.value
            else -> {
                graphicsLayer.scaleX = valueState.value
                graphicsLayer.scaleY = valueState.value
            }
        }
    }

}
