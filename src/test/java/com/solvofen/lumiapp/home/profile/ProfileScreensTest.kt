/*
 * Opens the app's navigation graph at the profile destination under Robolectric. The Koin graph
 * comes from the application, a local LumiBackend serves the requests, and a customer is signed in
 * before each test. Each test finds the ProfileFragment as the primary navigation fragment of the
 * NavHostFragment and waits on its binding. It then taps views and checks visibility, the stored
 * session, or the arguments passed to the web page destination. The backend is started before each
 * test and stopped after it.
 */
package com.solvofen.lumiapp.home.profile

import android.app.Application
import androidx.startup.InitializationProvider
import org.robolectric.Robolectric
import androidx.test.core.app.ApplicationProvider
import com.solvofen.lumiapp.R
import com.solvofen.lumiapp.common.network.Success
import com.solvofen.lumiapp.common.preferences.UserSessionPreferences
import com.solvofen.lumiapp.config.FirebaseRemoteConfigs
import com.solvofen.lumiapp.config.RemoteConfig
import com.solvofen.lumiapp.data.user.UserDataSource
import com.solvofen.lumiapp.idleUntil
import com.solvofen.lumiapp.openAppGraph
import android.view.View
import androidx.navigation.fragment.NavHostFragment
import app.databinding.ProfileBinding2
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.robolectric.RobolectricTestRunner
import stubs.backend.LumiBackend
import com.solvofen.lumiapp.tap

/** Job 8: the profile tab shows the signed-in customer and signs out; its page rows open their web pages. */
@RunWith(RobolectricTestRunner::class)
class ProfileScreensTest {
    /**
     * Assigned in signIn, because a new backend is started for each test.
     */
    private lateinit var backend: LumiBackend
    private val app get() = ApplicationProvider.getApplicationContext<Application>()

    @Before
    fun signIn() {
        // The manifest's startup provider, which the platform starts with the process (Robolectric
        // starts none): it starts the process lifecycle the session's preference listener waits for.
        Robolectric.setupContentProvider(InitializationProvider::class.java, "com.solvofen.lumiapp.androidx-startup")
        // Started before the sign-in below, which sends its request to this backend.
        backend = LumiBackend.startLocal()
        // Uses the Koin context the application started, so the screens opened later see the same
        // session and configs.
        val koin = GlobalContext.get()
        runBlocking {
            (koin.get<RemoteConfig>() as FirebaseRemoteConfigs).fetchConfigurations()
            // Signs in by phone number with country code 966. If the result is not Success, the
            // cast fails the setup at once.
            koin.get<UserDataSource>().signInWithPhoneOrEmail(966, "501234567", null, "Secret#123") as Success
        }
    }

    @After
    fun stop() = backend.stop()

    @Test
    fun theProfileTabShowsTheSignedInCustomerAndLogoutSignsOut() {
        val (activity, _) = openAppGraph(R.id.profileFragment)
        val host = activity.supportFragmentManager.primaryNavigationFragment as NavHostFragment
        // Navigation adds the fragment asynchronously, so the test waits until the fragment is
        // primary before casting it.
        idleUntil { host.childFragmentManager.primaryNavigationFragment is ProfileFragment }
        val screen = host.childFragmentManager.primaryNavigationFragment as ProfileFragment
        val binding = screen.binding as ProfileBinding2
        // The name appears only after the user is loaded, so the test waits on the text itself.
        idleUntil { binding.userNameText.text.toString() == "Sara Alharbi" }
        assertEquals(View.VISIBLE, binding.logoutText.visibility)
        assertEquals(View.GONE, binding.loginButton.visibility)

        tap(binding.logoutText)
        // Sign-out completes asynchronously. Once the login button shows, the stored user must
        // already be null and the logout row hidden.
        idleUntil { binding.loginButton.visibility == View.VISIBLE }
        assertNull(GlobalContext.get().get<UserSessionPreferences>().getUser())
        assertEquals(View.GONE, binding.logoutText.visibility)
    }

    @Test
    fun aPageRowOnTheProfileTabOpensItsWebPageInTheAppLanguage() {
        val (activity, nav) = openAppGraph(R.id.profileFragment)
        val host = activity.supportFragmentManager.primaryNavigationFragment as NavHostFragment
        idleUntil { host.childFragmentManager.primaryNavigationFragment is ProfileFragment }
        val binding = (host.childFragmentManager.primaryNavigationFragment as ProfileFragment).binding as ProfileBinding2
        // Tapping the row before its click listener is bound would do nothing, so the test waits
        // until the listener exists.
        idleUntil { binding.privacyPolicyItem.root.hasOnClickListeners() }

        tap(binding.privacyPolicyItem.root)
        idleUntil { nav.currentDestination?.id == R.id.profileWebContent }
        // Reads the arguments the destination was opened with: "title" and "startUrl".
        val args = nav.currentBackStackEntry!!.arguments!!
        assertEquals(app.getString(R.string.profile_privacy_policy), args.getString("title"))
        val url = args.getString("startUrl")!!
        // The language path segment must be "en" and no "{lang}" placeholder may remain. The URL
        // is passed as the assertion message, so a failure prints it.
        assertTrue(url, "/en/" in url && "{lang}" !in url)
    }
}
