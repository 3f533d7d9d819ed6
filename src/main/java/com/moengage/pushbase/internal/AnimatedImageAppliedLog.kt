/*
 * Supplies, as a () -> String built only when invoked, the log message naming the payload's
 * animated image URL applied as a big picture.
 */
package com.moengage.pushbase.internal

import payload.NotificationPayload

internal class AnimatedImageAppliedLog(
    private val mngBuilder: BigPictureNotificationBuilder,
    private val notificationPayload: NotificationPayload
) : () -> String {
    override fun invoke(): String = "PushBase_9.1.0_BigPictureNotificationBuilder applyAnimatedImageStyle(): " +
            "Applied Big Picture with Animated Image : ${notificationPayload.animatedImageUrl}"
}
