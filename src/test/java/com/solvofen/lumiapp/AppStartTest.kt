/*
 * Starts the application under Robolectric and follows the launcher into home. The first test
 * reads the package manager's launch intent and checks the application class and the launcher
 * activity. The second starts a local backend and stops it in finally. For each linked route, it
 * sends a VIEW link to the splash, follows the activity the splash starts into home, and checks
 * the fragment shown and the tab selected. Afterwards it resolves every ViewModel definition in
 * Koin with one SavedStateHandle of screen arguments. It collects each failure as the class name
 * plus its deepest cause.
 */
@file:OptIn(org.koin.core.annotation.KoinInternalApi::class)

package com.solvofen.lumiapp

import android.Manifest
import android.app.Activity
import androidx.navigation.fragment.NavHostFragment
import com.solvofen.lumiapp.home.HomeActivity
import com.solvofen.lumiapp.home.mybooking.MyBookingFragment
import com.solvofen.lumiapp.home.offers.OffersFragment
import com.solvofen.lumiapp.home.profile.ProfileFragment
import com.solvofen.lumiapp.home.search.SearchFragment
import android.content.Intent
import android.net.Uri
import android.os.Looper
import android.provider.Settings
import androidx.test.core.app.ApplicationProvider
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import com.solvofen.lumiapp.common.network.Success
import com.solvofen.lumiapp.data.fleet.FleetRepository
import com.solvofen.lumiapp.data.models.searchcriteria.SearchCriteria
import com.solvofen.lumiapp.home.search.SearchType
import java.util.Date
import kotlinx.coroutines.runBlocking

