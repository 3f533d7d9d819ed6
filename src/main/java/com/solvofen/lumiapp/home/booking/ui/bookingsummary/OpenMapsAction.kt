package com.solvofen.lumiapp.home.booking.ui.bookingsummary

import com.solvofen.lumiapp.common.base.UiEvent

/**
 * Event to open a location in a maps application.
 *
 * @property label The label for the location.
 * @property directions The [BookingSummaryDirections] containing the destination details.
 */
class OpenMapsAction(
    val label: String,
    val directions: BookingSummaryDirections,
) : UiEvent {
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is OpenMapsAction) return false

        if (label != other.label) return false
        // Directions use data-class equality, so equal coordinates or equal profile strings match
        // across instances.
        if (directions != other.directions) return false

        return true
    }

    override fun hashCode(): Int {
        var result = label.hashCode()
        // Built from the same two fields as equals, so equal events hash equally.
        result = 31 * result + directions.hashCode()
        return result
    }

    override fun toString(): String {
        return "OpenMapsIntent(label=$label, directions=$directions)"
    }
}
