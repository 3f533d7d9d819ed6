/*
 * Stages an Int preference and returns the same editor for chaining; apply or commit must follow.
 */
package com.solvofen.lumiapp.common.utils

import android.content.SharedPreferences

internal object IntSetter : (SharedPreferences.Editor, String?, Int) -> SharedPreferences.Editor {
    override fun invoke(
        editor: SharedPreferences.Editor,
        key: String?,
        value: Int
    ): SharedPreferences.Editor {
        return editor.putInt(key, value)
    }
}
