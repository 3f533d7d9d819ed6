/*
 * Stages a String preference and returns the editor; per SharedPreferences, a null value removes
 * the key.
 */
package com.solvofen.lumiapp.common.utils

import android.content.SharedPreferences

internal object StringSetter : (SharedPreferences.Editor, String?, String?) -> SharedPreferences.Editor {
    override fun invoke(
        editor: SharedPreferences.Editor,
        key: String?,
        value: String?
    ): SharedPreferences.Editor {
        return editor.putString(key, value)
    }
}
