/*
 * Builds, when invoked, the back-button-pressed log message prefixed with the engine's logTag.
 */
package com.moengage.inapp.internal.engine

private class BackButtonPressedLog(private val engine: HtmlInAppViewEngine) : () -> String {
    override fun invoke(): String {
        return engine.logTag + " handleBackPress() : on back button pressed"
    }
}
