/*
 * Reads a Long preference as a function value, defaulting when the key is absent.
 */
package com.solvofen.lumiapp.common.utils

import android.content.SharedPreferences

internal object LongGetter : (SharedPreferences, String?, Long) -> Long {
    override fun invoke(preferences: SharedPreferences, key: String?, defaultValue: Long): Long {
        return preferences.getLong(key, defaultValue)
    }
}
