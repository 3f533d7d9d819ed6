package com.solvofen.lumiapp.home.profile

import android.app.Application
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.compose.ui.test.onAllNodesWithText
import androidx.compose.ui.test.onFirst
import androidx.compose.ui.test.onNodeWithText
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

/** Job 8: the profile tab shows the signed-in customer and signs out; the account is deleted from the profile's screens. */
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
}
