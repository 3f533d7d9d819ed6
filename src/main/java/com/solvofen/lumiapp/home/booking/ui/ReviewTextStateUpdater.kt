/*
 * Callback whose kind sets its role. Kind 0 forwards a String, then sets the untyped state to
 * CancelReview. Other kinds store a TextFieldValue in the state and pass it on.
 */
package com.solvofen.lumiapp.home.booking.ui

import androidx.compose.runtime.MutableState
import androidx.compose.ui.text.input.TextFieldValue

internal class ReviewTextStateUpdater(
    private val kind: Int,
    private val state: MutableState<Any?>,
    private val callback: (Any?) -> Unit
) : (Any?) -> Unit {
    override fun invoke(value: Any?) {
        when (kind) {
            0 -> {
                // The cast throws if the value is not a String, and the callback runs before the
                // step changes.
                callback.invoke(value as String)
                state.value = ReviewSteps.CancelReview
            }
            else -> {
                // The state is written first, so the callback receives the stored value.
                state.value = value as TextFieldValue
                callback.invoke(state.value as TextFieldValue)
            }
        }
    }
}
