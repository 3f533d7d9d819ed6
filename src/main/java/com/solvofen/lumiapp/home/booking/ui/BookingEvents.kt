package com.solvofen.lumiapp.home.booking.ui

import com.solvofen.lumiapp.common.analytics.Event

/** Analytics events of a booking's confirmation screen. */
object BookingEvents {
    /** A flight code was added to the booking [displayId] shows. */
    fun flightCodeAdded(displayId: String?) = Event("flight_code_added", hashMapOf("reservation_number" to displayId.orEmpty()))
}
