package com.solvofen.lumiapp.common.utils

import android.content.SharedPreferences
import kotlin.jvm.internal.FunctionReferenceImpl

/**
 * Reference to SharedPreferences.getInt taking three arguments; defaultValue is returned for a
 * missing key.
 */
internal object IntGetter : FunctionReferenceImpl(
    3,
    SharedPreferences::class.java,
    "getInt",
    "getInt(Ljava/lang/String;I)I",
    0
), (SharedPreferences, String?, Int) -> Int {
    override fun invoke(preferences: SharedPreferences, key: String?, defaultValue: Int): Int {
        return preferences.getInt(key, defaultValue)
    }
}
