/*
 * Text-change filter that calls the callback only if the raw input is within a length limit. Kind
 * 0 allows up to 100 characters unchanged, and any other kind allows 20 and keeps only letters and
 * digits.
 */
package com.solvofen.lumiapp.home.booking.ui

internal class InputSanitizer(
    private val kind: Int,
    private val callback: (String) -> Unit
) : (String) -> Unit {
    override fun invoke(s: String) {
        when (kind) {
            0 -> {
                // Input that is too long is dropped rather than truncated, and the callback is not
                // called.
                if (s.length <= 100) callback.invoke(s)
            }
            1 -> {
                // The limit applies before filtering, so with kind 1, "ab-12" passes the check and
                // forwards "ab12".
                if (s.length <= 20) callback.invoke(s.filter { char -> char.isLetterOrDigit() })
            }
            else -> {
                if (s.length <= 20) callback.invoke(s.filter { char -> char.isLetterOrDigit() })
            }
        }
    }
}
