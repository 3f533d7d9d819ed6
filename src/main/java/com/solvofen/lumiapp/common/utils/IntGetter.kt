/*
 * Reads an Int preference as a function value, defaulting when the key is absent.
 */
package com.solvofen.lumiapp.common.utils

import android.content.SharedPreferences

internal object IntGetter : (SharedPreferences, String?, Int) -> Int {
    override fun invoke(preferences: SharedPreferences, key: String?, defaultValue: Int): Int {
        return preferences.getInt(key, defaultValue)
    }
}
