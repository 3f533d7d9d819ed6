/*
 * Runs the booking, extension and feedback repositories against the fixture's backend. Before each
 * test it signs in through UserRepositoryImpl with the fixture's session. Results are unwrapped by
 * casting to Success or Failure, so an unexpected outcome fails the test with a
 * ClassCastException.
 */
package com.solvofen.lumiapp.data

import com.solvofen.lumiapp.common.network.Failure
import com.solvofen.lumiapp.common.network.ServerError
import com.solvofen.lumiapp.common.network.Success
import com.solvofen.lumiapp.data.booking.BookingRemoteDataSource
import com.solvofen.lumiapp.data.booking.BookingRepositoryImpl
import com.solvofen.lumiapp.data.extension.ExtensionSummaryRepositoryImpl
import com.solvofen.lumiapp.data.feedback.FeedbackRemoteDataSource
import com.solvofen.lumiapp.data.feedback.FeedbackRepositoryImpl
import com.solvofen.lumiapp.data.models.OrderStatus
import com.solvofen.lumiapp.data.models.extension.ExtensionBreakdownRequest
import com.solvofen.lumiapp.data.user.UserRemoteDataSource
import com.solvofen.lumiapp.data.user.UserRepositoryImpl
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test

/** Jobs 6-7: my bookings, booking details, flight code, cancellation, extension price, feedback. */
class BookingsRepositoryTest {
    /**
     * JUnit makes a new instance for each test method, so each test gets its own backend and
     * session.
     */
    private val fx = BackendFixture()
    private val bookings = BookingRepositoryImpl(fx.dispatchers, BookingRemoteDataSource(fx.api))

    @Before
    fun signIn() = runBlocking {
        UserRepositoryImpl(fx.dispatchers, UserRemoteDataSource(fx.api), fx.session)
            .signInWithPhoneOrEmail(966, "501234567", null, "Secret#123") as Success
        Unit
    }

    @After
    fun tearDown() = fx.close()

    @Test
    fun theCustomersBookingsAreListedNewestFirstAndAnUpcomingOneIsCancelled() = runBlocking {
        val list = (bookings.getBookingList() as Success).data.data
        // The statuses are expected in exactly this order.
        assertEquals(listOf(OrderStatus.CREATED, OrderStatus.ONGOING, OrderStatus.COMPLETED), list.map { it.status })

        assertTrue(bookings.setFlightCode("LUMI5001", "SV1234") is Success)
        val details = (bookings.getBookingDetails("LUMI5001") as Success).data
        assertEquals("SV1234", details.flightNo)

        // The first reason the call returns is the one sent with the cancellation.
        val reason = (bookings.getUpcomingBookings() as Success).data.first()
        assertTrue(bookings.updateBooking("LUMI5001", reason.reason.toString()) is Success)
        assertEquals(OrderStatus.CANCELLED, (bookings.getBookingDetails("LUMI5001") as Success).data.status)
    }

    @Test
    fun anOngoingRentalIsPricedForItsExtensionButMayNotRunIntoTheNextBooking() = runBlocking {
        val extensions = ExtensionSummaryRepositoryImpl(fx.dispatchers, fx.api)
        // Drop-off in epoch seconds: the Date's milliseconds divided by 1000.
        val dropOff = (bookings.getBookingDetails("LUMI5002") as Success).data.getDropOffDate().time / 1000
        // Asks for drop-off plus 86400 seconds, so the expected extension is exactly one day of
        // 86400 seconds.
        val oneDay = (extensions.fetchExtensionBreakdown(ExtensionBreakdownRequest("AG-5002", (dropOff + 86400).toString(), "CUSTOMER")) as Success).data
        assertEquals(86400.0, oneDay.extensionDuration, 0.0)
        assertTrue(oneDay.dueAmount > 0)

        // Five days past drop-off, 432000 seconds later, is refused with server code BK3003.
        val tooLong = extensions.fetchExtensionBreakdown(ExtensionBreakdownRequest("AG-5002", (dropOff + 5 * 86400).toString(), "CUSTOMER"))
        assertEquals("BK3003", ((tooLong as Failure).throwable as ServerError).code)
    }

    @Test
    fun thePickupFeedbackQuestionsAreLoaded() = runBlocking {
        val questions = (FeedbackRepositoryImpl(fx.dispatchers, FeedbackRemoteDataSource(fx.api)).submitFeedback() as Success).data
        // Exactly one question has no parent.
        assertEquals(1, questions.count { it.parentId == null })
    }
}
