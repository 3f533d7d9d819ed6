/*
 * Builds, when invoked, the bare onKey log prefix from the engine's logTag.
 */
package com.moengage.inapp.internal.engine

private class KeyHandlerLog(private val engine: HtmlInAppViewEngine) : () -> String {
    override fun invoke(): String {
        return engine.logTag + " handleBackPress(): onKey() : "
    }
}
