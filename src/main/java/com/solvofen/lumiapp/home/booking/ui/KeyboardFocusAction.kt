/*
 * Turns a keyboard action into a focus change, choosing the move on each invocation from the fixed
 * kind value.
 */
package com.solvofen.lumiapp.home.booking.ui

import androidx.compose.foundation.text.KeyboardActionScope
import androidx.compose.ui.focus.FocusDirection
import androidx.compose.ui.focus.FocusManager

/**
 * Keyboard action: kind 0 moves focus down, any other kind clears focus.
 */
class KeyboardFocusAction(
    private val focusManager: FocusManager,
    private val kind: Int
) : (KeyboardActionScope) -> Unit {
    override fun invoke(scope: KeyboardActionScope) {
        when (kind) {
            0 -> focusManager.moveFocus(FocusDirection.Down)
            // Passing false leaves focus with any component that has captured it.
            1 -> focusManager.clearFocus(false)
            else -> focusManager.clearFocus(false)
        }
    }
}
