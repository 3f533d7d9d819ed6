/*
 * Lazy log message noting that the video error listener dismisses this campaign, named by its ID.
 */
package com.moengage.inapp.internal.engine.builder.nudges

internal class ErrorDismissLog (private val builder: VideoNudgeBuilder) : () -> String {
    override fun invoke() = "${builder.logTag} createView(): onErrorListener(): dismiss ${builder.widgetBuilderMeta.widget.campaignId}"
}
