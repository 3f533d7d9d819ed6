/*
 * Writes a callback argument into a Compose MutableState: kind 0 stores it as a String, and every
 * other kind treats it as LayoutCoordinates and stores its window-space bounds as a Rect.
 */
package com.solvofen.lumiapp.home.booking.ui

import androidx.compose.runtime.MutableState
import androidx.compose.ui.geometry.Rect
import androidx.compose.ui.layout.LayoutCoordinates
import androidx.compose.ui.layout.boundsInWindow

class StateUpdater(val kind: Int, val state: MutableState<*>) : (Any) -> Unit {
    @Suppress("UNCHECKED_CAST")
    override fun invoke(value: Any) {
        when (kind) {
            0 -> (state as MutableState<String?>).value = value as String
            else -> (state as MutableState<Rect?>).value = value.let { coordinates -> (coordinates as LayoutCoordinates).boundsInWindow() }
        }
    }
}
