/*
 * Builds the shimmer modifier: an infinite animation drives the band's horizontal position, and
 * each composition appends a fresh draw modifier carrying the current position to the given
 * modifier.
 */
package shimmer

import com.solvofen.lumiapp.designsystem.component.shimmer.ShimmerGradient
import androidx.compose.animation.core.LinearEasing
import androidx.compose.animation.core.animateFloat
import androidx.compose.animation.core.infiniteRepeatable
import androidx.compose.animation.core.rememberInfiniteTransition
import androidx.compose.animation.core.tween
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.BlendMode
import androidx.compose.ui.graphics.FilterQuality
import androidx.compose.ui.graphics.Paint

class ShimmerModifierFactory(val shimmerGradient: ShimmerGradient) {
    @Composable
    fun invoke(
        modifier1: Modifier
    ): Modifier {
        // Linear sweep from -0.6 to 1.2 of the width every 900 ms, restarting; at width 200 px the
        // band starts at -120 px, left of the content, and ends at 240 px, past it.
        val shimmerRatioState = rememberInfiniteTransition().animateFloat(
            initialValue = -0.6f,
            targetValue = 1.2f,
            animationSpec = infiniteRepeatable(
                animation = tween(durationMillis = 900, easing = LinearEasing)
            )
        )
        val paint = remember {
            Paint().also {
                it.isAntiAlias = true
                it.filterQuality = FilterQuality.None
                it.blendMode = BlendMode.SrcAtop
            }
        }
        val shimmerBarShape = remember { shimmerGradient }
        // Reading value here recomposes this on each animation frame, which is how the new ratio
        // reaches the drawer.
        val drawModifier = ShimmerDrawModifier(shimmerBarShape, paint, shimmerRatioState.value)
        val modifierFactory = modifier1.then(drawModifier)

        return modifierFactory
    }
}
