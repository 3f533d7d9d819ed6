package com.solvofen.lumiapp.home.search

import android.Manifest
import android.app.Activity
import android.app.Application
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import androidx.compose.ui.node.RootForTest
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getAllSemanticsNodes
import androidx.compose.ui.semantics.getOrNull
import androidx.navigation.fragment.NavHostFragment
import androidx.test.core.app.ApplicationProvider
import com.solvofen.lumiapp.R
import com.solvofen.lumiapp.home.HomeActivity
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

/**
 * Search job: from the home screen's pickup field, the branches screen lists the cities; a city opens
 * to its branches and the chosen branch comes back to the search form as the pickup branch.
 */
@RunWith(RobolectricTestRunner::class)
class BranchesScreenTest {
    private lateinit var backend: LumiBackend

    @Before
    fun start() {
        backend = LumiBackend.startLocal()
        // Notifications already allowed: home does not ask for them (the ask is the push dialog's job).
        shadowOf(ApplicationProvider.getApplicationContext<Application>()).grantPermissions(Manifest.permission.POST_NOTIFICATIONS)
    }

    @After
    fun stop() {
        backend.stop()
    }

    @Test
    fun aBranchChosenFromItsCityBecomesThePickupBranch() {
        val app = ApplicationProvider.getApplicationContext<Application>()
        val launch = app.packageManager.getLaunchIntentForPackage(app.packageName)!!
        @Suppress("UNCHECKED_CAST")
        val splash = Robolectric.buildActivity(Class.forName(launch.component!!.className) as Class<Activity>, launch).setup()
        idle()
        val homeController = Robolectric.buildActivity(HomeActivity::class.java, shadowOf(splash.get()).nextStartedActivity).setup()
        val home = homeController.get()
        idle()
        val host = home.supportFragmentManager.findFragmentById(R.id.nav_host_fragment_activity_main) as NavHostFragment
        val search = host.childFragmentManager.primaryNavigationFragment as SearchFragment

        search.binding!!.promoInput.performClick()
        waitFor { host.childFragmentManager.primaryNavigationFragment is BranchesFragment }
        waitFor { node(home, "Jeddah") != null }
        assertTrue(node(home, "Makkah") != null)

        click(node(home, "Jeddah")!!)
        waitFor { node(home, "Tahlia") != null }
        click(node(home, "Tahlia")!!)

        waitFor { search.viewModel.criteria.value.pickupBranch?.id == 202 }
        assertTrue(host.childFragmentManager.primaryNavigationFragment is SearchFragment)
        assertEquals(202, search.viewModel.criteria.value.pickupBranch?.id)

        homeController.pause().stop().destroy()
        splash.pause().stop().destroy()
        // Idled after the destroy so the windows' recomposers leave the process-wide running list.
        idle()
    }

    private fun idle() = shadowOf(Looper.getMainLooper()).idle()

    private fun waitFor(condition: () -> Boolean) {
        val end = System.currentTimeMillis() + 10_000
        while (!condition()) {
            check(System.currentTimeMillis() < end) { "timed out" }
            idle()
            Thread.sleep(10)
        }
    }

    /** The clickable node whose merged texts include [text]. */
    private fun node(activity: Activity, text: String): SemanticsNode? =
        roots(activity.window.decorView).flatMap { it.semanticsOwner.getAllSemanticsNodes(mergingEnabled = true) }
            .firstOrNull { n ->
                n.config.getOrNull(SemanticsActions.OnClick) != null &&
                    n.config.getOrNull(SemanticsProperties.Text).orEmpty().any { it.text == text }
            }

    private fun click(node: SemanticsNode) {
        node.config[SemanticsActions.OnClick].action!!.invoke()
        idle()
    }

    private fun roots(view: View): List<RootForTest> = when {
        view.visibility != View.VISIBLE -> emptyList()
        view is RootForTest -> listOf(view)
        view is ViewGroup -> (0 until view.childCount).flatMap { roots(view.getChildAt(it)) }
        else -> emptyList()
    }
}
