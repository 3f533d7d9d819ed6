/*
 * Each test signs a customer in through Koin against a BackendFixture, opens the app's bookings
 * graph and drives its Compose list. The help test scrolls to "Get help" and opens the sheet. It
 * then triggers copy and call through semantics actions, and reads the clipboard and the intent
 * the activity started. The directions test taps the first "Direction" arrow and reads the
 * activity the application started. The fixture is closed after each test.
 */
package com.solvofen.lumiapp.home.mybooking

import android.app.Application
import android.content.Intent
import android.content.ClipboardManager
import androidx.appcompat.app.AppCompatActivity
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.test.hasContentDescription
import androidx.compose.ui.test.hasScrollAction
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.compose.ui.test.onAllNodesWithContentDescription
import androidx.compose.ui.test.onFirst
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performScrollToNode
import androidx.compose.ui.test.performSemanticsAction
import androidx.navigation.NavController
import androidx.test.core.app.ApplicationProvider
import com.solvofen.lumiapp.R
import com.solvofen.lumiapp.common.network.Success
import com.solvofen.lumiapp.config.FirebaseRemoteConfigs
import com.solvofen.lumiapp.config.RemoteConfig
import com.solvofen.lumiapp.data.BackendFixture
import com.solvofen.lumiapp.data.user.UserDataSource
import kotlinx.coroutines.runBlocking
import androidx.compose.ui.test.onNodeWithContentDescription
import com.solvofen.lumiapp.config.RemoteConfigsManager
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import com.solvofen.lumiapp.openAppGraph
import com.solvofen.lumiapp.idleUntil
import com.solvofen.lumiapp.tap
import androidx.compose.ui.test.assertIsEnabled

/**
 * Job 7, from the my-bookings tab (the app's graph, fragments and Koin): the ongoing rental's
 * "Get help" opens the help sheet for its booking number (copying puts the number on the
 * clipboard, calling customer support opens the dialer on the support number and closes the
 * sheet), and the arrow by a booking's branch opens the branch's directions link.
 */
@RunWith(RobolectricTestRunner::class)
class MyBookingActionsTest {
    private val fx = BackendFixture()

    @get:Rule
    val compose = createEmptyComposeRule()

    @After
    fun tearDown() {
        fx.close()
    }


    /** The signed-in customer's bookings tab of the app's graph. */
    private fun openBookingsTab(): Pair<AppCompatActivity, NavController> {
        val koin = GlobalContext.get()
        // As in the feedback flow, config and sign-in come before the graph opens, and the cast
        // fails fast on any result other than Success.
        runBlocking {
            (koin.get<RemoteConfig>() as FirebaseRemoteConfigs).fetchConfigurations()
            koin.get<UserDataSource>().signInWithPhoneOrEmail(966, "501234567", null, "Secret#123") as Success
        }
        return openAppGraph(R.id.bookings_graph)
    }

    @Test
    fun getHelpCopiesTheBookingNumberAndDialsSupport() {
        val koin = GlobalContext.get()
        val app = ApplicationProvider.getApplicationContext<Application>()
        val (activity, nav) = openBookingsTab()
        // The scroll is retried inside idleUntil because the list is still loading; runCatching
        // turns each failed attempt into false.
        idleUntil { runCatching { compose.onNode(hasScrollAction()).performScrollToNode(hasText("Get help")) }.isSuccess }
        tap(compose.onNodeWithText("Get help"))
        val copy = app.getString(R.string.copy_booking_number)
        // The copy button appearing shows that the help sheet has composed.
        idleUntil { runCatching { compose.onNodeWithContentDescription(copy).assertExists() }.isSuccess }
        assertEquals(R.id.getHelpBottomSheet, nav.currentDestination?.id)

        // the sheet lies in its own dialog window, where Robolectric takes no injected touches
        compose.onNodeWithContentDescription(copy).assertIsEnabled().performSemanticsAction(SemanticsActions.OnClick)
        val clipboard = app.getSystemService(ClipboardManager::class.java)!!
        // The clipboard must hold LUMI5002, the booking behind this "Get help".
        assertEquals("LUMI5002", clipboard.primaryClip!!.getItemAt(0).text.toString())

        compose.onNodeWithText(app.getString(R.string.call_customer_support)).assertIsEnabled().performSemanticsAction(SemanticsActions.OnClick)
        // The started intent carries the dial intent in its EXTRA_INTENT extra, so the dial intent
        // is read from there.
        val dial = shadowOf(activity).nextStartedActivity.getParcelableExtra(Intent.EXTRA_INTENT, Intent::class.java)!!
        assertEquals(Intent.ACTION_DIAL, dial.action)
        assertEquals("tel", dial.data!!.scheme)
        // Only the digits of the tel: part are kept, and they must end with the configured support
        // number, so any prefix before it is allowed.
        assertTrue(dial.data!!.schemeSpecificPart.filter { it.isDigit() }.endsWith(koin.get<RemoteConfigsManager>().captchaConfig.supportPhoneNumber))
        // Calling support also closes the sheet and returns to the bookings list.
        idleUntil { nav.currentDestination?.id == R.id.mybookingsFragment }
    }

    @Test
    fun theBranchArrowOpensItsDirections() {
        val (activity, _) = openBookingsTab()
        idleUntil { runCatching { compose.onNode(hasScrollAction()).performScrollToNode(hasContentDescription("Direction")) }.isSuccess }

        // Several bookings may show an arrow; the first one found is used.
        tap(compose.onAllNodesWithContentDescription("Direction").onFirst())
        // peek leaves the intent in place, so the next line can still take it.
        idleUntil { shadowOf(activity.application).peekNextStartedActivity() != null }
        val view = shadowOf(activity.application).nextStartedActivity
        assertEquals(Intent.ACTION_VIEW, view.action)
        // The directions link opens a view intent whose host is maps.example.
        assertEquals("maps.example", view.data!!.host)
    }
}
