/*
 * Reads a nullable String preference, returning defaultValue, possibly null, when the key is
 * absent.
 */
package com.solvofen.lumiapp.common.utils

import android.content.SharedPreferences

internal object StringGetter : (SharedPreferences, String?, String?) -> String? {
    override fun invoke(
        preferences: SharedPreferences,
        key: String?,
        defaultValue: String?
    ): String? {
        return preferences.getString(key, defaultValue)
    }
}
