/*
 * Runs the app's navigation graph on Robolectric against a local backend and a remote-config file
 * that turns the corporate-partner flags on. It walks the partner screens by tapping visible text.
 * setUp starts the backend, points Firebase Remote Config at the file and fetches at once.
 * tearDown clears the file property and fetches again so later tests see no flags, then stops the
 * backend. Every step waits with idleUntil on a shown text or the current destination.
 */
package com.solvofen.lumiapp.home.offers

import android.app.Application
import androidx.compose.ui.test.hasSetTextAction
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performTextInput
import androidx.compose.ui.test.performTextReplacement
import androidx.core.os.bundleOf
import androidx.navigation.NavController
import androidx.navigation.fragment.NavHostFragment
import androidx.test.core.app.ApplicationProvider
import com.google.firebase.remoteconfig.FirebaseRemoteConfig
import com.google.firebase.remoteconfig.FirebaseRemoteConfigSettings
import com.solvofen.lumiapp.R
import com.solvofen.lumiapp.common.network.Success
import com.solvofen.lumiapp.config.FirebaseRemoteConfigs
import com.solvofen.lumiapp.config.RemoteConfig
import com.solvofen.lumiapp.data.models.Promo
import com.solvofen.lumiapp.data.user.UserDataSource
import com.solvofen.lumiapp.home.partners.PartnersNavigationSource
import com.solvofen.lumiapp.home.partners.PartnersPageUsageSource
import com.solvofen.lumiapp.idleUntil
import com.solvofen.lumiapp.openAppGraph
import java.io.File
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.tasks.await
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowLooper
import java.util.concurrent.TimeUnit
import stubs.backend.LumiBackend
import com.solvofen.lumiapp.tap

/**
 * Job 9 from the offers tab's graph, with corporate partners switched on in the remote config: the
 * company form when a search finds no partner, and a partner code that needs the work e-mail's code first.
 */
@RunWith(RobolectricTestRunner::class)
class OffersAndPartnersTest {
    private val app = ApplicationProvider.getApplicationContext<Application>()
    /**
     * lateinit because setUp starts a fresh backend before each test.
     */
    private lateinit var backend: LumiBackend

    @get:Rule
    val compose = createEmptyComposeRule()

    @Before
    fun setUp() {
        backend = LumiBackend.startLocal()
        val config = File.createTempFile("remote_config", ".json").apply {
            deleteOnExit()
            // The feature_flags value is itself a JSON string inside the file's JSON, hence the
            // escaped quotes.
            writeText("""{"feature_flags": "{\"corporate_partners\":true,\"corporate_partners_verification\":true}"}""")
        }
        // The library reads this file as the server's answer, and fetchNow then activates it.
        System.setProperty(FirebaseRemoteConfig.SERVER_FILE_PROPERTY, config.path)
        fetchNow()
    }

    @After
    fun tearDown() {
        System.clearProperty(FirebaseRemoteConfig.SERVER_FILE_PROPERTY)
        fetchNow()
        backend.stop()
        System.clearProperty(LumiBackend.BASE_URL_PROPERTY)
    }

    private fun fetchNow() = runBlocking {
        val remoteConfig = FirebaseRemoteConfig.getInstance()
        // A zero fetch interval makes the fetch right after the previous one go out again instead
        // of using cached values.
        remoteConfig.setConfigSettingsAsync(FirebaseRemoteConfigSettings.Builder().apply { minimumFetchIntervalInSeconds = 0 }.build()).await()
        remoteConfig.fetchAndActivate().await()
        // If Koin is already running, the app's RemoteConfig also reloads the new values.
        // getOrNull skips this when no Koin context exists.
        GlobalContext.getOrNull()?.get<RemoteConfig>()?.let { (it as FirebaseRemoteConfigs).fetchConfigurations() }
    }

