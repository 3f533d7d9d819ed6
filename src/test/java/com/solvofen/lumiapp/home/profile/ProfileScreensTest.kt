package com.solvofen.lumiapp.home.profile

import android.app.Application
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.compose.ui.test.onAllNodesWithText
import androidx.compose.ui.test.onFirst
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performSemanticsAction
import androidx.startup.InitializationProvider
import org.robolectric.Robolectric
import androidx.fragment.app.Fragment
import androidx.navigation.NavHostController
import androidx.navigation.NavInflater
import androidx.navigation.Navigation
import androidx.navigation.Navigator
import androidx.navigation.fragment.DialogFragmentNavigator
import androidx.navigation.fragment.FragmentNavigator
import androidx.test.core.app.ApplicationProvider
import com.solvofen.lumiapp.R
import com.solvofen.lumiapp.common.network.Success
import com.solvofen.lumiapp.common.preferences.UserSessionPreferences
import com.solvofen.lumiapp.config.FirebaseRemoteConfigs
import com.solvofen.lumiapp.config.RemoteConfig
import com.solvofen.lumiapp.data.user.UserDataSource
import com.solvofen.lumiapp.home.profile.delete.AccountDeletionReason
import com.solvofen.lumiapp.home.profile.delete.DeleteAccountConfirmationBottomSheet
import com.solvofen.lumiapp.home.profile.delete.DeleteAccountStep2Fragment
import com.solvofen.lumiapp.home.profile.payment.DeleteCardConfirmationBottomSheet
import com.solvofen.lumiapp.home.profile.payment.ManagePaymentFragment
import com.solvofen.lumiapp.idleUntil
import com.solvofen.lumiapp.openAppGraph
import android.view.View
import androidx.navigation.fragment.NavHostFragment
import app.databinding.ProfileBinding2
import com.solvofen.lumiapp.startThemedActivity
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.robolectric.RobolectricTestRunner
import stubs.backend.LumiBackend
import android.widget.NumberPicker
import app.databinding.UpdateProfileBindingImpl
import com.solvofen.lumiapp.common.ui.UiResult
import com.solvofen.lumiapp.common.ui.component.hijrah.HijrahGregorianDatePicker
import com.solvofen.lumiapp.login.UpdateProfileFragment
import org.robolectric.Shadows.shadowOf

/** Job 8: the profile tab shows the signed-in customer and signs out; the saved card and account are deleted from the profile's screens. */
@RunWith(RobolectricTestRunner::class)
class ProfileScreensTest {
    @get:Rule
    val compose = createEmptyComposeRule()
    private lateinit var backend: LumiBackend
    private val app get() = ApplicationProvider.getApplicationContext<Application>()

    @Before
    fun signIn() {
        // The manifest's startup provider, which the platform starts with the process (Robolectric
        // starts none): it starts the process lifecycle the session's preference listener waits for.
        Robolectric.setupContentProvider(InitializationProvider::class.java, "com.solvofen.lumiapp.androidx-startup")
        backend = LumiBackend.startLocal()
        val koin = GlobalContext.get()
        runBlocking {
            (koin.get<RemoteConfig>() as FirebaseRemoteConfigs).fetchConfigurations()
            koin.get<UserDataSource>().signInWithPhoneOrEmail(966, "501234567", null, "Secret#123") as Success
        }
    }

    @After
    fun stop() = backend.stop()

    @Navigator.Name("fragment")
    private class Screens : Navigator<FragmentNavigator.Destination>() {
        override fun createDestination() = FragmentNavigator.Destination(this)
    }

    @Navigator.Name("dialog")
    private class Dialogs : Navigator<DialogFragmentNavigator.Destination>() {
        override fun createDestination() = DialogFragmentNavigator.Destination(this)
    }

    /** [screen] shown in an activity, with the app's graph at [destination] (inside the profile graph) as its navigation. */
    private fun <F : Fragment> open(screen: F, destination: Int): Pair<F, NavHostController> {
        val activity = startThemedActivity()
        activity.supportFragmentManager.beginTransaction().add(android.R.id.content, screen).commitNow()
        val nav = NavHostController(app).apply {
            navigatorProvider.addNavigator(Screens())
            navigatorProvider.addNavigator(Dialogs())
            graph = NavInflater(app, navigatorProvider).inflate(R.xml.mobile_navigation)
            navigate(R.id.profile_graph)
            navigate(destination)
        }
        Navigation.setViewNavController(screen.requireView(), nav)
        return screen to nav
    }

    @Test
    fun theProfileTabShowsTheSignedInCustomerAndLogoutSignsOut() {
        val (activity, _) = openAppGraph(R.id.profileFragment)
        val host = activity.supportFragmentManager.primaryNavigationFragment as NavHostFragment
        idleUntil { host.childFragmentManager.primaryNavigationFragment is ProfileFragment }
        val screen = host.childFragmentManager.primaryNavigationFragment as ProfileFragment
        val binding = screen.binding as ProfileBinding2
        idleUntil { binding.userNameText.text.toString() == "Sara Alharbi" }
        assertEquals(View.VISIBLE, binding.logoutText.visibility)
        assertEquals(View.GONE, binding.loginButton.visibility)

        binding.logoutText.performClick()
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
        idleUntil { binding.privacyPolicyItem.root.hasOnClickListeners() }

        binding.privacyPolicyItem.root.performClick()
        idleUntil { nav.currentDestination?.id == R.id.profileWebContent }
        val args = nav.currentBackStackEntry!!.arguments!!
        assertEquals(app.getString(R.string.profile_privacy_policy), args.getString("title"))
        val url = args.getString("startUrl")!!
        assertTrue(url, "/en/" in url && "{lang}" !in url)
    }

