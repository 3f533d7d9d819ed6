/*
 * Lazily builds a fixed log message for an animated image URL that is null or blank.
 */
package com.moengage.pushbase.internal

internal class AnimatedImageUrlNullLog(
    private val mngBuilder: BigPictureNotificationBuilder
) : () -> String {
    override fun invoke(): String = "PushBase_9.1.0_BigPictureNotificationBuilder applyAnimatedImageStyle(): " +
            "Animated Image URL is null or blank."
}
