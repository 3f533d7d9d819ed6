/*
 * Starts at the launcher's splash and follows it into home, driving the Compose UI through its
 * semantics tree. Both tests start a local backend and stop it in finally. Each builds the splash
 * from the launch intent and idles the main looper. It builds whatever activity the splash starts,
 * then puts off the first-start push dialog by clicking its "Not now" node. The first test checks
 * that home then shows the search tab under the four tabs. The second signs in between splash and
 * home and checks that the bookings tab lists the customer's booking. Activities are destroyed
 * newest first and the looper is idled after.
 */
package com.solvofen.lumiapp

import android.app.Activity
import android.os.Looper
import android.view.View
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import androidx.navigation.fragment.NavHostFragment
import androidx.test.core.app.ApplicationProvider
import com.solvofen.lumiapp.data.user.UserDataSource
import com.solvofen.lumiapp.home.HomeActivity
import com.solvofen.lumiapp.home.mybooking.MyBookingFragment
import com.solvofen.lumiapp.home.pushnotification.RequestPushDialog
import com.solvofen.lumiapp.home.search.SearchFragment
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import kotlinx.coroutines.runBlocking
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import stubs.backend.LumiBackend

/** The start: the launcher's splash opens the home screen, which shows the search tab under the four tabs. */
@RunWith(RobolectricTestRunner::class)
class HomeStartTest {

    /**
     * Pairs each text on a semantics node under the view with that node; a node with several texts
     * appears once per text, and a node with none adds nothing.
     */
    private fun texts(view: View) = semanticsNodes(view)
        .flatMap { node -> node.config.getOrNull(SemanticsProperties.Text).orEmpty().map { it.text to node } }

    /**
     * No notification permission is granted here, so the push dialog shows on home's first start.
     */
    @Test
    fun theSplashOpensHomeOnTheSearchTabAfterThePushDialogIsPutOff() {
        val app = ApplicationProvider.getApplicationContext<android.app.Application>()
        val backend = LumiBackend.startLocal()
        try {
            val launch = app.packageManager.getLaunchIntentForPackage(app.packageName)!!
            // The launcher class is looked up by name at runtime, which needs the unchecked cast
            // to Activity.
            @Suppress("UNCHECKED_CAST")
            val splash = Robolectric.buildActivity(Class.forName(launch.component!!.className) as Class<Activity>, launch).setup()
            shadowOf(Looper.getMainLooper()).idle()
            // Read after idling, once the splash has had the chance to start its next activity.
            val next = shadowOf(splash.get()).nextStartedActivity

            @Suppress("UNCHECKED_CAST")
            val home = Robolectric.buildActivity(Class.forName(next.component!!.className) as Class<Activity>, next).setup()
            shadowOf(Looper.getMainLooper()).idle()
            val activity = home.get() as HomeActivity
            val host = activity.supportFragmentManager.findFragmentById(R.id.nav_host_fragment_activity_main) as NavHostFragment

            // The first start asks for the push permission over the search tab; "Not now" puts it off.
            assertEquals(R.id.requestPushDialog, host.navController.currentDestination!!.id)
            // single fails the test if the dialog is missing or present more than once.
            val dialog = host.childFragmentManager.fragments.filterIsInstance<RequestPushDialog>().single()
            texts(dialog.requireDialog().window!!.decorView).single { it.first == "Not now" }
                .second.let { click(it) }
            shadowOf(Looper.getMainLooper()).idle()

            assertEquals(R.id.homeFragment, host.navController.currentDestination!!.id)
            // The search fragment must be resumed, not only added.
            assertTrue(host.childFragmentManager.primaryNavigationFragment.let { it is SearchFragment && it.isResumed })
            val tabs = texts(activity.window.decorView).map { it.first }
            // containsAll allows other texts on screen; the full list is the assertion's message
            // when it fails.
            assertTrue(tabs.toString(), tabs.containsAll(listOf("Home", "Bookings", "More", "Profile")))

            // Home is torn down before the splash, the reverse of the order they were built in.
            home.pause().stop().destroy()
            splash.pause().stop().destroy()
            // Idled after the destroy so the windows' recomposers leave the process-wide running list.
            shadowOf(Looper.getMainLooper()).idle()
        } finally {
            backend.stop()
        }
    }

    /**
     * Same start as the test above, with a sign-in placed between the splash and home.
     */
    @Test
    fun theBookingsTabShowsTheSignedInCustomersBookings() {
        val app = ApplicationProvider.getApplicationContext<android.app.Application>()
        val backend = LumiBackend.startLocal()
        try {
            val launch = app.packageManager.getLaunchIntentForPackage(app.packageName)!!
            @Suppress("UNCHECKED_CAST")
            val splash = Robolectric.buildActivity(Class.forName(launch.component!!.className) as Class<Activity>, launch).setup()
            shadowOf(Looper.getMainLooper()).idle()
            val next = shadowOf(splash.get()).nextStartedActivity
            // Signed in (the backend's customer) once the splash has fetched the remote configs the API client reads.
            runBlocking { GlobalContext.get().get<UserDataSource>().signInWithPhoneOrEmail(966, "501234567", null, "Secret#123") }
            // Home is built only after the sign-in call has returned.
            @Suppress("UNCHECKED_CAST")
            val home = Robolectric.buildActivity(Class.forName(next.component!!.className) as Class<Activity>, next).setup()
            shadowOf(Looper.getMainLooper()).idle()
            val activity = home.get() as HomeActivity
            val host = activity.supportFragmentManager.findFragmentById(R.id.nav_host_fragment_activity_main) as NavHostFragment
            // The push dialog still shows on this start and is put off the same way.
            val dialog = host.childFragmentManager.fragments.filterIsInstance<RequestPushDialog>().single()
            texts(dialog.requireDialog().window!!.decorView).single { it.first == "Not now" }
                .second.let { click(it) }
            shadowOf(Looper.getMainLooper()).idle()

            // first picks the earliest node showing Bookings, the tab bar's entry on this screen.
            texts(activity.window.decorView).first { it.first == "Bookings" }
                .second.let { click(it) }
            // Waits until the tab's title and the seeded booking's reference are both on screen.
            idleUntil { texts(activity.window.decorView).map { it.first }.containsAll(listOf("My bookings", "LUMI5001")) }
            assertTrue(host.childFragmentManager.primaryNavigationFragment is MyBookingFragment)

            home.pause().stop().destroy()
            splash.pause().stop().destroy()
            // Idled after the destroy, as in the first test.
            shadowOf(Looper.getMainLooper()).idle()
        } finally {
            backend.stop()
        }
    }
}
