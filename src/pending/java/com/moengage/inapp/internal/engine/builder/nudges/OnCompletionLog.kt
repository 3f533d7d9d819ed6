/*
 * Lazy log message prefix for the video completion callback, tagged with the builder's log tag.
 */
package com.moengage.inapp.internal.engine.builder.nudges

internal class OnCompletionLog (
    private val builder: VideoNudgeBuilder
) : () -> String {
    override fun invoke(): String {
        return "${builder.logTag} createView(): setOnCompletion(): "
    }
}
