package com.solvofen.lumiapp.home.booking

import android.view.View
import androidx.core.os.bundleOf
import androidx.fragment.app.DialogFragment
import androidx.navigation.fragment.NavHostFragment
import app.databinding.BookingSummaryBinding2
import com.solvofen.lumiapp.R
import com.solvofen.lumiapp.common.utils.formatPrice
import com.solvofen.lumiapp.config.FirebaseRemoteConfigs
import com.solvofen.lumiapp.config.RemoteConfig
import com.solvofen.lumiapp.data.models.CheckoutRequest
import com.solvofen.lumiapp.data.models.PaymentType
import com.solvofen.lumiapp.data.models.extension.ExtensionBreakdownRequest
import com.solvofen.lumiapp.home.booking.ui.bookingsummary.BookingSummaryFragment
import com.solvofen.lumiapp.idleUntil
import com.solvofen.lumiapp.openAppGraph
import com.solvofen.lumiapp.semanticsNodes
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.robolectric.RobolectricTestRunner
import java.text.SimpleDateFormat
import java.util.Locale
import java.util.TimeZone

/**
 * Job 6: the booking summary shows a booking's branches and price; a booking extended once shows
 * "extension history", which opens the sheet listing the extension with its date and amount.
 */
@RunWith(RobolectricTestRunner::class)
class BookingSummaryScreenTest {

    @Test
    fun anExtendedBookingsSummaryOpensItsExtensionHistory() {
        BookingBackendSession().use { session ->
            session.signIn()
            // the customer extends the ongoing booking by a day and pays at the branch
            val booked = session.bookings().first { it.referenceNo == "LUMI5002" }
            runBlocking {
                val newDropOff = (booked.getDropOffDate().time + 24 * 3600 * 1000L) / 1000
                val breakdown = session.api.calculateExtensionBreakdown(
                    ExtensionBreakdownRequest(booked.agreementDetails!!.agreementNo!!, newDropOff.toString())
                ).body()!!
                session.api.submitExtensionPayment(emptyMap(), breakdown.extensionId, CheckoutRequest(PaymentType.PAY_AT_BRANCH))
            }
            val order = session.bookings().first { it.referenceNo == "LUMI5002" }
            // the splash fetches the remote configuration before any screen opens
            runBlocking { (GlobalContext.get().get<RemoteConfig>() as FirebaseRemoteConfigs).fetchConfigurations() }
            val extension = order.bookingExtension!!.extensionList!!.single()

            val (activity, nav) = openAppGraph(R.id.bookingSummaryFragment, bundleOf("order" to order))
            val host = activity.supportFragmentManager.primaryNavigationFragment as NavHostFragment
            idleUntil { host.childFragmentManager.primaryNavigationFragment is BookingSummaryFragment }
            val summary = host.childFragmentManager.primaryNavigationFragment as BookingSummaryFragment
            val binding = summary.binding as BookingSummaryBinding2
            idleUntil { binding.extensionHistoryText.visibility == View.VISIBLE }

            // the booking's branches and its total price
            assertEquals(order.pickupBranch!!.displayTitle(), binding.pickupBranchText.text.toString())
            assertEquals(order.dropOffBranch!!.displayTitle(), binding.dropOffBranchText.text.toString())
            assertTrue(binding.totalPriceText.text.isNotBlank())

            binding.extensionHistoryText.performClick()
            idleUntil { nav.currentDestination?.id == R.id.extensionHistory }
            idleUntil { host.childFragmentManager.fragments.any { it is DialogFragment && it.dialog?.isShowing == true } }
            val sheet = host.childFragmentManager.fragments.filterIsInstance<DialogFragment>().single()
            val day = SimpleDateFormat("dd MMM yyyy", Locale.getDefault()).apply {
                timeZone = TimeZone.getTimeZone(order.dropOffBranch?.timeZone ?: "Asia/Riyadh")
            }.format(extension.createdOnDate)
            val expected = listOf(
                activity.getString(R.string.extended_on_date, day),
                formatPrice(activity, extension.totalAmount, extension.currency),
            )
            idleUntil {
                val texts = semanticsNodes(sheet.dialog!!.window!!.decorView)
                    .flatMap { it.config.getOrNull(SemanticsProperties.Text).orEmpty().map { t -> t.text } }
                texts.containsAll(expected)
            }
        }
    }
}
