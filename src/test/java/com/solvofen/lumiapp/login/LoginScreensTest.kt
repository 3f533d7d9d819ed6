/*
 * Opens the login screens under Robolectric, with a local backend started and the app's remote
 * configs fetched first. One test hosts EmailRegisterLoginFragment alone in a plain
 * AppCompatActivity. The other opens the app's navigation graph, waits for it to reach the
 * register/login fragment, and goes through the country picker and back. Backend answers and
 * navigation finish later, so each wait idles the main looper repeatedly until its condition
 * holds.
 */
package com.solvofen.lumiapp.login

import android.app.Application
import android.content.ComponentName
import android.os.Looper
import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.Fragment
import androidx.test.core.app.ApplicationProvider
import app.databinding.LoginFragmentBinding
import com.solvofen.lumiapp.R
import com.solvofen.lumiapp.config.FirebaseRemoteConfigs
import com.solvofen.lumiapp.config.RemoteConfig
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.koin.core.context.GlobalContext
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import stubs.backend.LumiBackend
import app.databinding.RegisterLoginBinding
import androidx.navigation.fragment.NavHostFragment
import com.solvofen.lumiapp.openAppGraph
import com.solvofen.lumiapp.common.presentation.country.CountrySelectFragment
import com.solvofen.lumiapp.idleUntil
import com.solvofen.lumiapp.tap

/** Job 1 through the screens: each opens with its own layout and binding, and its buttons reach the backend stand-in. */
@RunWith(RobolectricTestRunner::class)
class LoginScreensTest {
    private lateinit var backend: LumiBackend

    @Before
    fun startBackend() {
        // Started before the config fetch below and before any screen opens.
        backend = LumiBackend.startLocal()
        // The remote configs the splash fetches before any screen opens.
        runBlocking { (GlobalContext.get().get<RemoteConfig>() as FirebaseRemoteConfigs).fetchConfigurations() }
    }

    @After
    fun stopBackend() = backend.stop()

    /**
     * Polls for up to 10 seconds. After the deadline it returns without throwing, so the assertion
     * that follows reports the failure.
     */
    private fun awaitUntil(done: () -> Boolean) {
        val deadline = System.currentTimeMillis() + 10_000
        while (true) {
            shadowOf(Looper.getMainLooper()).idle()
            if (done() || System.currentTimeMillis() > deadline) return
            Thread.sleep(20)
        }
    }

    /**
     * Hosts a single fragment without the app's navigation graph and returns it once its view has
     * been created.
     */
    private fun <F : Fragment> open(fragment: F): F {
        val app = ApplicationProvider.getApplicationContext<Application>()
        // Registers AppCompatActivity with the package manager, so Robolectric can build it as an
        // installed activity.
        shadowOf(app.packageManager).addActivityIfNotPresent(ComponentName(app, AppCompatActivity::class.java))
        val activity = Robolectric.buildActivity(AppCompatActivity::class.java).setup().get()
        // commitNow adds the fragment synchronously, and the idle afterwards runs the work it
        // posted to the main looper.
        activity.supportFragmentManager.beginTransaction().add(android.R.id.content, fragment).commitNow()
        shadowOf(Looper.getMainLooper()).idle()
        return fragment
    }

    @Test
    fun aMalformedEmailIsRefusedOnTheEmailScreensField() {
        val fragment = open(EmailRegisterLoginFragment())
        val binding = fragment.binding as LoginFragmentBinding

        // Types the malformed address "sara@" into the binding's passwordInput and taps the
        // primary button; the refusal is expected on inputLayout.
        binding.passwordInput.setText("sara@")
        tap(binding.primaryButton)
        awaitUntil { binding.inputLayout.error != null }

        // Compares against the string resource, so the check holds in any locale.
        assertEquals(fragment.getString(R.string.enter_correct_email), binding.inputLayout.error.toString())
    }

    /**
     * Starts the graph at R.id.logged_in and waits until navigation lands on
     * registerLoginFragment. It returns the nav controller together with that fragment.
     */
    private fun openSignIn(): Pair<androidx.navigation.NavController, RegisterLoginFragment> {
        val (activity, nav) = openAppGraph(R.id.logged_in)
        awaitUntil { nav.currentDestination?.id == R.id.registerLoginFragment }
        val host = activity.supportFragmentManager.primaryNavigationFragment as NavHostFragment
        return nav to host.childFragmentManager.primaryNavigationFragment as RegisterLoginFragment
    }

    @Test
    fun aCountryPickedFromTheSignInScreensCodeBecomesTheNumbersCountryCode() {
        val (nav, fragment) = openSignIn()
        val host = fragment.parentFragmentManager
        // Tapping messageText opens the CountrySelectFragment in the same fragment manager.
        tap((fragment.binding as RegisterLoginBinding).messageText)
        idleUntil { (host.primaryNavigationFragment as? CountrySelectFragment)?.view != null }
        val countries = host.primaryNavigationFragment as CountrySelectFragment
        val list = countries.binding!!.countryList
        // Waits for more than three rows, so that the search below filters an already loaded list.
        idleUntil { list.childCount > 3 }
        countries.binding!!.searchView.binding.mSearchInput.setText("egypt")
        // The query "egypt" should leave exactly one row.
        idleUntil { list.childCount == 1 }

        tap(list.getChildAt(0))
        // After the pick, the test waits until navigation is back on the sign-in destination and
        // the primary RegisterLoginFragment has a view. It then reads that fragment again rather
        // than reusing the earlier reference.
        idleUntil { nav.currentDestination?.id == R.id.registerLoginFragment && (host.primaryNavigationFragment as? RegisterLoginFragment)?.view != null }
        val entry = host.primaryNavigationFragment as RegisterLoginFragment
        // 20 is Egypt's international dialling code.
        idleUntil { entry.viewModel.selectedCountryCode.value == 20 }
        assertEquals(20, entry.viewModel.selectedCountryCode.value)
    }
}
