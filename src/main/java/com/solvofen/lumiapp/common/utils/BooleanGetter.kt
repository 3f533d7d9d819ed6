/*
 * Reads a Boolean preference as a function value, returning defaultValue when the key is absent.
 */
package com.solvofen.lumiapp.common.utils

import android.content.SharedPreferences

internal object BooleanGetter : (SharedPreferences, String?, Boolean) -> Boolean {
    override fun invoke(preferences: SharedPreferences, key: String?, defaultValue: Boolean): Boolean {
        return preferences.getBoolean(key, defaultValue)
    }
}
