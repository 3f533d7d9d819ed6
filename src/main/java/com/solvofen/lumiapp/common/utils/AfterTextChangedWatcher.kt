package com.solvofen.lumiapp.common.utils

import android.text.Editable
import android.text.TextWatcher

/** Gets the text after each change and the watcher itself, so it can detach. */
typealias AfterTextChangedCallback = (String, TextWatcher) -> Unit

class AfterTextChangedWatcher(val afterTextChanged: AfterTextChangedCallback):TextWatcher
{
    override fun afterTextChanged(s: Editable?) {
        // Passes this watcher along with the text; a null Editable arrives as the text "null".
        afterTextChanged.invoke(s.toString(),this)
    }

    override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
        //Not implemented
    }

    override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
        //Not implemented
    }
}
