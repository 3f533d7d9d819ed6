package com.solvofen.lumiapp.common.utils

import android.content.SharedPreferences
import kotlin.jvm.internal.FunctionReferenceImpl

/**
 * Reference to SharedPreferences.getBoolean taking three arguments; defaultValue is returned when
 * the key is absent.
 */
internal object BooleanGetter : FunctionReferenceImpl(
    3,
    SharedPreferences::class.java,
    "getBoolean",
    "getBoolean(Ljava/lang/String;Z)Z",
    0
), (SharedPreferences, String?, Boolean) -> Boolean {
    override fun invoke(preferences: SharedPreferences, key: String?, defaultValue: Boolean): Boolean {
        return preferences.getBoolean(key, defaultValue)
    }
}
