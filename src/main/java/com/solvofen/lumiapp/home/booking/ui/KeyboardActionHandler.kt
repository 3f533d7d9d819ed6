/*
 * Keyboard action callback where kind 0 clears focus and any other kind moves focus down to the
 * next focusable element.
 */
package com.solvofen.lumiapp.home.booking.ui

import androidx.compose.foundation.text.KeyboardActionScope
import androidx.compose.ui.focus.FocusDirection
import androidx.compose.ui.focus.FocusManager

internal class KeyboardActionHandler(
    private val focusManager: FocusManager,
    private val kind: Int
) : (KeyboardActionScope) -> Unit {
    override fun invoke(scope: KeyboardActionScope) {
        when (kind) {
            // The false argument is the force flag, so clearing focus is not forced.
            0 -> focusManager.clearFocus(false)
            else -> focusManager.moveFocus(FocusDirection.Down)
        }
    }
}
