package com.solvofen.lumiapp.home.partners

import android.Manifest
import android.app.Activity
import android.os.Looper
import android.view.View
import android.view.inspector.WindowInspector
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.text.AnnotatedString
import androidx.navigation.fragment.NavHostFragment
import com.google.firebase.remoteconfig.FirebaseRemoteConfig
import com.solvofen.lumiapp.R
import com.solvofen.lumiapp.common.analytics.AnalyticsFlows
import com.solvofen.lumiapp.data.InMemorySession
import com.solvofen.lumiapp.home.HomeActivity
import com.solvofen.lumiapp.semanticsNodes
import com.solvofen.lumiapp.tap
import com.solvofen.lumiapp.texts
import java.io.File
import java.time.Duration
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowChoreographer
import stubs.backend.LumiBackend

/** Partners job: the company details form, its submit rule, and from the launcher its menus and the acknowledgement it opens. */
@RunWith(RobolectricTestRunner::class)
class CompanyDetailsFormTest {
    private val app = RuntimeEnvironment.getApplication()
    private val viewModel = CompanyDetailsFormViewModel(app, AnalyticsFlows(), InMemorySession())

    @Test
    fun submitNeedsANameOfTwoTo26CharactersAndAPartnerAnswer() {
        viewModel.onTypeCompanyName("Acme Trading")
        assertFalse(viewModel.submitEnabled.value)
        viewModel.onSelectCompanyPartner(CompanyPartnerOption.entries.first { it != CompanyPartnerOption.None })
        assertTrue(viewModel.submitEnabled.value)
        viewModel.onTypeCompanyName("A")
        assertFalse(viewModel.submitEnabled.value)
        viewModel.onTypeCompanyName("A".repeat(27))
        assertFalse(viewModel.submitEnabled.value)
    }

    /** The texts every window shows (the screen, an open menu's popup, a sheet). */
    private fun shown() = WindowInspector.getGlobalWindowViews().flatMap { semanticsNodes(it).flatMap { n -> n.texts() } }

    /**
     * Moves the main looper's clock on a frame at a time until [done] holds; fails after thirty seconds. An open
     * menu's popup asks for frames without end, so the test runs with the choreographer paused and its frames come
     * only as the clock moves.
     */
    private fun framesUntil(done: () -> Boolean) {
        val end = System.currentTimeMillis() + 30_000
        while (!done() && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(16))
            Thread.sleep(5)
        }
        assertTrue("timed out", done())
    }

    /** A tap on [text] in the window that shows it, once one does. */
    private fun tapShown(text: String) {
        framesUntil { text in shown() }
        tap(WindowInspector.getGlobalWindowViews().last { v -> semanticsNodes(v).any { text in it.texts() } }, text)
    }

    /** Types [text] into the shown text field that reads [placeholder] while empty. */
    private fun typeInto(placeholder: String, text: String) {
        val field = { WindowInspector.getGlobalWindowViews().flatMap { semanticsNodes(it) }
            .firstOrNull { SemanticsActions.SetText in it.config && placeholder in it.texts() } }
        framesUntil { field() != null }
        field()!!.config[SemanticsActions.SetText].action!!.invoke(AnnotatedString(text))
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1)) // past the partner search's typing pause
    }

    @Test
    fun theLeadFormsMenusShowTheirOptionsAndSubmitAfterBothPicksOpensTheAcknowledgement() {
        // From the launcher, corporate partners on: More -> Partner -> a search that finds none -> "Need more details?".
        val config = File.createTempFile("remote_config", ".json").apply { deleteOnExit() }
        config.writeText("""{"feature_flags": "{\"corporate_partners\":true}"}""")
        System.setProperty(FirebaseRemoteConfig.SERVER_FILE_PROPERTY, config.path)
        val backend = LumiBackend.startLocal()
        shadowOf(app).grantPermissions(Manifest.permission.POST_NOTIFICATIONS)
        ShadowChoreographer.setPaused(true)
        val launch = app.packageManager.getLaunchIntentForPackage(app.packageName)!!
        @Suppress("UNCHECKED_CAST")
        val splash = Robolectric.buildActivity(Class.forName(launch.component!!.className) as Class<Activity>, launch).setup()
        framesUntil { shadowOf(splash.get()).peekNextStartedActivity() != null }
        val home = Robolectric.buildActivity(HomeActivity::class.java, shadowOf(splash.get()).nextStartedActivity).setup()
        try {
            val nav = (home.get().supportFragmentManager.findFragmentById(R.id.nav_host_fragment_activity_main) as NavHostFragment).navController
            tapShown(app.getString(R.string.title_tap_more_home))
            tapShown(app.getString(R.string.partner))
            framesUntil { nav.currentDestination?.id == R.id.partnersFragment }
            typeInto(app.getString(R.string.search_title), "Zzyzx")
            tapShown(app.getString(R.string.need_more_details))
            typeInto(app.getString(R.string.enter_company_name), "Zzyzx Trading")

            // Each menu lists its options' words; one picked from each.
            val partners = CompanyPartnerOption.entries.drop(1).map { app.getString(it.text) }
            tapShown(app.getString(R.string.select_partner_option))
            framesUntil { shown().containsAll(partners) }
            tapShown(partners[1])
            val sizes = CompanySizeOption.entries.drop(1).map { app.getString(it.text) }
            tapShown(app.getString(R.string.select_company_size))
            framesUntil { shown().containsAll(sizes) }
            tapShown(sizes[2])

            tapShown(app.getString(R.string.submit))
            framesUntil { nav.currentDestination?.id == R.id.confirmationDialog && app.getString(R.string.promo_code_submitted) in shown() }
        } finally {
            home.pause().stop().destroy()
            splash.pause().stop().destroy()
            shadowOf(Looper.getMainLooper()).idle()
            backend.stop()
            ShadowChoreographer.setPaused(false)
            System.clearProperty(FirebaseRemoteConfig.SERVER_FILE_PROPERTY)
        }
    }
}
