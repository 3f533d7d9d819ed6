/*
 * Runs the cancellation flow through BookingCancellationReasonViewModel against the fixture's
 * backend, after the seeded customer signs in by password before each test. For each booking, the
 * test loads its details, hands the order to the view model, loads cancel reasons by order id and
 * picks the first. cancelBooking then sets a result, which is polled until it leaves Empty. The
 * booking already under way must fail and the other must succeed and read back as CANCELLED. The
 * confirmation view model then derives a zero paid amount and a zero refund from that cancelled
 * order. Polling drains the Robolectric main looper, so main-thread work gets to run.
 */
package com.solvofen.lumiapp.home.booking

import android.app.Application
import android.os.Looper
import androidx.test.core.app.ApplicationProvider
import com.solvofen.lumiapp.common.analytics.AnalyticsFlows
import com.solvofen.lumiapp.common.network.Success
import com.solvofen.lumiapp.common.ui.UiResult
import com.solvofen.lumiapp.data.BackendFixture
import com.solvofen.lumiapp.data.booking.BookingRemoteDataSource
import com.solvofen.lumiapp.data.booking.BookingRepositoryImpl
import com.solvofen.lumiapp.data.models.OrderStatus
import com.solvofen.lumiapp.data.user.UserRemoteDataSource
import com.solvofen.lumiapp.data.user.UserRepositoryImpl
import com.solvofen.lumiapp.home.booking.ui.BookingCancellationConfirmationViewModel
import com.solvofen.lumiapp.home.booking.ui.BookingCancellationReasonViewModel
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/** Job 6: cancel a booking (reason -> cancel) and show the refund on the confirmation. */
@RunWith(RobolectricTestRunner::class)
class BookingCancellationTest {
    private val fx = BackendFixture()
    private val bookings = BookingRepositoryImpl(fx.dispatchers, BookingRemoteDataSource(fx.api))
    private val app = ApplicationProvider.getApplicationContext<Application>()

    @Before
    fun signIn() = runBlocking {
        // Sign-in goes through the repository with the fixture's session; the cast makes setup
        // fail if it does not succeed.
        UserRepositoryImpl(fx.dispatchers, UserRemoteDataSource(fx.api), fx.session)
            .signInWithPhoneOrEmail(966, "501234567", null, "Secret#123") as Success
        // Without this, the method would return the cast result, and JUnit 4 rejects @Before
        // methods that are not void.
        Unit
    }

    @After
    fun tearDown() = fx.close()

    @Test
    fun aPayAtBranchBookingIsCancelledWithNothingToRefundAndAStartedRentalIsRefused() {
        val started = reasonsFor("LUMI5002")
        started.cancelBooking()
        // cancelResult starts as Empty, so waiting for any other value waits for the call's
        // outcome.
        awaitUntil { started.cancelResult.value !is UiResult.Empty }
        assertTrue(started.cancelResult.value is UiResult.Failure)

        val reasons = reasonsFor("LUMI5001")
        reasons.cancelBooking()
        awaitUntil { reasons.cancelResult.value !is UiResult.Empty }
        assertTrue(reasons.cancelResult.value is UiResult.Success)

        // Read again from the backend, so the status check reflects the server rather than the
        // view model.
        val cancelled = runBlocking { (bookings.getBookingDetails("LUMI5001") as Success).data }
        assertEquals(OrderStatus.CANCELLED, cancelled.status)
        val confirmation = BookingCancellationConfirmationViewModel(app, AnalyticsFlows())
        // pricing is taken before the order is set, and it must turn non-null once orderState
        // holds the cancelled order.
        val pricing = confirmation.pricing
        confirmation.orderState.value = cancelled
        awaitUntil { pricing.value != null }
        // For this pay-at-branch booking nothing was paid, so both amounts format as 0 SAR.
        assertEquals("0 SAR", pricing.value!!.totalPaid)
        assertEquals("0 SAR", pricing.value!!.totalRefund)
    }

    private fun reasonsFor(referenceNo: String): BookingCancellationReasonViewModel {
        val order = runBlocking { (bookings.getBookingDetails(referenceNo) as Success).data }
        val reasons = BookingCancellationReasonViewModel(app, bookings, AnalyticsFlows())
        // The order goes into orderState before the reasons load; cancelBooking later acts on this
        // order.
        reasons.orderState.value = order
        // Reasons are fetched by the order's id, not its reference number; !! fails if the loaded
        // order has no id.
        reasons.loadCancelReasons(order.id!!)
        awaitUntil { reasons.cancelReasons.value is UiResult.Success }
        reasons.selectCancelReason((reasons.cancelReasons.value as UiResult.Success).data.first())
        return reasons
    }

    private fun awaitUntil(condition: () -> Boolean) {
        // A ten-second cap; the loop ends early as soon as the condition holds.
        val end = System.currentTimeMillis() + 10_000
        while (!condition() && System.currentTimeMillis() < end) {
            // Each pass drains the main looper, then sleeps 10 ms so work on other threads can
            // post its result.
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(10)
        }
        // Checked again after the loop, so a timeout fails the test instead of returning silently.
        assertTrue(condition())
    }
}
