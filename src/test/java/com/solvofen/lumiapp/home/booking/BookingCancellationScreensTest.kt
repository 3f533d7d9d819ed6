package com.solvofen.lumiapp.home.booking

import android.os.Looper
import androidx.core.os.bundleOf
import androidx.navigation.fragment.NavHostFragment
import androidx.recyclerview.widget.RecyclerView
import com.solvofen.lumiapp.R
import com.solvofen.lumiapp.common.network.Success
import com.solvofen.lumiapp.config.FirebaseRemoteConfigs
import com.solvofen.lumiapp.config.RemoteConfig
import com.solvofen.lumiapp.data.booking.BookingApi
import com.solvofen.lumiapp.data.models.OrderStatus
import com.solvofen.lumiapp.data.user.UserDataSource
import com.solvofen.lumiapp.home.HomeActivity
import com.solvofen.lumiapp.home.booking.ui.BookingCancellationFragment
import com.solvofen.lumiapp.home.booking.ui.BookingCancellationReasonFragment
import com.solvofen.lumiapp.home.booking.ui.BookingConfirmationSource
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import stubs.backend.LumiBackend
import com.solvofen.lumiapp.idleUntil

/** Job 6 through its screens: cancel -> reason -> confirmation, and the booking is cancelled on the server. */
@RunWith(RobolectricTestRunner::class)
class BookingCancellationScreensTest {


    @Test
    fun aBookingIsCancelledFromTheCancelScreenThroughTheReasonScreen() {
        System.setProperty("lumi.appUpdates", "false") // Play's update service is not on this host
        val backend = LumiBackend.startLocal()
        try {
            val koin = GlobalContext.get()
            val order = runBlocking {
                (koin.get<RemoteConfig>() as FirebaseRemoteConfigs).fetchConfigurations()
                koin.get<UserDataSource>().signInWithPhoneOrEmail(966, "501234567", null, "Secret#123") as Success
                (koin.get<BookingApi>().getBookingDetails("LUMI5001") as Success).data
            }
            val controller = Robolectric.buildActivity(HomeActivity::class.java).setup()
            val activity = controller.get()
            shadowOf(Looper.getMainLooper()).idle()
            val host = activity.supportFragmentManager.findFragmentById(R.id.nav_host_fragment_activity_main) as NavHostFragment
            val nav = host.navController
            nav.navigate(R.id.bookingCancellationFragment, bundleOf("order" to order, "navigationSource" to BookingConfirmationSource.MyBookings))
            shadowOf(Looper.getMainLooper()).idle()

            val cancel = host.childFragmentManager.primaryNavigationFragment as BookingCancellationFragment
            cancel.binding!!.cancelButton.performClick()
            shadowOf(Looper.getMainLooper()).idle()
            assertEquals(R.id.bookingCancellationReasonFragment, nav.currentDestination?.id)

            // the reasons load from the server; picking the first and cancelling
            val reasons = host.childFragmentManager.primaryNavigationFragment as BookingCancellationReasonFragment
            val list: RecyclerView = reasons.binding!!.reasonList
            idleUntil { (list.adapter?.itemCount ?: 0) > 0 }
            // the first row, as the list's adapter builds and binds it
            @Suppress("UNCHECKED_CAST")
            val adapter = list.adapter as RecyclerView.Adapter<RecyclerView.ViewHolder>
            val row = adapter.createViewHolder(list, adapter.getItemViewType(0))
            adapter.bindViewHolder(row, 0)
            shadowOf(Looper.getMainLooper()).idle()
            row.itemView.performClick()
            shadowOf(Looper.getMainLooper()).idle()
            reasons.binding!!.cancelButton.performClick()
            idleUntil { nav.currentDestination?.id == R.id.bookingCancellationConfirmationFragment }

            val cancelled = runBlocking { (koin.get<BookingApi>().getBookingDetails("LUMI5001") as Success).data }
            assertEquals(OrderStatus.CANCELLED, cancelled.status)
            // closed, with the looper run so its window recomposer ends (a later Compose test waits on running ones)
            controller.pause().stop().destroy()
            shadowOf(Looper.getMainLooper()).idle()
        } finally {
            backend.stop()
            System.clearProperty("lumi.appUpdates")
        }
    }
}
