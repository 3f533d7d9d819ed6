package com.solvofen.lumiapp.common.utils

import android.content.SharedPreferences
import kotlin.jvm.internal.FunctionReferenceImpl

/**
 * Reference to SharedPreferences.getLong taking three arguments; defaultValue is returned for a
 * missing key.
 */
internal object LongGetter : FunctionReferenceImpl(
    3,
    SharedPreferences::class.java,
    "getLong",
    "getLong(Ljava/lang/String;J)J",
    0
), (SharedPreferences, String?, Long) -> Long {
    override fun invoke(preferences: SharedPreferences, key: String?, defaultValue: Long): Long {
        return preferences.getLong(key, defaultValue)
    }
}
