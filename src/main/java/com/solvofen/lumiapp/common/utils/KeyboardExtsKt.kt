package com.solvofen.lumiapp.common.utils

import android.content.Context
import android.view.View
import android.view.inputmethod.InputMethodManager

/** Focuses this view and opens the soft keyboard on it (the counterpart of `hideKeyboard`). */
fun View.showKeyboard() {
    requestFocus()
    val imm = context.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
    imm.showSoftInput(this, InputMethodManager.SHOW_IMPLICIT)
}
