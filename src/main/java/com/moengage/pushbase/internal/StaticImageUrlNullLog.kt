/*
 * Lazily builds a fixed log message for a static image URL that is null or blank.
 */
package com.moengage.pushbase.internal

internal class StaticImageUrlNullLog(
    private val mngBuilder: BigPictureNotificationBuilder
) : () -> String {
    override fun invoke(): String = "PushBase_9.1.0_BigPictureNotificationBuilder applyImageStyleIfExists(): " +
            "Image Url is null or blank"
}
