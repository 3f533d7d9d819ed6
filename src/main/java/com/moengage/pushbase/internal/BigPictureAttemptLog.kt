/*
 * Lazily builds a fixed log message announcing an attempt to add the big picture style.
 */
package com.moengage.pushbase.internal

internal class BigPictureAttemptLog(
    private val mngBuilder: BigPictureNotificationBuilder
) : () -> String {
    override fun invoke(): String = "PushBase_9.1.0_BigPictureNotificationBuilder buildNotificationWithBigPicture: " +
            "Attempting to add big picture style."
}
