/*
 * Attaches a Shimmer to the modifier chain and drives it with an endlessly repeating progress
 * value.
 */
package com.solvofen.lumiapp.designsystem.component.shimmer

import androidx.compose.animation.core.LinearEasing
import androidx.compose.animation.core.RepeatMode
import androidx.compose.animation.core.animateFloat
import androidx.compose.animation.core.infiniteRepeatable
import androidx.compose.animation.core.rememberInfiniteTransition
import androidx.compose.animation.core.tween
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.composed
import androidx.compose.ui.graphics.BlendMode
import androidx.compose.ui.graphics.Paint
import androidx.compose.ui.graphics.PaintingStyle

@Composable
internal fun Modifier.shimmer(shimmerGradient: ShimmerGradient = ShimmerGradient()): Modifier = composed {
    val infiniteTransition = rememberInfiniteTransition()
    // Runs linearly from -0.6 to 1.2 over 900 ms, then restarts at -0.6, so the band starts left
    // of the element and finishes to its right.
    val progress by infiniteTransition.animateFloat(
        initialValue = -0.6f,
        targetValue = 1.2f,
        animationSpec =
            infiniteRepeatable(animation = tween(900, easing = LinearEasing), RepeatMode.Restart),
    )
    val paint = remember {
        Paint().apply {
            isAntiAlias = true
            style = PaintingStyle.Fill
            blendMode = BlendMode.SrcOver
        }
    }
    // Only the gradient passed on first composition is kept; a different argument on later
    // recompositions is not picked up.
    val gradient = remember { shimmerGradient }

    // Because progress is read here, each frame recomposes this block and chains a new Shimmer
    // holding the current value.
    then(Shimmer(gradient, paint, progress))
}
