/*
 * Builds, when invoked, a focus-change log message from the engine's logTag, the view id, hasFocus
 * and the id of the view findFocus returns, which is null when nothing there has focus.
 */
package com.moengage.inapp.internal.engine

import android.view.View

private class FocusChangedLog(
    private val engine: HtmlInAppViewEngine,
    private val view: View,
    private val hasFocus: Boolean
) : () -> String {
    override fun invoke(): String {
        return engine.logTag + " handleBackPress(): onFocusChanged() : id: " + view.id + " hasFocus:" + hasFocus +
            " focusId: " + view.findFocus()?.id
    }
}
