/*
 * Starts or resets the discount badge's animations. When applied, rotation and scale each loop in
 * their own coroutine; otherwise both stop and return to rest.
 */
package com.solvofen.lumiapp.home.details.ui

import androidx.compose.animation.core.Animatable
import androidx.compose.animation.core.AnimationVector1D
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

private suspend fun discountAnimation(
    applied: Boolean,
    coroutineScope: CoroutineScope,
    appliedRotation: Animatable<Float, AnimationVector1D>,
    appliedScale: Animatable<Float, AnimationVector1D>
) {
    if (applied) {

        // Separate launches are needed because each infinite animateTo never returns, so in
        // sequence the scale would never start.
        coroutineScope.launch {
            animateRotation(appliedRotation)
        }


        coroutineScope.launch {
            animateScale(appliedScale)
        }

    } else {

        // Stopping first ends the loops; the snaps then restore rotation 0 and scale 1.
        appliedRotation.stop()
        appliedScale.stop()
        appliedRotation.snapTo(0f)
        appliedScale.snapTo(1f)

    }
}
