/*
 * Opens the booking summary through the app's navigation graph with openAppGraph, for orders
 * loaded from a signed-in BookingBackendSession. It checks the screen through its view binding and
 * its Compose semantics. One test first extends a booking through the API, paid at the branch,
 * then checks the Book and Extend tabs and the extension history sheet. Another reaches the
 * summary from the driver summary's details link. Two check loyalty display: rewards under a
 * remote config read from a temporary file, and a program handed in as loyaltySummary. bookPage
 * waits for the tab pager to create the Book page before any binding is read.
 */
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
import com.solvofen.lumiapp.home.booking.ui.bookingsummary.BookingSummaryExtendedFragment
import com.solvofen.lumiapp.home.booking.ui.bookingsummary.BookingSummaryFragment
import com.solvofen.lumiapp.home.booking.ui.bookingsummary.BookingSummaryTabsFragment
import com.solvofen.lumiapp.data.models.Branch
import com.solvofen.lumiapp.fetchNow
import com.solvofen.lumiapp.idleUntil
import com.solvofen.lumiapp.openAppGraph
import com.solvofen.lumiapp.semanticsNodes
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.compose.ui.test.onNodeWithText
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.robolectric.RobolectricTestRunner
import com.google.firebase.remoteconfig.FirebaseRemoteConfig
import com.solvofen.lumiapp.common.ui.LoyaltyProgramClientConfig
import com.solvofen.lumiapp.data.models.PromotionType
import com.solvofen.lumiapp.home.booking.ui.LoyaltyProgramSummary
import androidx.compose.ui.semantics.SemanticsActions
import java.io.File
import java.text.SimpleDateFormat
import java.util.Locale
import java.util.TimeZone
import com.solvofen.lumiapp.tap
import com.solvofen.lumiapp.click

/**
 * Job 6: the booking summary (opened from the driver summary's booking details; tabs Book and Extend) shows a booking's branches and price; a booking extended once shows
 * "extension history", which opens the sheet listing the extension with its date and amount (as its Extend tab does); the summary lists the loyalty rewards the booking
 * earns (each program switched on in the remote config, with its points), and a reward's info opens the program's sheet.
 */
@RunWith(RobolectricTestRunner::class)
class BookingSummaryScreenTest {