    @Test
    fun aSavedCardChosenOnThePaymentMethodsScreenIsDeletedOnceConfirmed() {
        val (screen, nav) = open(ManagePaymentFragment(), R.id.managePaymentFragment)
        val label = app.getString(R.string.card_number, "4242")
        idleUntil { runCatching { compose.onNodeWithText(label).assertExists() }.isSuccess }

        compose.onNodeWithText(label).performClick()
        idleUntil { nav.currentDestination?.id == R.id.deleteCardDialog }
        val sheet = DeleteCardConfirmationBottomSheet().apply { arguments = nav.currentBackStackEntry!!.arguments }
        sheet.show(screen.parentFragmentManager, "delete")
        idleUntil { runCatching { compose.onNodeWithText(app.getString(R.string.yes)).assertExists() }.isSuccess }
        compose.onNodeWithText(app.getString(R.string.yes)).performSemanticsAction(SemanticsActions.OnClick)

        idleUntil { screen.viewModel.cards.value.none { it.id == "card-1" } }
        assertEquals(listOf("card-2"), screen.viewModel.cards.value.map { it.id })
    }

    @Test
    fun anAccountDeletionConfirmedOnTheSheetSignsTheCustomerOutAndLeavesForSignIn() {
        val (screen, nav) = open(DeleteAccountStep2Fragment(), R.id.deleteAccountStep2Fragment)
        val reason = app.getString(AccountDeletionReason.entries.first { it != AccountDeletionReason.Other }.textRes)
        idleUntil { runCatching { compose.onAllNodesWithText(reason).onFirst().assertExists() }.isSuccess }
        compose.onAllNodesWithText(reason).onFirst().performSemanticsAction(SemanticsActions.OnClick)
        compose.onNodeWithText(app.getString(R.string.continue_title)).performSemanticsAction(SemanticsActions.OnClick)
        idleUntil { nav.currentDestination?.id == R.id.deleteAccountConfirmationDialog }

        DeleteAccountConfirmationBottomSheet().show(screen.parentFragmentManager, "confirm")
        val yes = app.getString(R.string.yes)
        idleUntil { runCatching { compose.onNodeWithText(yes).assertExists() }.isSuccess }
        compose.onNodeWithText(yes).performSemanticsAction(SemanticsActions.OnClick)

        idleUntil { nav.currentDestination?.id == R.id.registerLoginFragment }
        assertNull(GlobalContext.get().get<UserSessionPreferences>().getUser())
    }

    @Test
    fun aBirthDatePickedOnTheUpdateProfileScreenIsSavedToTheCustomersProfile() {
        val (activity, nav) = openAppGraph(R.id.profileFragment)
        val host = activity.supportFragmentManager.primaryNavigationFragment as NavHostFragment
        idleUntil { host.childFragmentManager.primaryNavigationFragment is ProfileFragment }
        val profile = (host.childFragmentManager.primaryNavigationFragment as ProfileFragment).binding as ProfileBinding2
        idleUntil { profile.userInfoCard.visibility == View.VISIBLE && profile.userInfoCard.hasOnClickListeners() }

        profile.userInfoCard.performClick()
        idleUntil { (host.childFragmentManager.primaryNavigationFragment as? UpdateProfileFragment)?.view != null }
        val screen = host.childFragmentManager.primaryNavigationFragment as UpdateProfileFragment
        val form = screen.binding as UpdateProfileBindingImpl
        idleUntil { !form.mThirdEditText.text.isNullOrEmpty() && form.mThirdEditText.hasOnClickListeners() }

        form.mThirdEditText.performClick()
        idleUntil { host.childFragmentManager.fragments.filterIsInstance<HijrahGregorianDatePicker>().firstOrNull()?.view != null }
        val picker = host.childFragmentManager.fragments.filterIsInstance<HijrahGregorianDatePicker>().single().requireView()
        val days = picker.findViewById<NumberPicker>(R.id.number_picker_351)!!
        val years = picker.findViewById<NumberPicker>(R.id.number_picker_1185)!!
        assertEquals(listOf(15, 1992), listOf(days.value, years.value))
        days.value = 20
        shadowOf(days).onValueChangeListener.onValueChange(days, 15, 20)
        years.value = 1990
        shadowOf(years).onValueChangeListener.onValueChange(years, 1992, 1990)
        picker.findViewById<View>(R.id.text_view_250)!!.performClick() // Save
        idleUntil { screen.viewModel.selectedDateFlow.value?.year == 1990 && nav.currentDestination?.id == R.id.updateProfileFragment }

        form.secondaryButton.performClick()
        idleUntil { screen.viewModel.uiState.value is UiResult.Success }
        val saved = runBlocking { GlobalContext.get().get<UserDataSource>().refreshUser() as Success }.data
        assertEquals("20-04-1990", saved.dob)
    }
}