import org.koin.core.context.GlobalContext
import org.koin.core.parameter.parametersOf
import com.solvofen.lumiapp.home.booking.BookingBackendSession
import com.solvofen.lumiapp.splash.SplashViewModel
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import stubs.backend.LumiBackend
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class AppStartTest {

    @Test
    fun theManifestStartsTheApplicationAndNamesTheSplashAsLauncher() {
        val app = ApplicationProvider.getApplicationContext<android.app.Application>()
        assertTrue(app is LumiApplication)
        // The !! fails the test if the manifest declares no launcher activity.
        val launch = app.packageManager.getLaunchIntentForPackage(app.packageName)!!
        assertEquals("com.solvofen.lumiapp.splash.SplashActivity", launch.component!!.className)
        assertEquals(Intent.ACTION_MAIN, launch.action)
    }

    @Test
    fun theLauncherSplashComesUpAndOpensHomeOnEachLinkedTab() {
        val app = ApplicationProvider.getApplicationContext<android.app.Application>()
        val backend = LumiBackend.startLocal()
        try {
            // The application's own start brought up Koin with the app's modules.
            assertTrue(GlobalContext.get().getOrNull<SplashViewModel>() != null)
            // Notifications already allowed: home opens on the tab without asking for them first.
            shadowOf(app).grantPermissions(Manifest.permission.POST_NOTIFICATIONS)
            // Animations off, as on a test device: the bookings tab's loading shimmer repeats forever.
            Settings.Global.putFloat(app.contentResolver, Settings.Global.ANIMATOR_DURATION_SCALE, 0f)
            // Each route maps to the fragment home must land on and the graph id its tab bar must
            // select; offers belongs to more_graph.
            val tabs = mapOf("home" to (SearchFragment::class.java to R.id.home_graph), "mybookings" to (MyBookingFragment::class.java to R.id.bookings_graph),
                "offers" to (OffersFragment::class.java to R.id.more_graph), "profile" to (ProfileFragment::class.java to R.id.profile_graph))
            for ((route, tab) in tabs) {
                val (screen, graph) = tab
                // The launcher intent is turned into a VIEW link whose path is the route plus /12;
                // home must receive the link with that last segment dropped, e.g. route home
                // ending /home/12 reaches home as /home.
                val launch = app.packageManager.getLaunchIntentForPackage(app.packageName)!!
                    .setAction(Intent.ACTION_VIEW)
                    .setData(Uri.parse("https://www.carhire.example/$route/12"))
                @Suppress("UNCHECKED_CAST")
                val type = Class.forName(launch.component!!.className) as Class<Activity>
                val controller = Robolectric.buildActivity(type, launch).setup()
                // Idling the main looper lets the splash do its start work and start home.
                shadowOf(Looper.getMainLooper()).idle()

                // nextStartedActivity is read from the splash's shadow; a null here means the
                // splash started nothing.
                val home = shadowOf(controller.get()).nextStartedActivity
                assertEquals("com.solvofen.lumiapp.home.HomeActivity", home.component!!.className)
                assertEquals(Uri.parse("https://www.carhire.example/$route"), home.data)
                // The splash must finish itself once it has started home.
                assertTrue(controller.get().isFinishing)
                // Home opens on the linked tab, and the tab bar shows with that tab selected.
                val homeController = Robolectric.buildActivity(HomeActivity::class.java, home).setup()
                val host = homeController.get().supportFragmentManager.findFragmentById(R.id.nav_host_fragment_activity_main) as NavHostFragment
                // Waits until the child manager's primary navigation fragment is the route's
                // expected fragment class.
                idleUntil { screen.isInstance(host.childFragmentManager.primaryNavigationFragment) }
                assertEquals(graph, homeController.get().viewModel.selectedTab.value)
                assertTrue(homeController.get().binding.composeView.isShown)
                // Both activities are torn down and the looper idled before the next route, so
                // each pass starts from a fresh splash.
                homeController.pause().stop().destroy()
                controller.pause().stop().destroy()
                shadowOf(Looper.getMainLooper()).idle()
            }

            // With the splash's remote-config fetch done, every view model the app registers resolves
            // to its own class, given the arguments their screens are opened with.
            val order = BookingBackendSession().use { it.signIn().bookings().first() }
            val koin = GlobalContext.get()
            // The car details' arguments: a search's first car group, as the listing passes them.
            val now = System.currentTimeMillis()
            // 86_400_000 ms is one day: pickup two days from now, drop-off five days from now, at
            // the order's branches.
            val criteria = SearchCriteria(SearchType.SHORT_TERM_OR_PICK_UP, Date(now + 2 * 86_400_000L), Date(now + 5 * 86_400_000L), false, order.pickupBranch, order.dropOffBranch)
            // If the search does not return Success, the cast fails the test.
            val cars = runBlocking { (koin.get<FleetRepository>().searchCarGroups(criteria) as Success).data }
            // One handle serves every ViewModel; it holds the keys their screens read, including
            // branch ids 1 and 2.
            val state = SavedStateHandle(mapOf(
                "pickupBranchId" to 1, "dropOffBranchId" to 2, "order" to order,
                "requestId" to cars.requestId, "carGroupDetailed" to cars.carGroups.first(), "searchCriteria" to criteria,
            ))
            // distinct makes a definition reached through several registry keys be tried once;
            // only ViewModel subclasses are resolved, each with the handle as its parameter.
            val failures = koin.instanceRegistry.instances.values.map { it.beanDefinition }.distinct()
                .filter { ViewModel::class.java.isAssignableFrom(it.primaryType.java) }
                .mapNotNull { def -> runCatching { def.primaryType.java.cast(koin.get<Any>(def.primaryType, def.qualifier) { parametersOf(state) }) }
                    .exceptionOrNull()?.let { e -> "${def.primaryType.simpleName}: ${generateSequence(e) { it.cause }.last()}" } }
            // Comparing against an empty list prints every failing class at once when the test
            // fails.
            assertEquals(emptyList<String>(), failures)
        } finally {
            // Runs in finally so a failed assertion does not leave the backend running.
            backend.stop()
        }
    }
}