    @Test
    fun anExtendedBookingsSummaryOpensItsExtensionHistory() {
        // use() closes the session, and so stops the backend, even when an assertion fails.
        BookingBackendSession().use { session ->
            session.signIn()
            // the customer extends the ongoing booking by a day and pays at the branch
            val booked = session.bookings().first { it.referenceNo == "LUMI5002" }
            runBlocking {
                // Moves the drop-off one day later in milliseconds, then divides by 1000 to get
                // epoch seconds, which are sent as a string.
                val newDropOff = (booked.getDropOffDate().time + 24 * 3600 * 1000L) / 1000
                // The breakdown's extensionId is what the payment call below takes.
                val breakdown = session.api.calculateExtensionBreakdown(
                    ExtensionBreakdownRequest(booked.agreementDetails!!.agreementNo!!, newDropOff.toString())
                ).body()!!
                // Pays the extension with PAY_AT_BRANCH and an empty header map.
                session.api.submitExtensionPayment(emptyMap(), breakdown.extensionId, CheckoutRequest(PaymentType.PAY_AT_BRANCH))
            }
            // The bookings are read again, so this order carries the new extension.
            val order = session.bookings().first { it.referenceNo == "LUMI5002" }
            // the splash fetches the remote configuration before any screen opens
            runBlocking { (GlobalContext.get().get<RemoteConfig>() as FirebaseRemoteConfigs).fetchConfigurations() }
            // single() fails the test unless exactly one extension was recorded.
            val extension = order.bookingExtension!!.extensionList!!.single()

            // as the confirmation opens it for an extended booking
            val (activity, nav) = openAppGraph(R.id.bookingSummaryFragment, bundleOf("order" to order, "loyaltySummary" to null, "isBookingExtended" to true))
            // The activity's primary fragment is the nav host, and its children hold the summary
            // tabs.
            val host = activity.supportFragmentManager.primaryNavigationFragment as NavHostFragment
            val summary = bookPage(host)
            val binding = summary.binding as BookingSummaryBinding2
            // Waits until the history link shows before any other view is read.
            idleUntil { binding.extensionHistoryText.visibility == View.VISIBLE }

            // the booking's branches and its total price
            assertEquals(order.pickupBranch!!.displayTitle(), binding.pickupBranchText.text.toString())
            assertEquals(order.dropOffBranch!!.displayTitle(), binding.dropOffBranchText.text.toString())
            // Only checked to be non-blank, since the formatted total depends on the booking's
            // price.
            assertTrue(binding.totalPriceText.text.isNotBlank())

            // the extension's row, its date in the given branch's time
            fun expected(branch: Branch?) = listOf(
                activity.getString(R.string.extended_on_date, SimpleDateFormat("dd MMM yyyy", Locale.getDefault()).apply {
                    // Uses the branch's time zone, or Asia/Riyadh when the branch or its zone is
                    // null, so the date is printed as the screen prints it for that branch.
                    timeZone = TimeZone.getTimeZone(branch?.timeZone ?: "Asia/Riyadh")
                }.format(extension.createdOnDate)),
                formatPrice(activity, extension.totalAmount, extension.currency),
            )
            // Flattens the Text values of every semantics node under a view into plain strings, so
            // Compose content can be matched by text.
            fun texts(view: View) = semanticsNodes(view).flatMap { it.config.getOrNull(SemanticsProperties.Text).orEmpty().map { t -> t.text } }

            // the summary's tabs: Book, and Extend listing the extension (dated at the pick-up branch)
            val tabs = (host.childFragmentManager.primaryNavigationFragment as BookingSummaryTabsFragment).binding!!
            // Exactly two tabs, Book then Extend, in that order.
            assertEquals(listOf(activity.getString(R.string.book), activity.getString(R.string.extend)),
                (0 until tabs.tabs.tabCount).map { tabs.tabs.getTabAt(it)!!.text.toString() })
            // Selecting tab 1 moves the pager; the Extend page is then waited for until the pager
            // has created its view.
            tabs.tabs.getTabAt(1)!!.select()
            idleUntil { tabs.pager.currentItem == 1 }
            val tabsFragments = (host.childFragmentManager.primaryNavigationFragment as BookingSummaryTabsFragment).childFragmentManager
            idleUntil { tabsFragments.fragments.any { it is BookingSummaryExtendedFragment && it.view != null } }
            // single() fails if the pager holds more than one Extend page.
            val extendPage = tabsFragments.fragments.single { it is BookingSummaryExtendedFragment }
            // The Extend page dates the extension at the pick-up branch.
            idleUntil { texts(extendPage.requireView()).containsAll(expected(order.pickupBranch)) }
            // Switching back to Book makes the history link shown, so it can be tapped.
            tabs.tabs.getTabAt(0)!!.select()
            idleUntil { binding.extensionHistoryText.isShown }

            tap(binding.extensionHistoryText)
            // The tap opens the extensionHistory destination, which shows as a dialog fragment.
            idleUntil { nav.currentDestination?.id == R.id.extensionHistory }
            idleUntil { host.childFragmentManager.fragments.any { it is DialogFragment && it.dialog?.isShowing == true } }
            val sheet = host.childFragmentManager.fragments.filterIsInstance<DialogFragment>().single()
            // Unlike the Extend page, the sheet's expected date uses the drop-off branch's time
            // zone.
            idleUntil { texts(sheet.dialog!!.window!!.decorView).containsAll(expected(order.dropOffBranch)) }
        }
    }

    /**
     * createEmptyComposeRule launches no activity of its own, so Compose nodes can be found in the
     * activities these tests open.
     */
    @get:Rule
    val compose = createEmptyComposeRule()

    /** The summary tabs' Book page, once the pager has made its view. */
    private fun bookPage(host: NavHostFragment): BookingSummaryFragment {
        // Null while the tabs fragment is not primary or no Book page has a binding yet;
        // singleOrNull also gives null if two pages have one.
        fun page() = (host.childFragmentManager.primaryNavigationFragment as? BookingSummaryTabsFragment)
            ?.childFragmentManager?.fragments?.filterIsInstance<BookingSummaryFragment>()?.singleOrNull { it.binding != null }
        idleUntil { page() != null }
        return page()!!
    }

    @Test
    fun theDriverSummarysBookingDetailsOpenTheSummaryWithNoHistoryForABookingNeverExtended() {
        BookingBackendSession().use { session ->
            val order = session.signIn().bookings().first { it.bookingExtension?.extensionList.isNullOrEmpty() }
            runBlocking { (GlobalContext.get().get<RemoteConfig>() as FirebaseRemoteConfigs).fetchConfigurations() }

            val (activity, nav) = openAppGraph(R.id.driverInfoSummaryFragment, bundleOf("order" to order))
            val link = activity.getString(R.string.order_details_link)
            // runCatching turns assertExists's failure into a retry until the link appears.
            idleUntil { runCatching { compose.onNodeWithText(link).assertExists() }.isSuccess }
            tap(compose.onNodeWithText(link))
            // The details link opens the summary destination.
            idleUntil { nav.currentDestination?.id == R.id.bookingSummaryFragment }

            val host = activity.supportFragmentManager.primaryNavigationFragment as NavHostFragment
            val binding = bookPage(host).binding as BookingSummaryBinding2
            idleUntil { binding.pickupBranchText.text.toString() == order.pickupBranch!!.displayTitle() }
            // Anything but VISIBLE passes, so GONE and INVISIBLE both count as no history.
            assertTrue(binding.extensionHistoryText.visibility != View.VISIBLE)
        }
    }

