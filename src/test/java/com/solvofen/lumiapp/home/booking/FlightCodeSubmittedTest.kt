package com.solvofen.lumiapp.home.booking

import com.solvofen.lumiapp.common.ui.UiResult
import com.solvofen.lumiapp.home.booking.ui.isFlightCodeSubmitted
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test

/** Job 6, booking confirmation: the flight code counts as given once the booking carries it. */
class FlightCodeSubmittedTest {

    @Test
    fun aFlightCodeSetOnTheBackendMarksTheBookingAsSubmitted() {
        BookingBackendSession().use { session ->
            val order = session.signIn().bookings().first { it.flightNo.isNullOrBlank() }
            assertFalse(isFlightCodeSubmitted(UiResult.Success(order), UiResult.Empty))
            // Just added in this session: counts before the booking is loaded again.
            assertTrue(isFlightCodeSubmitted(UiResult.Success(order), UiResult.Success(Unit)))

            runBlocking { session.api.updateFlightDetails(order.referenceNo!!, "SV1234") }
            val reloaded = session.bookings().first { it.referenceNo == order.referenceNo }
            assertTrue(isFlightCodeSubmitted(UiResult.Success(reloaded), UiResult.Empty))
        }
    }
}
