/*
 * Builds a composable decorator that adds a pulsing shimmer outline in one color. An infinite
 * transition moves a value linearly from 0 to 1 over 1400 ms and then restarts. That value scales
 * the shimmer distance, and the State itself is handed to ShimmerDrawBehind, which reads it again
 * for alpha. The class must be invoked inside a composition.
 */
package app.ui.components

import androidx.compose.animation.core.LinearEasing
import androidx.compose.animation.core.RepeatMode
import androidx.compose.animation.core.animateFloat
import androidx.compose.animation.core.infiniteRepeatable
import androidx.compose.animation.core.rememberInfiniteTransition
import androidx.compose.animation.core.tween
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.drawBehind
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalDensity
import com.solvofen.lumiapp.designsystem.foundation.Dimens

class ShimmerModifier(
    private val color: Color,
) {
    @Composable
    operator fun invoke(modifier: Modifier): Modifier {
        val infiniteTransition = rememberInfiniteTransition()
        val density = LocalDensity.current
        // These are converted to pixels once, because remember has no key, so a later density
        // change is not picked up.
        val shift = remember { with(density) { Dimens.shimmerDistance.toPx() } }
        val start = remember { with(density) { Dimens.shimmerStart.toPx() } }
        val animation = infiniteTransition.animateFloat(
            initialValue = 0f,
            targetValue = 1f,
            animationSpec = infiniteRepeatable(
                animation = tween(
                    durationMillis = 1400,
                    easing = LinearEasing,
                    delayMillis = 0,
                ),
                repeatMode = RepeatMode.Restart,
            ),
        )
        // Reading animation.value here recomposes every frame. For example, value 0.5 with a 20px
        // shift gives 10px of growth and 5px of spread.
        val value = animation.value * shift
        // The key changes with value, so a new draw object is built on each frame.
        val drawScope = remember(value, animation, value / 2, color) {
            ShimmerDrawBehind(
                value,
                value / 2,
                start,
                color,
                animation,
            )
        }
        return modifier.drawBehind(drawScope)
    }
}
