package com.solvofen.lumiapp.common.utils

import android.content.SharedPreferences
import kotlin.jvm.internal.FunctionReferenceImpl

/**
 * Reference to SharedPreferences.getString; the result is nullable because a null defaultValue
 * comes back for a missing key.
 */
internal object StringGetter : FunctionReferenceImpl(
    3,
    SharedPreferences::class.java,
    "getString",
    "getString(Ljava/lang/String;Ljava/lang/String;)Ljava/lang/String;",
    0
), (SharedPreferences, String?, String?) -> String? {
    override fun invoke(
        preferences: SharedPreferences,
        key: String?,
        defaultValue: String?
    ): String? {
        return preferences.getString(key, defaultValue)
    }
}
