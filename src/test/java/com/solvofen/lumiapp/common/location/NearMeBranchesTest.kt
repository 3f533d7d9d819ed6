package com.solvofen.lumiapp.common.location

import android.Manifest
import android.app.Activity
import android.app.Application
import android.location.Location
import android.os.Looper
import androidx.navigation.fragment.NavHostFragment
import androidx.test.core.app.ApplicationProvider
import app.location.LocationFetcher
import app.navigation.DispatchAction
import com.google.android.gms.location.LocationResult
import com.solvofen.lumiapp.R
import com.solvofen.lumiapp.common.ui.UiResult
import com.solvofen.lumiapp.home.HomeActivity
import com.solvofen.lumiapp.home.search.BranchesFragment
import com.solvofen.lumiapp.home.search.ExpandableCityBranches
import com.solvofen.lumiapp.home.search.SearchFragment
import com.solvofen.lumiapp.idleUntil
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import stubs.backend.LumiBackend

/**
 * Search job, device location: on the branches screen, "find branches near me" (location allowed) asks the
 * device for a fix; the fix Play services' fused provider delivers re-runs the branch search around it, so the
 * nearest city comes first instead of the cities' listed order.
 */
@RunWith(RobolectricTestRunner::class)
class NearMeBranchesTest {
    private lateinit var backend: LumiBackend

    @Before
    fun start() {
        System.setProperty("lumi.appUpdates", "false") // Play's update service is not on this host
        backend = LumiBackend.startLocal()
        shadowOf(ApplicationProvider.getApplicationContext<Application>()).grantPermissions(
            Manifest.permission.POST_NOTIFICATIONS, Manifest.permission.ACCESS_COARSE_LOCATION, Manifest.permission.ACCESS_FINE_LOCATION
        )
    }

    @After
    fun stop() {
        backend.stop()
        System.clearProperty("lumi.appUpdates")
    }

    @Test
    fun aDeviceFixOrdersTheCitiesNearestFirst() {
        val app = ApplicationProvider.getApplicationContext<Application>()
        val launch = app.packageManager.getLaunchIntentForPackage(app.packageName)!!
        @Suppress("UNCHECKED_CAST")
        val splash = Robolectric.buildActivity(Class.forName(launch.component!!.className) as Class<Activity>, launch).setup()
        idle()
        val homeController = Robolectric.buildActivity(HomeActivity::class.java, shadowOf(splash.get()).nextStartedActivity).setup()
        val host = homeController.get().supportFragmentManager.findFragmentById(R.id.nav_host_fragment_activity_main) as NavHostFragment
        idleUntil { host.childFragmentManager.primaryNavigationFragment is SearchFragment }
        (host.childFragmentManager.primaryNavigationFragment as SearchFragment).binding!!.promoInput.performClick()
        idleUntil { host.childFragmentManager.primaryNavigationFragment is BranchesFragment }
        val branches = host.childFragmentManager.primaryNavigationFragment as BranchesFragment
        idleUntil { cities(branches).isNotEmpty() }
        assertEquals(listOf("Jeddah", "Makkah", "Dammam"), cities(branches))

        // The screen's near-me action (the callback BranchesScreenContent hands the button).
        DispatchAction(branches, 21).invoke()
        idle()
        // The fused provider's answer: a fix in Dammam.
        val fix = Location("fused").apply { latitude = 26.43; longitude = 50.10 }
        GlobalContext.get().get<LocationFetcher>().locationCallback.onLocationResult(LocationResult.create(listOf(fix)))

        idleUntil { cities(branches).firstOrNull() == "Dammam" }
        assertEquals(listOf("Dammam", "Makkah", "Jeddah"), cities(branches))
        assertTrue(branches.viewModel.branchSelectedState.nearMeClicked)

        homeController.pause().stop().destroy()
        splash.pause().stop().destroy()
        idle()
    }

    /** The cities the branches screen lists, in order. */
    private fun cities(fragment: BranchesFragment): List<String> =
        ((fragment.viewModel.nearbyBranchesState.value as? UiResult.Success)?.data as? List<*>).orEmpty()
            .map { (it as ExpandableCityBranches).city.name.en }

    private fun idle() = shadowOf(Looper.getMainLooper()).idle()
}
