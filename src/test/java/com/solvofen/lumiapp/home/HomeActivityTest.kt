package com.solvofen.lumiapp.home

import android.os.Looper
import androidx.navigation.fragment.NavHostFragment
import com.solvofen.lumiapp.R
import com.solvofen.lumiapp.home.search.SearchFragment
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import stubs.backend.LumiBackend

@RunWith(RobolectricTestRunner::class)
class HomeActivityTest {
    private lateinit var backend: LumiBackend

    @Before
    fun start() {
        // Play's update service is not on this host.
        System.setProperty("lumi.appUpdates", "false")
        backend = LumiBackend.startLocal()
        // Notifications already allowed: home does not ask for them (the ask is the push dialog's job).
        shadowOf(androidx.test.core.app.ApplicationProvider.getApplicationContext<android.app.Application>())
            .grantPermissions(android.Manifest.permission.POST_NOTIFICATIONS)
    }

    @After
    fun stop() {
        backend.stop()
        System.clearProperty("lumi.appUpdates")
    }

    @Test
    fun theStartLandsOnHomeWithTheSearchTabAndItsTabBar() {
        // The app's start: the launcher splash hands over to home.
        val app = androidx.test.core.app.ApplicationProvider.getApplicationContext<android.app.Application>()
        val launch = app.packageManager.getLaunchIntentForPackage(app.packageName)!!
        @Suppress("UNCHECKED_CAST")
        val splash = Robolectric.buildActivity(Class.forName(launch.component!!.className) as Class<android.app.Activity>, launch).setup()
        shadowOf(Looper.getMainLooper()).idle()
        val next = shadowOf(splash.get()).nextStartedActivity
        val activity = Robolectric.buildActivity(HomeActivity::class.java, next).setup().get()
        shadowOf(Looper.getMainLooper()).idle()

        val host = activity.supportFragmentManager.findFragmentById(R.id.nav_host_fragment_activity_main) as NavHostFragment
        assertTrue(host.childFragmentManager.primaryNavigationFragment is SearchFragment)
        assertEquals(R.id.home_graph, activity.viewModel.selectedTab.value)

        // The tab bar shows at the root of the home tab.
        assertEquals(android.view.View.VISIBLE, activity.binding.composeView.visibility)
    }
}
