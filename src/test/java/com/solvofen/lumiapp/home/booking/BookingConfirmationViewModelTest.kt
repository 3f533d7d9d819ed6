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
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.robolectric.RobolectricTestRunner
import stubs.backend.LumiBackend

/**
 * Job 6: the confirmation (as the app's Koin definition builds its view model) loads the booking it is
 * opened for; a booking paid at checkout shows as paid, one paid at the branch as cash.
 */
@RunWith(RobolectricTestRunner::class)
class BookingConfirmationViewModelTest {
    private val app = ApplicationProvider.getApplicationContext<Application>()

    @Test
    fun theConfirmationLoadsItsBookingWithItsPaymentStatus() {
        val backend = LumiBackend.startLocal()
        try {
            val koin = GlobalContext.get()
            runBlocking {
                (koin.get<RemoteConfig>() as FirebaseRemoteConfigs).fetchConfigurations()
                koin.get<UserDataSource>().signInWithPhoneOrEmail(966, "501234567", null, "Secret#123") as Success
            }

            val paid = koin.get<BookingConfirmationViewModel>()
            val paidText = paid.paymentStatusText
            paid.loadOrder("LUMI5002", BookingConfirmationSource.Booking)
            idleUntil { paid.order.value != null && paidText.value != null }
            assertEquals("LUMI5002", paid.order.value!!.referenceNo)
            assertEquals(app.getString(R.string.finance_paid), paidText.value)

            val atBranch = koin.get<BookingConfirmationViewModel>()
            val atBranchText = atBranch.paymentStatusText
            atBranch.loadOrder("LUMI5001", BookingConfirmationSource.MyBookings)
            idleUntil { atBranch.order.value != null && atBranchText.value != null }
            assertEquals("LUMI5001", atBranch.order.value!!.referenceNo)
            assertEquals(app.getString(R.string.cash), atBranchText.value)
        } finally {
            backend.stop()
        }
    }
}
