package com.solvofen.lumiapp.common.utils

import android.content.SharedPreferences
import kotlin.jvm.internal.FunctionReferenceImpl

/**
 * Reference to Editor.putString; a null value removes the key, and the same editor is returned for
 * chaining.
 */
internal object StringSetter : FunctionReferenceImpl(
    3,
    SharedPreferences.Editor::class.java,
    "putString",
    "putString(Ljava/lang/String;Ljava/lang/String;)Landroid/content/SharedPreferences\$Editor;",
    0
), (SharedPreferences.Editor, String?, String?) -> SharedPreferences.Editor {
    override fun invoke(
        editor: SharedPreferences.Editor,
        key: String?,
        value: String?
    ): SharedPreferences.Editor {
        return editor.putString(key, value)
    }
}
