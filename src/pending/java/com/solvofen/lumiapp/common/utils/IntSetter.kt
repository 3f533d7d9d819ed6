package com.solvofen.lumiapp.common.utils

import android.content.SharedPreferences
import kotlin.jvm.internal.FunctionReferenceImpl

/**
 * Reference to Editor.putInt taking three arguments; returns the same editor so writes chain
 * before apply or commit.
 */
internal object IntSetter : FunctionReferenceImpl(
    3,
    SharedPreferences.Editor::class.java,
    "putInt",
    "putInt(Ljava/lang/String;I)Landroid/content/SharedPreferences\$Editor;",
    0
), (SharedPreferences.Editor, String?, Int) -> SharedPreferences.Editor {
    override fun invoke(
        editor: SharedPreferences.Editor,
        key: String?,
        value: Int
    ): SharedPreferences.Editor {
        return editor.putInt(key, value)
    }
}
