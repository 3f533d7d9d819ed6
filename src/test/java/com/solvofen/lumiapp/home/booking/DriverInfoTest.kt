/*
 * Checks that DriverInfoViewModel sends a signed-out customer to sign-in and, once a sign-in
 * reaches the shared session, disables the email and mobile fields. A BackendFixture supplies the
 * session, API and remote configs. The user repository and the view model share that session, so a
 * sign-in done straight through the repository is what the view model picks up. Effects are
 * collected in the view model's own scope before listenToUserStatus is called. Each expected state
 * is then awaited by pumping the main looper.
 */
package com.solvofen.lumiapp.home.booking

import android.app.Application
import android.os.Looper
import androidx.lifecycle.viewModelScope
import androidx.test.core.app.ApplicationProvider
import com.google.gson.Gson
import com.solvofen.lumiapp.common.analytics.AnalyticsFlows
import com.solvofen.lumiapp.common.base.ViewEffect
import com.solvofen.lumiapp.common.managers.LocalizationManager
import com.solvofen.lumiapp.common.network.Success
import com.solvofen.lumiapp.common.preferences.AppPreferencesImpl
import com.solvofen.lumiapp.config.captcha.CaptchaManager
import com.solvofen.lumiapp.config.captcha.FirebaseAppCheckProvider
import com.solvofen.lumiapp.config.captcha.HuaweiSafetyDetector
import com.solvofen.lumiapp.config.captcha.RecaptchaProvider
import com.solvofen.lumiapp.data.BackendFixture
import com.solvofen.lumiapp.data.user.UserRemoteDataSource
import com.solvofen.lumiapp.data.user.UserRepositoryImpl
import com.solvofen.lumiapp.domain.usecase.HijrahDateFormatUseCase
import com.solvofen.lumiapp.domain.usecase.LanguageUseCase2
import com.solvofen.lumiapp.domain.usecase.SelectedDateFormatUseCase
import com.solvofen.lumiapp.home.booking.ui.BookingNavAction
import com.solvofen.lumiapp.home.booking.ui.DriverInfoViewModel
import kotlinx.coroutines.launch
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/** Job 5: driver info needs a signed-in customer, whose saved details then fill (and lock) the form. */
@RunWith(RobolectricTestRunner::class)
class DriverInfoTest {
    private val fx = BackendFixture()
    private val app = ApplicationProvider.getApplicationContext<Application>()
    /**
     * Built on the same fx.session that the view model gets, so signing in through this repository
     * is visible to the view model.
     */
    private val users = UserRepositoryImpl(fx.dispatchers, UserRemoteDataSource(fx.api), fx.session)
    /**
     * The preferences file has its own name and mode 0 (Context.MODE_PRIVATE), so it is kept apart
     * from other tests' preferences.
     */
    private val localization = LocalizationManager(app, AppPreferencesImpl(Gson(), app.getSharedPreferences("driver-info", 0)))

    @After
    fun tearDown() = fx.close()

    /**
     * Polls instead of idling once, because the backend answers on other threads. Each round runs
     * the main looper's pending work and sleeps 10 ms, so it makes roughly 1000 rounds before the
     * 10 s deadline. It returns quietly on timeout, which leaves the assertions after it to report
     * the failure.
     */
    private fun awaitUntil(done: () -> Boolean) {
        val deadline = System.currentTimeMillis() + 10_000
        while (!done() && System.currentTimeMillis() < deadline) {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(10)
        }
    }

    @Test
    fun aSignedOutCustomerIsSentToSignInAndASignedInOneGetsTheSavedDetails() {
        val captcha = CaptchaManager(
            RecaptchaProvider(fx.remoteConfigs, app), HuaweiSafetyDetector(app, fx.remoteConfigs),
            FirebaseAppCheckProvider(app, fx.remoteConfigs), app
        )
        val viewModel = DriverInfoViewModel(
            app, AnalyticsFlows(), localization, fx.session, users, SelectedDateFormatUseCase(LanguageUseCase2(localization)),
            HijrahDateFormatUseCase(fx.remoteConfigs), captcha, fx.remoteConfigs,
        )
        val effects = mutableListOf<ViewEffect>()
        // The collector is in place before listenToUserStatus runs, so an effect emitted straight
        // away is recorded.
        viewModel.viewModelScope.launch { viewModel.effects.collect { effects += it } }
        // Holds the state itself, not a copy of its value, so later reads of value see updates.
        val emailEditable = viewModel.isEmailFieldEnabled

        viewModel.listenToUserStatus()
        awaitUntil { effects.isNotEmpty() }
        assertEquals(listOf(BookingNavAction.NavToLoginAction.INSTANCE), effects)
        // While signed out, the email field is still editable.
        assertTrue(emailEditable.value)

        // The cast throws ClassCastException for any result other than Success, which fails the
        // test at this point.
        runBlocking { users.signInWithPhoneOrEmail(966, "501234567", null, "Secret#123") as Success }
        // Waits for the new session to reach the view model and lock the field.
        awaitUntil { !emailEditable.value }
        assertFalse(emailEditable.value)
        assertFalse(viewModel.isMobileFieldEnabled.value)
        // Still one effect: signing in adds no further navigation.
        assertEquals(1, effects.size)
    }
}