    @Test
    fun theSummaryShowsTheBookingsLoyaltyRewards() {
        // The file holds one key whose value is itself a JSON string: a single provider, enabled
        // and flagged as a campaign.
        val config = File.createTempFile("remote_config", ".json").apply {
            // The file is deleted when the JVM exits.
            deleteOnExit()
            writeText("""{"loyalty_providers_config": "[{\"provider\":\"ALFURSAN\",\"campaign\":true,\"highlight\":false,\"enabled\":true,\"multiplier\":1,\"banner\":false}]"}""")
        }
        // Set before the backend session and the fetch, so fetchNow reads the config from this
        // file.
        System.setProperty(FirebaseRemoteConfig.SERVER_FILE_PROPERTY, config.path)
        try {
            BookingBackendSession().use { session ->
                val order = session.signIn().bookings().first { it.referenceNo == "LUMI5001" }
                fetchNow()
                // the booking's AlFursan reward (campaign points, with the points before the campaign struck through)
                val reward = order.bookingPrice!!.defaultReward(PromotionType.ONLINE).single { it.provider == "ALFURSAN" }

                val (activity, nav) = openAppGraph(R.id.bookingSummaryFragment, bundleOf("order" to order, "loyaltySummary" to null))
                val host = activity.supportFragmentManager.primaryNavigationFragment as NavHostFragment
                val binding = bookPage(host).binding as BookingSummaryBinding2
                val program = LoyaltyProgramClientConfig.AlFursan.providerName
                fun texts() = semanticsNodes(binding.composeTotal)
                    .flatMap { it.config.getOrNull(SemanticsProperties.Text).orEmpty().map { t -> t.text } }
                // Waits for the total section to show and to list the reward's pre-campaign
                // points, oldValue.
                idleUntil { binding.composeTotal.visibility == View.VISIBLE && texts().contains(reward.oldValue) }
                val points = reward.value.toInt()
                // The card title is a plural resource, with its form chosen by the point count and
                // filled in with that same count.
                val title = activity.resources.getQuantityString(LoyaltyProgramClientConfig.AlFursan.cardTitle, points, points)
                assertTrue(texts().containsAll(listOf(activity.getString(R.string.earn_points), title)))

                // its info opens the program's sheet
                val info = semanticsNodes(binding.composeTotal, merged = false)
                    .single { it.config.getOrNull(SemanticsProperties.ContentDescription)?.contains(program) == true }
                // The click runs on the UI thread.
                activity.runOnUiThread { click(info) }
                idleUntil { nav.currentDestination?.id == R.id.loyaltyProgramInfoSheet }
            }
        } finally {
            // Cleared and fetched again in finally, so later tests read the config without this
            // file even if this test fails.
            System.clearProperty(FirebaseRemoteConfig.SERVER_FILE_PROPERTY)
            fetchNow()
        }
    }

    /** The loyalty program the payment selection hands on (the graph's loyaltySummary) shows in place of the rewards list. */
    @Test
    fun theLoyaltyProgramChosenAtPaymentShowsOnTheSummary() {
        BookingBackendSession().use { session ->
            val order = session.signIn().bookings().first { it.referenceNo == "LUMI5001" }
            // The title and customerIdentifier checked below are taken from this summary object.
            val chosen = LoyaltyProgramSummary(LoyaltyProgramClientConfig.AlFursan, "AlFursan", "Miles on this booking", "FUR-1234")
            val (activity, _) = openAppGraph(R.id.bookingSummaryFragment, bundleOf("order" to order, "loyaltySummary" to chosen))
            val host = activity.supportFragmentManager.primaryNavigationFragment as NavHostFragment
            val binding = bookPage(host).binding as BookingSummaryBinding2
            // The notes section must show the chosen program's title and identifier.
            idleUntil {
                semanticsNodes(binding.composeNotes).flatMap { it.config.getOrNull(SemanticsProperties.Text).orEmpty().map { t -> t.text } }
                    .containsAll(listOf(chosen.title, chosen.customerIdentifier))
            }
            // While a program is handed in, the rewards total stays hidden.
            assertTrue(binding.composeTotal.visibility != View.VISIBLE)
        }
    }
}
