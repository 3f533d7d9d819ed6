/*
 * Stages a Long preference and returns the same editor for chaining; apply or commit must follow.
 */
package com.solvofen.lumiapp.common.utils

import android.content.SharedPreferences

internal object LongSetter : (SharedPreferences.Editor, String?, Long) -> SharedPreferences.Editor {
    override fun invoke(
        editor: SharedPreferences.Editor,
        key: String?,
        value: Long
    ): SharedPreferences.Editor {
        return editor.putLong(key, value)
    }
}
