/*
 * Lazily builds a fixed log message stating that animated images are unsupported on the current
 * device maker.
 */
package com.moengage.pushbase.internal

internal class AnimatedImageUnsupportedOemLog(
    private val mngBuilder: BigPictureNotificationBuilder
) : () -> String {
    override fun invoke(): String = "PushBase_9.1.0_BigPictureNotificationBuilder applyAnimatedImageStyle(): " +
            "Animated Image not supported on current OEM"
}
