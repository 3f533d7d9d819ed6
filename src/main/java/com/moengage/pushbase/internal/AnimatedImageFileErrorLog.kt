/*
 * Lazily builds a log message from the given throwable's message, which prints as null when
 * absent.
 */
package com.moengage.pushbase.internal

internal class AnimatedImageFileErrorLog(
    private val mngBuilder: BigPictureNotificationBuilder,
    private val e: Throwable
) : () -> String {
    override fun invoke(): String =
        "PushBase_9.1.0_BigPictureNotificationBuilder  getAnimatedImageFile() : ${e.message}"
}
