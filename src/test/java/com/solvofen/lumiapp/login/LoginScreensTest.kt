package com.solvofen.lumiapp.login

import android.app.Application
import android.content.ComponentName
import android.os.Looper
import androidx.appcompat.app.AppCompatActivity
import androidx.core.os.bundleOf
import androidx.fragment.app.Fragment
import androidx.test.core.app.ApplicationProvider
import app.databinding.LoginFormBinding
import app.databinding.LoginFragmentBinding
import app.databinding.RegisterBinding
import app.databinding.VerifyOtpBinding
import androidx.navigation.NavGraphNavigator
import androidx.navigation.NavHostController
import androidx.navigation.NavInflater
import androidx.navigation.Navigation
import androidx.navigation.Navigator
import androidx.navigation.fragment.DialogFragmentNavigator
import androidx.navigation.fragment.FragmentNavigator
import com.solvofen.lumiapp.common.network.Success
import com.solvofen.lumiapp.data.user.UserDataSource
import com.solvofen.lumiapp.R
import com.solvofen.lumiapp.config.FirebaseRemoteConfigs
import com.solvofen.lumiapp.config.RemoteConfig
import com.solvofen.lumiapp.common.ui.UiResult
import com.solvofen.lumiapp.data.models.User
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.koin.core.context.GlobalContext
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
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
import com.solvofen.lumiapp.home.profile.ProfileFragment
import app.databinding.ProfileBinding2
import androidx.startup.InitializationProvider

/** Job 1 through the screens: each opens with its own layout and binding, and its buttons reach the backend stand-in. */
@RunWith(RobolectricTestRunner::class)
class LoginScreensTest {
    private lateinit var backend: LumiBackend

    @Before
    fun startBackend() {
        backend = LumiBackend.startLocal()
        // The remote configs the splash fetches before any screen opens.
        runBlocking { (GlobalContext.get().get<RemoteConfig>() as FirebaseRemoteConfigs).fetchConfigurations() }
    }

    @After
    fun stopBackend() = backend.stop()

    private fun awaitUntil(done: () -> Boolean) {
        val deadline = System.currentTimeMillis() + 10_000
        while (true) {
            shadowOf(Looper.getMainLooper()).idle()
            if (done() || System.currentTimeMillis() > deadline) return
            Thread.sleep(20)
        }
    }

    private fun <F : Fragment> open(fragment: F): F {
        val app = ApplicationProvider.getApplicationContext<Application>()
        shadowOf(app.packageManager).addActivityIfNotPresent(ComponentName(app, AppCompatActivity::class.java))
        val activity = Robolectric.buildActivity(AppCompatActivity::class.java).setup().get()
        activity.supportFragmentManager.beginTransaction().add(android.R.id.content, fragment).commitNow()
        shadowOf(Looper.getMainLooper()).idle()
        return fragment
    }

    @Test
    fun thePasswordTypedOnTheLoginScreenSignsIn() {
        val fragment = LoginFragment().apply {
            arguments = bundleOf("user" to User(existingUser = true, email = "sara@mail.example"), "loginWithPhone" to false, "requestCode" to null)
        }
        val binding = open(fragment).binding as LoginFormBinding

        binding.passwordInput.setText("Secret#123")
        binding.primaryButton.performClick()
        awaitUntil { fragment.viewModel.loginStateReadOnly.value is UiResult.Success }

        assertTrue(fragment.viewModel.loginStateReadOnly.value is UiResult.Success)
        assertEquals("Sara", fragment.viewModel.user.firstName)
    }

    @Test
    fun aMalformedEmailIsRefusedOnTheEmailScreensField() {
        val fragment = open(EmailRegisterLoginFragment())
        val binding = fragment.binding as LoginFragmentBinding

        binding.passwordInput.setText("sara@")
        binding.primaryButton.performClick()
        awaitUntil { binding.inputLayout.error != null }

        assertEquals(fragment.getString(R.string.enter_correct_email), binding.inputLayout.error.toString())
    }

    @Test
    fun theEmailedCodeTypedIntoTheSixFieldsIsVerified() {
        val fragment = LoginVerifyFragment().apply {
            arguments = bundleOf("verifyBy" to VerifyBy.VerifyByEmail("sara@mail.example", isForgotPassword = true), "requestCode" to null)
        }
        val binding = open(fragment).binding as VerifyOtpBinding
        awaitUntil { fragment.viewModel.otpResult.value is UiResult.Success }
        val code = backend.lastCodeSentTo("sara@mail.example")!!

        listOf(binding.otpDigit1, binding.otpDigit2, binding.otpDigit3, binding.otpDigit4, binding.otpDigit5, binding.otpDigit6)
            .forEachIndexed { i, digit -> digit.setText(code[i].toString()) }
        shadowOf(Looper.getMainLooper()).idle()
        assertTrue(binding.confirmButton.isEnabled)
        binding.confirmButton.performClick()
        awaitUntil { fragment.viewModel.verifyResult.value is UiResult.Success }

        assertTrue((fragment.viewModel.verifyResult.value as UiResult.Success).data!!.token!!.isNotEmpty())
    }

