/*
 * Signs in through BookingBackendSession, takes the first booking with a null or empty extension
 * list, and hands it to ExtendedBookingHistoryViewModel. It then checks that the derived history
 * is empty and that the drop-off branch is the booking's own.
 */
package com.solvofen.lumiapp.home.booking

import android.os.Looper
import androidx.test.core.app.ApplicationProvider
import com.solvofen.lumiapp.home.booking.ui.bookingsummary.extension.ExtendedBookingHistoryViewModel
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/** Job 6: the extension history of a booking loaded from the backend. */
@RunWith(RobolectricTestRunner::class)
class ExtendedBookingHistoryViewModelTest {

    @Test
    fun aBookingNeverExtendedHasAnEmptyHistoryAndItsOwnDropOffBranch() {
        // use closes the session after the block, also when an assertion fails.
        BookingBackendSession().use { session ->
            val order = session.signIn().bookings().first { it.bookingExtension?.extensionList.isNullOrEmpty() }
            val viewModel = ExtendedBookingHistoryViewModel(ApplicationProvider.getApplicationContext())
            val history = viewModel.extensionHistory
            val dropOff = viewModel.dropOffBranch
            assertNull(dropOff.value)

            // Derived values update only after the main looper is idled.
            viewModel.orderState.value = order
            shadowOf(Looper.getMainLooper()).idle()

            assertEquals(emptyList<Any>(), history.value)
            assertEquals(order.dropOffBranch?.id, dropOff.value?.id)
        }
    }
}
