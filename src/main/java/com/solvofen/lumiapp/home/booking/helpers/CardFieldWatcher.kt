/*
 * Formats a card number or expiry EditText as the user types, against a mask where 0 marks a digit
 * slot and other characters are separators. onTextChanged records the edit, then afterTextChanged
 * rebuilds the text from its digits and the mask. For card numbers, CardScheme also supplies the
 * trailing icon and the mask.
 */
package com.solvofen.lumiapp.home.booking.helpers

import android.text.Editable
import android.text.InputFilter
import android.widget.EditText
import com.solvofen.lumiapp.common.presentation.shared.BaseTextWatcher
import extensions.addInputFilter

class CardFieldWatcher(private val editText: EditText, private val isExpiryField: Boolean) :
    BaseTextWatcher() {
    private var isDeleting = false
    private var lastChangeStart = 0

    override fun afterTextChanged(s: Editable) {
        // The watcher is detached while editing so its own delete and insert calls don't re-enter
        // afterTextChanged, then reattached at the end.
        editText.removeTextChangedListener(this)
        val text = s.toString()

        val cardFormat = if (isExpiryField) {
            "00/00"
        } else {
            val cardScheme = CardScheme.fromCardNumber(text)
            editText.setCompoundDrawablesWithIntrinsicBounds(0, 0, cardScheme.iconResId, 0)
            cardScheme.cardFormat
        }

        editText.addInputFilter(InputFilter.LengthFilter(cardFormat.length))

        //fix space
        if (s.isNotEmpty()) {
            // Walks backward so deletions don't shift indices not yet visited. Backspacing over a
            // separator also drops the digit before it: deleting the space in 1234 5678 records
            // start 4, so the 4 goes and the result is 1235 678.
            for (i in s.length downTo 1) {
                val c: Char = s[i - 1]
                if (c.isDigit().not() || isDeleting && i == lastChangeStart && i < cardFormat.length && cardFormat[i].isDigit()
                        .not()
                ) {
                    s.delete(i - 1, i)
                }
            }
            // After typing 1234, a separator is inserted at index 4, right after the digits.
            for (i in 0..s.length) {
                if (i < cardFormat.length && cardFormat[i].isDigit().not()) {
                    s.insert(i, cardFormat[i].toString())
                }
            }
        }

        editText.addTextChangedListener(this)
    }

    override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {
        isDeleting = before == 1
        lastChangeStart = start
    }
}
