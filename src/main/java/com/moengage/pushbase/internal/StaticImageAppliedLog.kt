/*
 * Lazily builds a log message naming the payload's static image URL applied as a big picture.
 */
package com.moengage.pushbase.internal

import payload.NotificationPayload

internal class StaticImageAppliedLog(
    private val notificationPayload: NotificationPayload
) : () -> String {
    override fun invoke(): String = "buildImageNotification(): " +
            "Applied Big Picture with Image : ${notificationPayload.imageUrl}"
}
