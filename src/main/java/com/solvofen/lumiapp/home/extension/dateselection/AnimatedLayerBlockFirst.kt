/*
 * Shifts a layer horizontally by the animatable's current value times factor; for example, a value
 * of 0.5 and a factor of 200 give 100 pixels.
 */
package com.solvofen.lumiapp.home.extension.dateselection

import androidx.compose.animation.core.Animatable
import androidx.compose.animation.core.AnimationVector1D
import androidx.compose.ui.graphics.GraphicsLayerScope

class AnimatedLayerBlockFirst(
    val factor: Float,
    val animatable: Animatable<Float, AnimationVector1D>
) : (GraphicsLayerScope) -> Unit {
    override fun invoke(graphicsLayer: GraphicsLayerScope) {
        graphicsLayer.translationX = animatable.value * factor
    }
}
