/*
 * Drives the sign-in view models VerifyViewModel, LoginViewModel and EmailRegisterLoginViewModel
 * against the backend fixture. They go through a real UserRepositoryImpl that shares the fixture's
 * session. Each test sets input flows, calls the view model's action, and polls until a result or
 * an emitted UiEvent appears. It then checks what was emitted and whether the fixture session
 * holds a user with a token. Codes are read back from the fixture's backend, so a test can type a
 * wrong code and then the right one.
 */
package com.solvofen.lumiapp.login

import android.app.Application
import android.os.Looper
import androidx.lifecycle.viewModelScope
import androidx.test.core.app.ApplicationProvider
import com.google.gson.Gson
import com.solvofen.lumiapp.common.analytics.AnalyticsFlows
import com.solvofen.lumiapp.common.base.UiEvent
import com.solvofen.lumiapp.common.managers.LocalizationManager
import com.solvofen.lumiapp.common.preferences.AppPreferencesImpl
import com.solvofen.lumiapp.common.ui.UiResult
import app.network.RecaptchaActionSource
import app.network.TokenHeaderState
import com.solvofen.lumiapp.config.DefaultRemoteConfigs
import com.solvofen.lumiapp.config.FeatureFlags
import com.solvofen.lumiapp.config.RemoteConfigsManager
import com.solvofen.lumiapp.config.captcha.CaptchaManager
import com.solvofen.lumiapp.config.captcha.FirebaseAppCheckProvider
import com.solvofen.lumiapp.config.captcha.HuaweiSafetyDetector
import com.solvofen.lumiapp.config.captcha.RecaptchaProvider
import com.solvofen.lumiapp.data.BackendFixture
import com.solvofen.lumiapp.data.models.User
import com.solvofen.lumiapp.data.user.UserRemoteDataSource
import com.solvofen.lumiapp.data.user.UserRepositoryImpl
import kotlinx.coroutines.launch
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import tracking.StateTracking

/** Job 1: sign in by a texted or e-mailed code and by password, through the view models and the backend stand-in. */
@RunWith(RobolectricTestRunner::class)
class SignInViewModelsTest {
    private val fx = BackendFixture()
    private val app: Application = ApplicationProvider.getApplicationContext()
    /**
     * The repository writes to fx.session, so the tests can see a successful sign-in by reading
     * the fixture's session.
     */
    private val users = UserRepositoryImpl(fx.dispatchers, UserRemoteDataSource(fx.api), fx.session)
    /**
     * A SharedPreferences file named "t" backs the localization manager that LoginViewModel and
     * VerifyViewModel receive.
     */
    private val localization = LocalizationManager(app, AppPreferencesImpl(Gson(), app.getSharedPreferences("t", 0)))

    @After
    fun tearDown() = fx.close()

    /** The repository's calls finish on the HTTP client's thread and post back to the main looper. */
    private fun awaitUntil(done: () -> Boolean) {
        // Gives up after 10 seconds without throwing, so the assertion that follows reports the
        // failure.
        val deadline = System.currentTimeMillis() + 10_000
        while (true) {
            shadowOf(Looper.getMainLooper()).idle()
            if (done() || System.currentTimeMillis() > deadline) return
            Thread.sleep(20)
        }
    }

    /**
     * Writes each character of the code into its own box of otpInputs.chars, by index. The code
     * must not have more characters than there are boxes.
     */
    private fun VerifyViewModel.type(code: String) = code.forEachIndexed { i, c -> otpInputs.chars[i].value = c.toString() }

