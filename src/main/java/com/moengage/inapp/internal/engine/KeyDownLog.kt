/*
 * Builds, when invoked, a key log message holding the engine's logTag, the key code and the
 * event's action value.
 */
package com.moengage.inapp.internal.engine

import android.view.KeyEvent

private class KeyDownLog(private val engine: HtmlInAppViewEngine, private val keyCode: Int, private val event: KeyEvent) : () -> String {
    override fun invoke(): String {
        return engine.logTag + " handleBackPress() : onKey() : " + keyCode + " " + event.action
    }
}
