/*
 * Swings a rotation value between its current value and 60, reversing after each one-second tween,
 * and repeats until cancelled.
 */
package com.solvofen.lumiapp.home.details.ui

import androidx.compose.animation.core.Animatable
import androidx.compose.animation.core.AnimationVector1D
import androidx.compose.animation.core.RepeatMode
import androidx.compose.animation.core.infiniteRepeatable
import androidx.compose.animation.core.tween

internal suspend fun animateRotation(appliedRotation: Animatable<Float, AnimationVector1D>) {
    // The animation repeats without end, so this call suspends until another animation or a stop
    // interrupts it.
    appliedRotation.animateTo(
        60f, animationSpec = infiniteRepeatable(
            animation = tween(1000),
            repeatMode = RepeatMode.Reverse
        ),
    )
}
