/*
 * An input filter that stops a zero from being inserted at the very start of the field.
 */
package com.solvofen.lumiapp.common.utils

import android.text.InputFilter
import android.text.Spanned

class LeadingZeroInputFilter : InputFilter {
    override fun filter(
        source: CharSequence?,
        start: Int,
        end: Int,
        dest: Spanned?,
        dstart: Int,
        dend: Int
    ): CharSequence? {
        // Returning null keeps the edit as typed. Inserting "0" at position 1 of "1" is kept and
        // gives "10", and a deletion at the start has no first character, so it passes.
        return if (dstart == 0) {
            val firstChar = source?.getOrNull(0)
            if (firstChar == '0') {
                // If first char is 0 then reject filter
                ""
            } else null
        } else null
    }
}
