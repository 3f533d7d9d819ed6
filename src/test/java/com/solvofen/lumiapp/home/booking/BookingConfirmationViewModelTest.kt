package com.solvofen.lumiapp.home.booking

import android.app.Application
import androidx.test.core.app.ApplicationProvider
import com.solvofen.lumiapp.R
import com.solvofen.lumiapp.common.network.Success
import com.solvofen.lumiapp.config.FirebaseRemoteConfigs
import com.solvofen.lumiapp.config.RemoteConfig
import com.solvofen.lumiapp.data.user.UserDataSource
import com.solvofen.lumiapp.home.booking.ui.BookingConfirmationSource
import com.solvofen.lumiapp.home.booking.ui.BookingConfirmationViewModel
import com.solvofen.lumiapp.idleUntil
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.robolectric.RobolectricTestRunner
import stubs.backend.LumiBackend

/**
 * Job 6: the confirmation (as the app's Koin definition builds its view model) loads the booking it is
 * opened for; a booking paid at checkout shows as paid, one paid at the branch as cash; a booking that
 * carries a flight code counts as submitted.
 */
@RunWith(RobolectricTestRunner::class)
class BookingConfirmationViewModelTest {
    private val app = ApplicationProvider.getApplicationContext<Application>()

    /** Runs [check] signed in against the backend stand-in, as the app's Koin definitions build the pieces. */
    private fun signedIn(check: () -> Unit) {
        val backend = LumiBackend.startLocal()
        try {
            val koin = GlobalContext.get()
            runBlocking {
                (koin.get<RemoteConfig>() as FirebaseRemoteConfigs).fetchConfigurations()
                koin.get<UserDataSource>().signInWithPhoneOrEmail(966, "501234567", null, "Secret#123") as Success
            }
            check()
        } finally {
            backend.stop()
        }
    }

    /** A confirmation view model opened for the booking [referenceNo], once its booking has loaded and [ready] holds. */
    private fun opened(referenceNo: String, source: BookingConfirmationSource, ready: (BookingConfirmationViewModel) -> Boolean = { true }) =
        GlobalContext.get().get<BookingConfirmationViewModel>().also { model ->
            model.loadOrder(referenceNo, source)
            idleUntil { model.order.value != null && ready(model) }
            assertEquals(referenceNo, model.order.value!!.referenceNo)
        }

    @Test
    fun theConfirmationLoadsItsBookingWithItsPaymentStatus() = signedIn {
        val paid = opened("LUMI5002", BookingConfirmationSource.Booking) { it.paymentStatusText.value != null }
        assertEquals(app.getString(R.string.finance_paid), paid.paymentStatusText.value)

        val atBranch = opened("LUMI5001", BookingConfirmationSource.MyBookings) { it.paymentStatusText.value != null }
        assertEquals(app.getString(R.string.cash), atBranch.paymentStatusText.value)
    }

    @Test
    fun aBookingThatCarriesAFlightCodeCountsAsSubmitted() = signedIn {
        val withCode = opened("LUMI5000", BookingConfirmationSource.MyBookings) { it.flightCodeSubmitted.value }
        val withoutCode = opened("LUMI5001", BookingConfirmationSource.MyBookings)
        assertTrue(withCode.flightCodeSubmitted.value)
        assertFalse(withoutCode.flightCodeSubmitted.value)
    }
}
