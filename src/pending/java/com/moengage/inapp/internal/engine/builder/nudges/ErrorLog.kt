/*
 * Lazy log message prefix for the video error listener, with no detail appended.
 */
package com.moengage.inapp.internal.engine.builder.nudges

internal class ErrorLog (private val builder: VideoNudgeBuilder) : () -> String {
    override fun invoke(): String  = "${builder.logTag} createView(): onErrorListener(): "
}
