/*
 * A delegated property over one SharedPreferences key. Each read calls the stored getter, each
 * write goes through an editor with the stored setter, and asFlow turns later changes of the key
 * into a Flow via PreferenceChangeListener. Nothing is cached, so a write made elsewhere to the
 * same key is seen on the next read.
 */
package com.solvofen.lumiapp.common.utils

import android.content.SharedPreferences
import kotlin.properties.ReadWriteProperty
import kotlin.reflect.KProperty
import kotlinx.coroutines.channels.awaitClose
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.callbackFlow

class PreferenceProperty<T>(
    val preferences: SharedPreferences, val key: String,
    val defaultValue: T,
    val getter: SharedPreferences.(String, T) -> T,
    val setter: SharedPreferences.Editor.(String, T) -> SharedPreferences.Editor
) : ReadWriteProperty<Any, T> {
    override operator fun getValue(thisRef: Any, property: KProperty<*>): T =
        preferences.getter(key, defaultValue)

    override operator fun setValue(thisRef: Any, property: KProperty<*>, value: T) {
        preferences.edit().run {
            // apply updates the in-memory values at once and writes to disk in the background, so
            // a read right after the assignment already sees the new value.
            setter(key, value).apply()
        }
    }

    /**
     * The flow emits only changes made after collection starts, not the current value.
     */
    fun asFlow(): Flow<T> = callbackFlow {
        val listener = PreferenceChangeListener(this@PreferenceProperty, this)
        preferences.registerOnSharedPreferenceChangeListener(listener)
        // Unregistering on close ties the listener's lifetime to the collector. The local
        // reference also keeps the listener reachable while the coroutine is suspended, which
        // matters because SharedPreferences holds listeners weakly.
        awaitClose { preferences.unregisterOnSharedPreferenceChangeListener(listener) }
    }
}
