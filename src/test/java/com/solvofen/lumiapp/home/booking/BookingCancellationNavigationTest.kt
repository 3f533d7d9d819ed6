package com.solvofen.lumiapp.home.booking

import com.solvofen.lumiapp.home.booking.ui.BookingCancellationReasonFragmentArgs
import com.solvofen.lumiapp.home.booking.ui.BookingCancellationToReasonAction
import com.solvofen.lumiapp.home.booking.ui.BookingConfirmationSource
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** Job 6: cancelling a booking goes on to the reason screen with that booking. */
@RunWith(RobolectricTestRunner::class)
class BookingCancellationNavigationTest {

    @Test
    fun theReasonScreenReceivesTheBookingBeingCancelled() {
        BookingBackendSession().use { session ->
            val order = session.signIn().bookings().first()

            val action = BookingCancellationToReasonAction(order, BookingConfirmationSource.MyBookings)
            val args = BookingCancellationReasonFragmentArgs.fromBundle(action.arguments)

            assertEquals(order.referenceNo, args.order.referenceNo)
            assertEquals(BookingConfirmationSource.MyBookings, args.navigationSource)
        }
    }
}
