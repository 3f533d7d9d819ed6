/*
 * Pulses a scale value between its current value and 1.2, reversing after each 2200 ms tween, and
 * repeats until cancelled.
 */
package com.solvofen.lumiapp.home.details.ui

import androidx.compose.animation.core.Animatable
import androidx.compose.animation.core.AnimationVector1D
import androidx.compose.animation.core.RepeatMode
import androidx.compose.animation.core.infiniteRepeatable
import androidx.compose.animation.core.tween

internal suspend  fun animateScale(appliedScale: Animatable<Float, AnimationVector1D>) {
    // The animation repeats without end, so this call suspends until it is stopped or interrupted.
    appliedScale.animateTo(
        1.2f, animationSpec = infiniteRepeatable(
            animation = tween(2200),
            repeatMode = RepeatMode.Reverse
        ),
    )

}