    @Navigator.Name("fragment")
    private class Screens : Navigator<FragmentNavigator.Destination>() {
        override fun createDestination() = FragmentNavigator.Destination(this)
    }

    @Navigator.Name("dialog")
    private class Dialogs : Navigator<DialogFragmentNavigator.Destination>() {
        override fun createDestination() = DialogFragmentNavigator.Destination(this)
    }

    @Test
    fun aNewCustomersPasswordIsSetOnTheRegisterScreenAndTheProfileStepFollows() {
        val users = GlobalContext.get().get<UserDataSource>()
        val user = runBlocking {
            val otp = (users.resendOtp(emptyMap(), 966, "555123499", null) as Success).data
            val code = backend.lastCodeSentTo("+966555123499")!!
            (users.verifyOtp(false, code, otp.token) as Success).data.copy(token = otp.token)
        }
        val fragment = RegisterFragment().apply { arguments = bundleOf("user" to user, "requestCode" to null) }
        val binding = open(fragment).binding as RegisterBinding
        val app = ApplicationProvider.getApplicationContext<Application>()
        val nav = NavHostController(app).apply {
            navigatorProvider.addNavigator(Screens())
            navigatorProvider.addNavigator(Dialogs())
            graph = NavInflater(app, navigatorProvider).inflate(R.xml.mobile_navigation)
            navigate(R.id.logged_in)
            navigate(R.id.registerFragment)
        }
        Navigation.setViewNavController(fragment.requireView(), nav)

        binding.inputField.setText("Passw0rd1")
        shadowOf(Looper.getMainLooper()).idle()
        assertTrue(binding.primaryButton.isEnabled)
        binding.primaryButton.performClick()
        awaitUntil { nav.currentDestination?.id == R.id.loginDriverInfoFragment }

        assertEquals(R.id.loginDriverInfoFragment, nav.currentDestination?.id)
        assertTrue(runBlocking { users.signInWithPhoneOrEmail(966, "555123499", null, "Passw0rd1") } is Success)
    }

    private fun openSignIn(): Pair<androidx.navigation.NavController, RegisterLoginFragment> {
        val (activity, nav) = openAppGraph(R.id.logged_in)
        awaitUntil { nav.currentDestination?.id == R.id.registerLoginFragment }
        val host = activity.supportFragmentManager.primaryNavigationFragment as NavHostFragment
        return nav to host.childFragmentManager.primaryNavigationFragment as RegisterLoginFragment
    }

    @Test
    fun aKnownNumberSubmittedOnTheSignInScreenGoesToThePasswordStepAndANewOneToTheCodeStepThenToTheRegisterScreen() {
        val (nav, fragment) = openSignIn()
        val binding = fragment.binding as RegisterLoginBinding

        binding.codeInput.setText("501234567")
        shadowOf(Looper.getMainLooper()).idle()
        binding.tertiaryButton.performClick()
        awaitUntil { nav.currentDestination?.id == R.id.loginFragment }
        assertEquals(R.id.loginFragment, nav.currentDestination?.id)
        assertEquals(true, nav.currentBackStackEntry?.arguments?.getBoolean("loginWithPhone"))

        nav.popBackStack()
        awaitUntil { nav.currentDestination?.id == R.id.registerLoginFragment }
        val again = (binding.root.context as AppCompatActivity).supportFragmentManager.primaryNavigationFragment!!
            .childFragmentManager.primaryNavigationFragment as RegisterLoginFragment
        (again.binding as RegisterLoginBinding).codeInput.setText("555000111")
        shadowOf(Looper.getMainLooper()).idle()
        (again.binding as RegisterLoginBinding).tertiaryButton.performClick()
        awaitUntil { nav.currentDestination?.id == R.id.loginVerifyFragment }
        assertEquals(R.id.loginVerifyFragment, nav.currentDestination?.id)

        // The verified code opens the register screen for the new customer, with the code request's token.
        val verify = (binding.root.context as AppCompatActivity).supportFragmentManager.primaryNavigationFragment!!
            .childFragmentManager.primaryNavigationFragment as LoginVerifyFragment
        awaitUntil { verify.viewModel.otpResult.value is UiResult.Success }
        val code = backend.lastCodeSentTo("+966555000111")!!
        val digits = verify.binding as VerifyOtpBinding
        listOf(digits.otpDigit1, digits.otpDigit2, digits.otpDigit3, digits.otpDigit4, digits.otpDigit5, digits.otpDigit6)
            .forEachIndexed { i, digit -> digit.setText(code[i].toString()) }
        shadowOf(Looper.getMainLooper()).idle()
        digits.confirmButton.performClick()
        awaitUntil { nav.currentDestination?.id == R.id.registerFragment }
        val user = nav.currentBackStackEntry!!.arguments!!.getParcelable<User>("user")!!
        assertEquals(false, user.existingUser)
        assertEquals(verify.viewModel.otpResult.value.dataOrNull()!!.token, user.token)
    }

