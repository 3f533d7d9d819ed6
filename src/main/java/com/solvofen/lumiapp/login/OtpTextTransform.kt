/*
 * Maps a string StateFlow to a snapshot of its current value, read only when invoked, not
 * collected.
 */
package com.solvofen.lumiapp.login

import kotlinx.coroutines.flow.StateFlow

internal object OtpTextTransform : (StateFlow<String>) -> CharSequence {
    override operator fun invoke(it: StateFlow<String>): CharSequence = it.value
}
