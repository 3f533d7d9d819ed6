/*
 * Streams a preference into a ProducerScope. It registers a change listener, sends the current
 * value at once, then suspends until the channel closes and removes the listener.
 */
package com.solvofen.lumiapp.common.utils

import kotlinx.coroutines.channels.ProducerScope
import kotlinx.coroutines.channels.awaitClose

private class PreferenceFlowBlock<T : Any>(val property: PreferenceProperty<T>) {
    suspend operator fun ProducerScope<T>.invoke() {
        val listener =
            PreferenceChangeListener(
                property,
                this
            )
        property.preferences.registerOnSharedPreferenceChangeListener(listener)
        // Sent after the listener is registered, so a change made in between is not lost.
        trySend(property.getter(property.preferences, property.key, property.defaultValue))
        awaitClose {
            property.preferences.unregisterOnSharedPreferenceChangeListener(
                listener
            )
        }
    }
}
