/*
 * Lazy log message stating that the video error listener is handling an error.
 */
package com.moengage.inapp.internal.engine.builder.nudges

internal class ErrorHandlingLog (private val builder: VideoNudgeBuilder) : () -> String {
    override fun invoke(): String {
        return "${builder.logTag} createView(): onErrorListener(): handling error"
    }
}
