/*
 * Lazily builds the fixed log text reporting that the animated image URL could not be fetched.
 */
package com.moengage.pushbase.internal

internal class AnimatedImageFetchFailedLog(
    private val mngBuilder: BigPictureNotificationBuilder
) : () -> String {
    override fun invoke(): String = "PushBase_9.1.0_BigPictureNotificationBuilder applyAnimatedImageStyle():  " +
            "Cannot fetch animated image url"
}