    /**
     * Returns false instead of throwing, so idleUntil can poll it.
     */
    private fun shows(text: String) = runCatching { compose.onNodeWithText(text).assertExists() }.isSuccess

    @Test
    fun aSearchWithNoPartnerOffersTheCompanyForm() {
        val (_, nav) = openAppGraph(R.id.offersFragment)
        idleUntil { shows(app.getString(R.string.partner)) }
        tap(compose.onNodeWithText(app.getString(R.string.partner)))
        idleUntil { shows("Globex") }

        // initech matches no partner, so the screen offers the need-more-details link.
        compose.onNode(hasSetTextAction()).performTextInput("initech")
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS) // the search waits for typing to pause
        idleUntil { shows(app.getString(R.string.need_more_details)) }
        tap(compose.onNodeWithText(app.getString(R.string.need_more_details)))
        idleUntil { nav.currentDestination?.id == R.id.partnerQuoteLeadFormFragment }
    }

    @Test
    fun aPartnerCodeForABookingIsAppliedOnceTheWorkEmailsCodeIsVerified() {
        // Signs in through the app's own UserDataSource from Koin, so the screens opened next see
        // the session.
        runBlocking { GlobalContext.get().get<UserDataSource>().signInWithPhoneOrEmail(null, null, "sara@mail.example", "Secret#123") as Success }
        val (activity, nav) = openAppGraph(
            R.id.partnersFragment,
            bundleOf("usageSource" to PartnersPageUsageSource.Apply, "navSource" to PartnersNavigationSource.List)
        )
        val host = activity.supportFragmentManager.primaryNavigationFragment as NavHostFragment
        var applied: Promo? = null
        // The result is expected on the nav host's child fragment manager. The listener sits
        // there, tied to the activity's lifecycle.
        host.childFragmentManager.setFragmentResultListener("company_result_key", activity) { _, result ->
            @Suppress("DEPRECATION")
            applied = result.getParcelable("result_company_code")
        }
        idleUntil { shows("Globex") }
        tap(compose.onNodeWithText("Globex"))

        idleUntil { nav.currentDestination?.id == R.id.companyPartnerFragment && shows(app.getString(R.string.partners_send_code_button)) }
        compose.onNode(hasSetTextAction()).performTextInput("sara@globex.example")
        tap(compose.onNodeWithText(app.getString(R.string.partners_send_code_button)))

        idleUntil { nav.currentDestination?.id == R.id.verifyWorkEmailFragment && backend.lastCodeSentTo("sara@globex.example") != null }
        // A six-digit code different from the one the backend sent: 000000, or 111111 if 000000 is
        // the real code.
        val wrongCode = "000000".takeIf { it != backend.lastCodeSentTo("sara@globex.example") } ?: "111111"
        // The screen ignores a code while its send is still loading: enter it again until it is checked.
        idleUntil { verify(nav, wrongCode); shows(app.getString(R.string.work_email_wrong_code)) }
        // A wrong code leaves the user on the verify screen.
        assertEquals(R.id.verifyWorkEmailFragment, nav.currentDestination?.id)

        // The code the backend recorded for that address moves the flow on to the promo screen.
        verify(nav, backend.lastCodeSentTo("sara@globex.example")!!)
        idleUntil { nav.currentDestination?.id == R.id.applyPromoFragment && shows(app.getString(R.string.apply)) }
        tap(compose.onNodeWithText(app.getString(R.string.apply)))
        idleUntil { applied != null }
        // The promo handed back through the fragment result carries the code of the partner tapped
        // earlier.
        assertEquals("GLOBEX15", applied!!.code)
    }

    /** Types [code] into the code field (replacing what is there) and sends it. */
    private fun verify(nav: NavController, code: String) {
        // Replacement rather than input, so each retry inside idleUntil leaves one code in the
        // field instead of stacking them.
        compose.onNode(hasSetTextAction()).performTextReplacement(code)
        tap(compose.onNodeWithText(app.getString(R.string.back)))
    }
}
