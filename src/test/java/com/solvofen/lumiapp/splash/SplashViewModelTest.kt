/*
 * Tests SplashViewModel with Play's FakeAppUpdateManager and the in-memory preferences, with the
 * Koin graph from SplashTestSupport started before each test. Each test builds a view model,
 * collects its effects on a main-immediate scope, and sets the deep-link URI from buildRouteUrl.
 * It then calls initialize or onAppUpdateResult and idles the main looper so the emitted
 * AppSplashEffect values reach the list. Within a test the preferences object is shared, so the
 * prompt time written by one start is seen by the next.
 */
package com.solvofen.lumiapp.splash

import android.app.Application
import android.net.Uri
import android.os.Looper
import androidx.test.core.app.ApplicationProvider
import com.google.android.play.core.appupdate.testing.FakeAppUpdateManager
import com.google.android.play.core.install.model.AppUpdateType
import com.solvofen.lumiapp.common.analytics.AnalyticsFlows
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.cancel
import kotlinx.coroutines.launch
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.stopKoin
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class SplashViewModelTest {

    private val app = ApplicationProvider.getApplicationContext<Application>()
    private val updates = FakeAppUpdateManager(app)
    private val preferences = SplashTestSupport.preferences()
    /**
     * Main.immediate runs the collectors on the Robolectric main thread. tearDown cancels the
     * scope so no collector outlives its test.
     */
    private val scope = CoroutineScope(Dispatchers.Main.immediate)

    @Before
    fun setUp() = SplashTestSupport.start(app, updates, preferences)

    @After
    fun tearDown() {
        scope.cancel()
        // Stopping Koin leaves no graph behind for the next test or test class.
        stopKoin()
    }

    /**
     * Returns the live list, which keeps filling as effects arrive after the call returns.
     */
    private fun effectsOf(viewModel: SplashViewModel): List<AppSplashEffect> {
        val effects = ArrayList<AppSplashEffect>()
        // Collection starts, and the idle lets the collector subscribe, before initialize runs, so
        // the first effect is not lost.
        scope.launch { viewModel.effects.collect { effects += it } }
        shadowOf(Looper.getMainLooper()).idle()
        return effects
    }

    private fun start(link: String?): List<AppSplashEffect> {
        val viewModel = SplashViewModel(app, updates, preferences, AnalyticsFlows())
        val effects = effectsOf(viewModel)
        // For a null link buildRouteUrl returns "", so the view model receives an empty URI.
        viewModel.deepLinkUri.value = Uri.parse(SplashViewModel.buildRouteUrl(link))
        viewModel.initialize()
        shadowOf(Looper.getMainLooper()).idle()
        return effects
    }

    @Test
    fun withNoUpdateTheAppOpensHomeOnTheLinkedTab() {
        val effects = start("https://www.carhire.example/app/offers?id=3")

        assertEquals(
            listOf(AppSplashEffect.AppReady(Uri.parse("https://www.carhire.example/offers"), SplashDirection.HOME)),
            effects
        )
    }

    @Test
    fun anUpdateAtTheImmediatePriorityIsRequired() {
        updates.setUpdateAvailable(2, AppUpdateType.IMMEDIATE)
        // Play's in-app update priority runs from 0 to 5, and this test expects priority 4 to
        // force the update.
        updates.setUpdatePriority(4)

        val effects = start(null)

        assertEquals(1, effects.size)
        assertTrue(effects[0] is AppSplashEffect.ImmediateUpdate)
    }

    @Test
    fun aLowPriorityUpdateIsOfferedOnceThenTheAppOpens() {
        updates.setUpdateAvailable(2, AppUpdateType.FLEXIBLE)
        updates.setUpdatePriority(1)

        val first = start(null)
        assertTrue(first.single() is AppSplashEffect.FlexibleUpdate)
        // Offering the update records the time in lastSyncTime, which was seeded as 0.
        assertTrue(preferences.lastSyncTime > 0)

        // Within the wait after a prompt the update is not offered again.
        assertTrue(start(null).single() is AppSplashEffect.AppReady)
    }

    @Test
    fun refusingTheRequiredUpdateAsksForLoginButOtherResultsGoOn() {
        val viewModel = SplashViewModel(app, updates, preferences, AnalyticsFlows())
        val effects = effectsOf(viewModel)
        // Uri.EMPTY is set so the later AppReady carries it and can be compared exactly.
        viewModel.deepLinkUri.value = Uri.EMPTY

        viewModel.onAppUpdateResult(1, false)
        shadowOf(Looper.getMainLooper()).idle()
        // toList() copies the live list, so the comparison is made against a snapshot.
        assertEquals(listOf(AppSplashEffect.LoginRequired), effects.toList())

        viewModel.onAppUpdateResult(2, false)
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(AppSplashEffect.AppReady(Uri.EMPTY, SplashDirection.HOME), effects.last())
    }

    @Test
    fun routesTakeTheFirstKnownTabAndNoLinkGivesNone() {
        // "x/profile/home" takes its first known tab, profile. A full URL whose path is "cars"
        // gives only the root. A null link gives "".
        assertEquals("https://www.carhire.example/profile", SplashViewModel.buildRouteUrl("x/profile/home"))
        assertEquals("https://www.carhire.example/", SplashViewModel.buildRouteUrl("https://www.carhire.example/cars"))
        assertEquals("", SplashViewModel.buildRouteUrl(null))
    }
}
