/*
 * Bridges SharedPreferences change callbacks into a coroutine channel for one PreferenceProperty,
 * sending a freshly read value each time its key changes.
 */
package com.solvofen.lumiapp.common.utils

import android.content.SharedPreferences
import kotlinx.coroutines.channels.SendChannel

class PreferenceChangeListener<T>(
    val preferenceProperty: PreferenceProperty<T>,
    val changeChannel: SendChannel<T>
) : SharedPreferences.OnSharedPreferenceChangeListener {
    override fun onSharedPreferenceChanged(sharedPreferences: SharedPreferences?, key: String?) {
        // Changes to other keys are ignored, and a null key never matches. The value is read
        // through the property's own preferences and getter, so a removed key sends the default.
        if (key == preferenceProperty.key) {
            val newValue = preferenceProperty.getter(
                preferenceProperty.preferences,
                preferenceProperty.key,
                preferenceProperty.defaultValue
            )
            // trySend does not suspend inside the callback, and its result is not checked, so a
            // value the channel cannot accept is not delivered.
            changeChannel.trySend(newValue)
        }
    }
}