    @Test
    fun aGoogleSignInOfACustomerWithATokenLeavesTheSignInFlowInsteadOfAskingForThePassword() {
        val (nav, fragment) = openSignIn()
        var signedIn: Boolean? = null
        fragment.parentFragmentManager.setFragmentResultListener("rc", fragment) { _, b -> signedIn = b.getBoolean("user_logged_successfully_aeg") }
        fragment.arguments = bundleOf("requestCode" to "rc")

        ViewModelResultCallback(fragment.viewModel, 1).invoke(UiResult.Success(User(existingUser = true, email = "sara@mail.example", token = "t-1")))
        awaitUntil { nav.currentDestination?.id != R.id.registerLoginFragment }

        assertTrue(nav.currentDestination?.id != R.id.loginFragment)
        assertEquals(true, signedIn)
    }

    @Test
    fun aPasswordSignInFromTheProfileTabsSignInEntryReturnsToTheProfileShowingTheCustomer() {
        // The platform's startup provider: the session's preference listener waits for the process lifecycle it starts.
        Robolectric.setupContentProvider(InitializationProvider::class.java, "com.solvofen.lumiapp.androidx-startup")
        val (activity, nav) = openAppGraph(R.id.profileFragment)
        val host = activity.supportFragmentManager.primaryNavigationFragment as NavHostFragment
        fun <F> screen() = host.childFragmentManager.primaryNavigationFragment as F
        idleUntil { host.childFragmentManager.primaryNavigationFragment is ProfileFragment }
        val guest = screen<ProfileFragment>().binding as ProfileBinding2
        idleUntil { guest.loginButton.visibility == android.view.View.VISIBLE && guest.loginButton.hasOnClickListeners() }

        guest.loginButton.performClick()
        idleUntil { nav.currentDestination?.id == R.id.registerLoginFragment }
        idleUntil { (screen<Fragment>() as? RegisterLoginFragment)?.view != null }
        val entry = screen<RegisterLoginFragment>().binding as RegisterLoginBinding
        entry.codeInput.setText("501234567")
        shadowOf(Looper.getMainLooper()).idle()
        entry.tertiaryButton.performClick()
        idleUntil { (screen<Fragment>() as? LoginFragment)?.view != null }
        val password = screen<LoginFragment>().binding as LoginFormBinding
        password.passwordInput.setText("Secret#123")
        password.primaryButton.performClick()

        idleUntil { nav.currentDestination?.id == R.id.profileFragment && screen<Fragment>() is ProfileFragment }
        idleUntil { (screen<ProfileFragment>().binding as ProfileBinding2).userNameText.text.toString() == "Sara Alharbi" }
        assertTrue(nav.currentBackStack.value.none { it.destination.id == R.id.logged_in })
    }

    @Test
    fun aCountryPickedFromTheSignInScreensCodeBecomesTheNumbersCountryCode() {
        val (nav, fragment) = openSignIn()
        val host = fragment.parentFragmentManager
        (fragment.binding as RegisterLoginBinding).messageText.performClick()
        idleUntil { (host.primaryNavigationFragment as? CountrySelectFragment)?.view != null }
        val countries = host.primaryNavigationFragment as CountrySelectFragment
        val list = countries.binding!!.countryList
        idleUntil { list.childCount > 3 }
        countries.binding!!.searchView.binding.mSearchInput.setText("egypt")
        idleUntil { list.childCount == 1 }

        list.getChildAt(0).performClick()
        idleUntil { nav.currentDestination?.id == R.id.registerLoginFragment && (host.primaryNavigationFragment as? RegisterLoginFragment)?.view != null }
        val entry = host.primaryNavigationFragment as RegisterLoginFragment
        idleUntil { entry.viewModel.selectedCountryCode.value == 20 }
        assertEquals(20, entry.viewModel.selectedCountryCode.value)
    }
}
