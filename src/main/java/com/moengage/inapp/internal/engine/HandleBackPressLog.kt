/*
 * Builds, when invoked, the bare handleBackPress log prefix from the engine's logTag.
 */
package com.moengage.inapp.internal.engine

private class HandleBackPressLog(private val engine: HtmlInAppViewEngine) : () -> String {
    override fun invoke(): String {
        return engine.logTag + " handleBackPress() : "
    }
}
