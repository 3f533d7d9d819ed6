package com.solvofen.lumiapp.common.utils

import android.content.SharedPreferences
import kotlin.jvm.internal.FunctionReferenceImpl

/**
 * Reference to Editor.putLong taking three arguments; returns the same editor so writes chain
 * before apply or commit.
 */
internal object LongSetter : FunctionReferenceImpl(
    3,
    SharedPreferences.Editor::class.java,
    "putLong",
    "putLong(Ljava/lang/String;J)Landroid/content/SharedPreferences\$Editor;",
    0
), (SharedPreferences.Editor, String?, Long) -> SharedPreferences.Editor {
    override fun invoke(
        editor: SharedPreferences.Editor,
        key: String?,
        value: Long
    ): SharedPreferences.Editor {
        return editor.putLong(key, value)
    }
}
