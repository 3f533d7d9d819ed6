/*
 * Lazy log message reporting the full-screen dimensions seen by the prepare listener, rendered
 * through the Dimensions value's own toString.
 */
package com.moengage.inapp.internal.engine.builder.nudges

import app.config.Dimensions

internal class OnPrepareFullscreenLog (
    private val builder: VideoNudgeBuilder,
    private val fullScreenDimension: Dimensions
) : () -> String {
    override fun invoke(): String {
        return "${builder.logTag} createView(): onPrepareListener(): fullscreen dimensions: $fullScreenDimension"
    }
}
