/*
 * Lazy log message reporting the error type and extra codes given to the video error listener at
 * construction.
 */
package com.moengage.inapp.internal.engine.builder.nudges

internal class ErrorTypeLog (
    private val builder: VideoNudgeBuilder,
    private val what: Int, private val extra: Int
) : () -> String {
    override fun invoke(): String {
        return "${builder.logTag} createView(): onErrorListener(): error type:$what, extra: $extra"
    }
}