    @Test
    fun theEmailedCodeSignsInAndAWrongCodeShowsTheServersError() {
        // All three token providers read the fixture's remote configs.
        val captcha = CaptchaManager(
            RecaptchaProvider(fx.remoteConfigs, app), HuaweiSafetyDetector(app, fx.remoteConfigs),
            FirebaseAppCheckProvider(app, fx.remoteConfigs), app
        )
        val viewModel = VerifyViewModel(app, users, AnalyticsFlows(), localization, StateTracking, captcha)
        // App Check follows its own flag: on while reCAPTCHA is off, it still gives a token.
        val appCheckOnly = RemoteConfigsManager(DefaultRemoteConfigs(featureFlags = Gson().fromJson("{recaptcha:false,appCheck:true}", FeatureFlags::class.java)))
        // Stays null until the launched fetch returns, and awaitUntil polls on that.
        var appCheck: TokenHeaderState? = null
        // Runs in viewModelScope, whose dispatcher is the main one, so the fetch resumes on the
        // main looper that awaitUntil drains.
        viewModel.viewModelScope.launch { appCheck = FirebaseAppCheckProvider(app, appCheckOnly).fetchToken(RecaptchaActionSource.Signup) }
        awaitUntil { appCheck != null }
        assertTrue(appCheck is TokenHeaderState.Success)
        // The same VerifyBy is stored in mutableVerifyBy and passed to the call below.
        val verifyBy = VerifyBy.VerifyByEmail("sara@mail.example", isForgotPassword = true)
        viewModel.mutableVerifyBy.value = verifyBy

        viewModel.generateCaptchaAndGetOtp(verifyBy)
        awaitUntil { viewModel.otpResult.value is UiResult.Success }
        // A non-null code here shows that the backend sent one to this address.
        val code = fx.backend.lastCodeSentTo("sara@mail.example")!!

        // Types a code that surely differs from the sent one.
        viewModel.type(if (code == "000000") "111111" else "000000")
        viewModel.verifyOtp()
        awaitUntil { viewModel.errorMessage.value != null }
        // The server's error text reaches errorMessage, and the session stays empty after the
        // wrong code.
        assertEquals("Something went wrong (CS4006). Please try again.", viewModel.errorMessage.value)
        assertNull(fx.session.getUser())

        viewModel.type(code)
        viewModel.verifyOtp()
        awaitUntil { viewModel.verifyResult.value is UiResult.Success }
        // Only the right code stores a user, and that user has a non-empty token.
        assertTrue(fx.session.getUser()!!.token!!.isNotEmpty())
    }

    @Test
    fun aPasswordSignsInAndAShortOneIsRefusedBeforeTheServer() {
        val viewModel = LoginViewModel(app, users, AnalyticsFlows(), localization, StateTracking)
        val actions = mutableListOf<UiEvent>()
        // The collector starts before login, so the first emitted action is not missed.
        viewModel.viewModelScope.launch { viewModel.actions.collect { actions += it } }
        // Marks the address as belonging to an existing user, which sends login on to the password
        // sign-in.
        viewModel.user = User(existingUser = true, email = "sara@mail.example")

        // "Secret" must be refused before any request is made; ForgotPasswordEvent.Cancel is
        // expected as the only action.
        viewModel.passwordInput.value = "Secret"
        viewModel.login()
        awaitUntil { actions.isNotEmpty() }
        assertEquals(listOf<UiEvent>(ForgotPasswordEvent.Cancel), actions)

        viewModel.passwordInput.value = "Secret#123"
        viewModel.login()
        awaitUntil { viewModel.loginStateReadOnly.value is UiResult.Success }
        // The first name comes from the server's user, since the User set above had none.
        assertEquals("Sara", viewModel.user.firstName)
        // A successful password sign-in stores a user with a token in the shared session.
        assertTrue(fx.session.getUser()!!.token!!.isNotEmpty())
    }

    @Test
    fun anEmailIsCheckedBeforeTheLookupAndOnlyAnUnknownOneGoesToVerification() {
        val viewModel = EmailRegisterLoginViewModel(app, users, AnalyticsFlows())
        val actions = mutableListOf<UiEvent>()
        viewModel.viewModelScope.launch { viewModel.actions.collect { actions += it } }

        // "sara@mail" has no dot in its domain, and the check refuses it before any lookup is
        // made.
        viewModel.email.value = "sara@mail"
        viewModel.checkEmailExist()
        awaitUntil { actions.isNotEmpty() }
        assertEquals(listOf<UiEvent>(LoginAction.WrongEmailAddress("Please enter a correct e-mail address")), actions)

        actions.clear()
        viewModel.email.value = "sara@mail.example"
        viewModel.checkEmailExist()
        awaitUntil { actions.isNotEmpty() }
        // A known address gives a Login action carrying existingUser = true.
        assertEquals(listOf<UiEvent>(LoginAction.Login(User(existingUser = true, email = "sara@mail.example"))), actions)

        actions.clear()
        viewModel.email.value = "lina@mail.example"
        viewModel.checkEmailExist()
        awaitUntil { actions.isNotEmpty() }
        // An address the backend does not know gives a Verify action by e-mail.
        assertEquals(listOf<UiEvent>(LoginAction.Verify(VerifyBy.VerifyByEmail("lina@mail.example"))), actions)
    }
}
