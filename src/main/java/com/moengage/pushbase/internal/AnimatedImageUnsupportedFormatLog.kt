/*
 * Lazily builds the log text saying the payload's animated image URL is not in a supported format,
 * embedding that URL in the message.
 */
package com.moengage.pushbase.internal

import payload.NotificationPayload

internal class AnimatedImageUnsupportedFormatLog(
    private val mngBuilder: BigPictureNotificationBuilder,
    private val notificationPayload: NotificationPayload
) : () -> String {
    override fun invoke(): String = "PushBase_9.1.0_BigPictureNotificationBuilder applyAnimatedImageStyle(): " +
            "Animated Image URL is not in a supported format , ${notificationPayload.animatedImageUrl}"
}
