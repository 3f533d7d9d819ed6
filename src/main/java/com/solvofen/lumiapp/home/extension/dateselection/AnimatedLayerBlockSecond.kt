/*
 * Uses the same rule as the first block, with its own factor: translationX is the animatable's
 * current value times factor, so a negative factor moves the layer left.
 */
package com.solvofen.lumiapp.home.extension.dateselection

import androidx.compose.animation.core.Animatable
import androidx.compose.animation.core.AnimationVector1D
import androidx.compose.ui.graphics.GraphicsLayerScope

class AnimatedLayerBlockSecond(
    val factor: Float,
    val animatable: Animatable<Float, AnimationVector1D>
) : (GraphicsLayerScope) -> Unit {
    override fun invoke(graphicsLayer: GraphicsLayerScope) {
        graphicsLayer.translationX = animatable.value * factor
    }
}
