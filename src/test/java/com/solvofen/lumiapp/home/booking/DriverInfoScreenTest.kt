/*
 * Runs the checkout's first hand-off end to end on a local backend stub. It prepares search
 * criteria through the Koin graph, searches car groups and opens the app's navigation graph at the
 * car details. It then taps its way to driver info and on to the driver summary. The Compose rule
 * reads the details screen, while the driver info form is read through its view binding. Each step
 * waits with idleUntil on a nav destination or a field value. The backend is stopped in finally,
 * so a failed assertion does not leave it running.
 */
package com.solvofen.lumiapp.home.booking

import android.app.Application
import androidx.compose.ui.test.assertIsEnabled
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.compose.ui.test.onNodeWithText
import androidx.core.os.bundleOf
import androidx.navigation.fragment.NavHostFragment
import androidx.test.core.app.ApplicationProvider
import app.databinding.DriverInfoBinding2
import com.solvofen.lumiapp.R
import com.solvofen.lumiapp.common.network.Success
import com.solvofen.lumiapp.config.FirebaseRemoteConfigs
import com.solvofen.lumiapp.config.RemoteConfig
import com.solvofen.lumiapp.config.captcha.CaptchaManager
import com.solvofen.lumiapp.data.branch.BranchRepository
import com.solvofen.lumiapp.data.fleet.FleetRepository
import com.solvofen.lumiapp.data.models.Order
import com.solvofen.lumiapp.data.models.searchcriteria.SearchCriteria
import com.solvofen.lumiapp.data.user.UserDataSource
import com.solvofen.lumiapp.home.booking.ui.DriverInfoFragment
import com.solvofen.lumiapp.home.search.SearchType
import com.solvofen.lumiapp.idleUntil
import com.solvofen.lumiapp.openAppGraph
import java.util.Date
import java.util.concurrent.TimeUnit
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.robolectric.RobolectricTestRunner
import stubs.backend.LumiBackend
import com.solvofen.lumiapp.tap

/**
 * Job 5 from the details: its continue opens the checkout at driver info, which shows the signed-in
 * customer's saved details; driver info's continue saves them and goes on to the driver summary (the
 * customer's documents are complete).
 */
@RunWith(RobolectricTestRunner::class)
class DriverInfoScreenTest {
    private val app = ApplicationProvider.getApplicationContext<Application>()

    /**
     * An empty compose rule launches no activity of its own; it finds the Compose content inside
     * the graph the test opens.
     */
    @get:Rule
    val compose = createEmptyComposeRule()

    @Test
    fun theDetailsContinueOpensDriverInfoWhoseContinueGoesOnToTheDriverSummary() {
        // Started before any Koin-provided call that reaches the backend.
        val backend = LumiBackend.startLocal()
        try {
            val koin = GlobalContext.get()
            val criteria = runBlocking {
                (koin.get<RemoteConfig>() as FirebaseRemoteConfigs).fetchConfigurations()
                koin.get<CaptchaManager>().initProvider() // as the home shell does
                koin.get<UserDataSource>().signInWithPhoneOrEmail(966, "501234567", null, "Secret#123") as Success
                // single requires exactly one branch matching "King Khalid", and that branch is
                // both pick-up and return.
                val pickup = (koin.get<BranchRepository>().searchBranches("King Khalid", null) as Success).data.data.single()
                // Pick-up is two days ahead and return five days ahead, a three-day rental.
                val now = System.currentTimeMillis()
                SearchCriteria(
                    SearchType.SHORT_TERM_OR_PICK_UP, Date(now + TimeUnit.DAYS.toMillis(2)), Date(now + TimeUnit.DAYS.toMillis(5)), false, pickup, pickup
                )
            }
            val search = runBlocking { (koin.get<FleetRepository>().searchCarGroups(criteria) as Success).data }
            // Takes the first available group that has a carGroup, since the final assertion
            // dereferences carGroup with !!.
            val car = search.carGroups.first { it.available && it.carGroup != null }
            val (activity, nav) = openAppGraph(
                R.id.car_details_navigation,
                bundleOf("requestId" to search.requestId, "carGroupDetailed" to car, "searchCriteria" to criteria)
            )

            // the details' continue, once the quote is in
            val continueText = app.getString(R.string.details_continue)
            // runCatching turns a missing or disabled button into false, so the loop keeps polling
            // until the quote has enabled it.
            idleUntil { runCatching { compose.onNodeWithText(continueText).assertIsEnabled() }.isSuccess }
            tap(compose.onNodeWithText(continueText))
            idleUntil { nav.currentDestination?.id == R.id.driverInfoFragment }

            // the saved details fill the form; the saved email and phone are locked
            val host = activity.supportFragmentManager.primaryNavigationFragment as NavHostFragment
            idleUntil { host.childFragmentManager.primaryNavigationFragment is DriverInfoFragment }
            val screen = host.childFragmentManager.primaryNavigationFragment as DriverInfoFragment
            val form = screen.binding as DriverInfoBinding2
            // The form fills asynchronously; waiting for licenseInput to show its expected value
            // signals that the saved details are in, and the other fields are then read once.
            idleUntil { form.licenseInput.text.toString() == "Sara" }
            assertEquals("Alharbi", form.phoneInput.text.toString())
            assertEquals("sara@mail.example", form.emailInput.text.toString())
            // The saved email cannot be edited.
            assertFalse(form.emailInput.isEnabled)

            tap(form.continueButton)
            idleUntil { nav.currentDestination?.id == R.id.driverInfoSummaryFragment }
            // The summary receives the order under "order", and its car group must be the one
            // picked on the details screen.
            val order = nav.currentBackStackEntry!!.arguments!!.getParcelable<Order>("order")!!
            assertEquals(car.carGroup!!.code, order.carGroup.code)
        } finally {
            // Runs whether or not the assertions pass, so the stub is always stopped.
            backend.stop()
        }
    }
}
