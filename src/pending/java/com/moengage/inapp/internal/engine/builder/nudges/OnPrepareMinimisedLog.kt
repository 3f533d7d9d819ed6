/*
 * Lazy log message reporting the minimised campaign view dimensions seen by the prepare listener.
 */
package com.moengage.inapp.internal.engine.builder.nudges

import app.config.Dimensions

internal class OnPrepareMinimisedLog (
    private val builder: VideoNudgeBuilder,
    private val campaignViewDimension: Dimensions
) : () -> String {
    override fun invoke(): String{
        return "${builder.logTag} createView(): onPrepareListener(): minimised dimensions: $campaignViewDimension"
    }
}
