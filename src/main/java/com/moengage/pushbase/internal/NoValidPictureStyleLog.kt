/*
 * Lazily builds a fixed log message reporting that no valid image style was found.
 */
package com.moengage.pushbase.internal

internal class NoValidPictureStyleLog(
    private val mngBuilder: BigPictureNotificationBuilder
) : () -> String {
    override fun invoke(): String = "PushBase_9.1.0_BigPictureNotificationBuilder buildNotificationWithBigPicture: " +
            "No valid image style found."
}
