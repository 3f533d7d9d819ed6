package com.solvofen.lumiapp.common.utils

import android.content.SharedPreferences
import kotlin.jvm.internal.FunctionReferenceImpl

/**
 * Reference to Editor.putBoolean taking three arguments; returns the same editor, and nothing is
 * stored until apply or commit.
 */
internal object BooleanSetter : FunctionReferenceImpl(
    3,
    SharedPreferences.Editor::class.java,
    "putBoolean",
    "putBoolean(Ljava/lang/String;Z)Landroid/content/SharedPreferences\$Editor;",
    0
), (SharedPreferences.Editor, String?, Boolean) -> SharedPreferences.Editor {
    override fun invoke(
        editor: SharedPreferences.Editor,
        key: String?,
        value: Boolean
    ): SharedPreferences.Editor {
        return editor.putBoolean(key, value)
    }
}
