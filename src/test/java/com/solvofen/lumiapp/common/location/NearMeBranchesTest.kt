/*
 * Covers refusing the location permission for good on the branches screen. Before each test, a
 * local backend starts, the remote configs are fetched, and both location permissions are granted;
 * after the test, the backend stops. The test denies the permissions again, opens the branches
 * screen through the search form, and dispatches the fragment's action. It checks that the
 * activity requested exactly the permissions of Permission.LOCATION. It then feeds a refusal
 * straight to the permissions helper fragment and expects an AlertDialog that says "Permission
 * denied" with a "Settings" button. The main looper is idled after each step so the queued work
 * runs before the next check.
 */
package com.solvofen.lumiapp.common.location

import android.Manifest
import android.app.Application
import android.content.DialogInterface
import android.content.pm.PackageManager
import android.os.Looper
import androidx.navigation.fragment.NavHostFragment
import androidx.test.core.app.ApplicationProvider
import app.navigation.DispatchAction
import com.solvofen.lumiapp.R
import com.solvofen.lumiapp.common.permissions.Permission
import com.solvofen.lumiapp.common.ui.UiResult
import com.solvofen.lumiapp.config.FirebaseRemoteConfigs
import com.solvofen.lumiapp.config.RemoteConfig
import com.solvofen.lumiapp.home.search.BranchesFragment
import com.solvofen.lumiapp.home.search.ExpandableCityBranches
import com.solvofen.lumiapp.home.search.SearchFragment
import com.solvofen.lumiapp.idleUntil
import com.solvofen.lumiapp.openAppGraph
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import androidx.appcompat.app.AlertDialog
import android.widget.TextView
import permissions.PermissionsHelperFragment
import stubs.backend.LumiBackend
import com.solvofen.lumiapp.tap

/**
 * Search job, device location refused: on the branches screen, "find branches near me" asks for the location
 * permission; refused for good, it offers the app's settings. (A fix given, from the launcher: `LauncherJobsTest`.)
 */
@RunWith(RobolectricTestRunner::class)
class NearMeBranchesTest {
    /**
     * Set in start and stopped in stop, so each test has its own backend.
     */
    private lateinit var backend: LumiBackend

    @Before
    fun start() {
        backend = LumiBackend.startLocal()
        // The remote configs the splash fetches before any screen opens (the backend's address among them).
        runBlocking { (GlobalContext.get().get<RemoteConfig>() as FirebaseRemoteConfigs).fetchConfigurations() }
        shadowOf(ApplicationProvider.getApplicationContext<Application>()).grantPermissions(
            Manifest.permission.ACCESS_COARSE_LOCATION, Manifest.permission.ACCESS_FINE_LOCATION
        )
    }

    @After
    fun stop() {
        backend.stop()
    }

    @Test
    fun locationRefusedForGoodOffersTheAppSettings() {
        // The permissions are denied before the screen opens, so the action must ask for them.
        shadowOf(ApplicationProvider.getApplicationContext<Application>()).denyPermissions(
            Manifest.permission.ACCESS_COARSE_LOCATION, Manifest.permission.ACCESS_FINE_LOCATION
        )
        val branches = openBranches()
        // The action is dispatched on the fragment directly, and the idle lets the permission
        // request go out.
        DispatchAction(branches, 21).invoke()
        idle()
        // lastRequestedPermission reads the activity's most recent request; the comparison fails
        // if none was made.
        val asked = shadowOf(branches.requireActivity()).lastRequestedPermission
        assertEquals(Permission.LOCATION.listOfPermissions.toList(), asked.requestedPermissions.toList())

        // Both refused with "don't ask again" (no rationale left to show).
        val permissions = branches.requireActivity().supportFragmentManager.findFragmentByTag("PermissionsHelper") as PermissionsHelperFragment
        // The deprecated callback is called directly. Its result array holds two denials, matched
        // by position to the requested permissions.
        @Suppress("DEPRECATION")
        permissions.onRequestPermissionsResult(10, asked.requestedPermissions, intArrayOf(PackageManager.PERMISSION_DENIED, PackageManager.PERMISSION_DENIED))
        idle()

        // The cast fails if the latest dialog is not an appcompat AlertDialog.
        val dialog = ShadowDialog.getLatestDialog() as AlertDialog
        assertEquals("Permission denied", dialog.findViewById<TextView>(android.R.id.message)!!.text.toString())
        assertEquals("Settings", dialog.getButton(DialogInterface.BUTTON_POSITIVE).text.toString())
    }

    /** The branches screen as the search form's pickup field opens it, with the backend's cities listed. */
    private fun openBranches(): BranchesFragment {
        // The graph starts at homeFragment, with each enclosing graph starting at the next one
        // down.
        val (activity, _) = openAppGraph(R.id.homeFragment)
        val host = activity.supportFragmentManager.primaryNavigationFragment as NavHostFragment
        idleUntil { host.childFragmentManager.primaryNavigationFragment is SearchFragment }
        // Tapping the view bound as promoInput opens the branches screen; tap fails if that view
        // is hidden or disabled.
        tap((host.childFragmentManager.primaryNavigationFragment as SearchFragment).binding!!.promoInput)
        idleUntil { host.childFragmentManager.primaryNavigationFragment is BranchesFragment }
        val branches = host.childFragmentManager.primaryNavigationFragment as BranchesFragment
        // cities is empty until the view model's state is a Success holding at least one city, so
        // this waits for the backend's list.
        idleUntil { cities(branches).isNotEmpty() }
        return branches
    }

    /** The cities the branches screen lists, in order. */
    private fun cities(fragment: BranchesFragment): List<String> =
        ((fragment.viewModel.nearbyBranchesState.value as? UiResult.Success)?.data as? List<*>).orEmpty()
            .map { (it as ExpandableCityBranches).city.name.en }

    private fun idle() = shadowOf(Looper.getMainLooper()).idle()
}
