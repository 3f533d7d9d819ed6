/*
 * Stages a Boolean preference on an editor and returns that editor; nothing persists until apply
 * or commit.
 */
package com.solvofen.lumiapp.common.utils

import android.content.SharedPreferences

internal object BooleanSetter : (SharedPreferences.Editor, String?, Boolean) -> SharedPreferences.Editor {
    override fun invoke(
        editor: SharedPreferences.Editor,
        key: String?,
        value: Boolean
    ): SharedPreferences.Editor {
        return editor.putBoolean(key, value)
    }
}
