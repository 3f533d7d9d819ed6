/*
 * Lets subclasses implement TextWatcher without writing beforeTextChanged, which does nothing
 * here.
 */
package com.solvofen.lumiapp.common.presentation.shared

import android.text.TextWatcher

abstract class BaseTextWatcher : TextWatcher{
    override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {       }
}
