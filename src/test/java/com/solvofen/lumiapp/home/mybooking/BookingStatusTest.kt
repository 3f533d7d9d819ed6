/*
 * Builds Order objects from JSON with Gson, each with the reference "q2_42" and an optional
 * status, and checks the localStatus the model derives from them.
 */
package com.solvofen.lumiapp.home.mybooking

import com.google.gson.Gson
import com.solvofen.lumiapp.data.models.Order
import com.solvofen.lumiapp.data.models.OrderLocalStatus
import org.junit.Assert.assertEquals
import org.junit.Test

/** Booking status rules the my-bookings list rests on, for bookings that carry their own status ("q2_"). */
class BookingStatusTest {

    private fun order(status: String?): Order {
        // For "CREATED" the JSON becomes {"referenceNo":"q2_42","status":"CREATED"}; for null the
        // status field is left out entirely.
        val statusField = status?.let { ""","status":"$it"""" } ?: ""
        return Gson().fromJson("""{"referenceNo":"q2_42"$statusField}""", Order::class.java)
    }

    @Test
    fun createdBookingIsUpcoming() {
        assertEquals(OrderLocalStatus.UPCOMING, order("CREATED").localStatus)
    }

    @Test
    fun noShowStaysNoShow() {
        assertEquals(OrderLocalStatus.NO_SHOW, order("NO_SHOW").localStatus)
    }

    @Test
    fun missingStatusCountsAsCancelled() {
        // An Order whose JSON has no status field maps to CANCELLED.
        assertEquals(OrderLocalStatus.CANCELLED, order(null).localStatus)
    }
}
