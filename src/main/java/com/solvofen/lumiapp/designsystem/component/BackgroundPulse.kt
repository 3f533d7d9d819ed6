/*
 * Paints a repeating halo behind the modified content. An infinite transition drives progress from
 * 0 to 1 every duration milliseconds, and each frame draws a rounded rectangle grown by progress
 * times pulseSize, centred on the content and more transparent as it grows.
 */
package com.solvofen.lumiapp.designsystem.component

import androidx.compose.animation.core.FastOutLinearInEasing
import androidx.compose.animation.core.animateFloat
import androidx.compose.animation.core.infiniteRepeatable
import androidx.compose.animation.core.rememberInfiniteTransition
import androidx.compose.animation.core.tween
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.composed
import androidx.compose.ui.draw.drawBehind
import androidx.compose.ui.geometry.CornerRadius
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.geometry.Size
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.unit.Dp

fun Modifier.backgroundPulse(duration: Int, color: Color, pulseSize: Dp, cornerRadius: Dp): Modifier = composed {
    val infiniteTransition = rememberInfiniteTransition()
    val density = LocalDensity.current
    // Dp values are converted to pixels once, with the density at first composition.
    val pulseSizePx = remember { with(density) { pulseSize.toPx() } }
    val cornerRadiusPx = remember { with(density) { cornerRadius.toPx() } }
    // FastOutLinearIn easing makes the expansion start slowly and speed up, then the value jumps
    // back to 0 for the next cycle.
    val progress by infiniteTransition.animateFloat(0f, 1f, animationSpec = infiniteRepeatable(tween(duration, easing = FastOutLinearInEasing)))
    val pulseGrow = progress * pulseSizePx
    // Half the growth goes on each side. For example, with pulseSize at 20 px and progress at 0.5,
    // the rectangle grows by 10 px and its top-left shifts by 5 px.
    val pulseOffsetDistance = pulseGrow / 2

    // The pulse grows around the content and fades out as it expands
    drawBehind {
        drawRoundRect(
            color = color,
            size = Size(
                width = size.width + pulseGrow,
                height = size.height + pulseGrow
            ),
            topLeft = Offset(
                x = -pulseOffsetDistance,
                y = -pulseOffsetDistance
            ),
            alpha = 1f - progress,
            cornerRadius = CornerRadius(
                x = cornerRadiusPx + pulseOffsetDistance,
                y = cornerRadiusPx + pulseOffsetDistance
            )
        )
    }
}
