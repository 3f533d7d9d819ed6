package com.solvofen.lumiapp.common.utils

import android.text.Editable
import android.text.TextWatcher

class AfterTextChangedWatcher(val afterTextChanged: (String, TextWatcher) -> Unit):TextWatcher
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
