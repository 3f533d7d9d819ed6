package com.solvofen.lumiapp.home.pushnotification

import android.Manifest
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import androidx.compose.ui.node.RootForTest
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getAllSemanticsNodes
import androidx.compose.ui.semantics.getOrNull
import androidx.navigation.fragment.NavHostFragment
import com.solvofen.lumiapp.R
import com.solvofen.lumiapp.common.preferences.AppPreferences
import com.solvofen.lumiapp.common.preferences.RequestPushStatus
import com.solvofen.lumiapp.config.FirebaseRemoteConfigs
import com.solvofen.lumiapp.config.RemoteConfig
import com.solvofen.lumiapp.home.HomeActivity
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import stubs.backend.LumiBackend

/** Job 10: the home screen's first start shows the push dialog; "Enable now" asks for the permission. */
@RunWith(RobolectricTestRunner::class)
class RequestPushDialogTest {

    private fun roots(view: View): List<RootForTest> = when (view) {
        is RootForTest -> listOf(view)
        is ViewGroup -> (0 until view.childCount).flatMap { roots(view.getChildAt(it)) }
        else -> emptyList()
    }

    @Test
    fun theFirstHomeStartShowsTheDialogAndEnableNowAsksForThePermission() {
        System.setProperty("lumi.appUpdates", "false") // Play's update service is not on this host
        val backend = LumiBackend.startLocal()
        try {
            runBlocking { (GlobalContext.get().get<RemoteConfig>() as FirebaseRemoteConfigs).fetchConfigurations() }
            val activity = Robolectric.buildActivity(HomeActivity::class.java).setup().get()
            shadowOf(Looper.getMainLooper()).idle()

            val host = activity.supportFragmentManager.findFragmentById(R.id.nav_host_fragment_activity_main) as NavHostFragment
            val dialog = host.childFragmentManager.fragments.filterIsInstance<RequestPushDialog>().single()
            val enableNow = roots(dialog.requireDialog().window!!.decorView)
                .flatMap { it.semanticsOwner.getAllSemanticsNodes(mergingEnabled = true) }
                .single { node -> node.config.getOrNull(SemanticsProperties.Text).orEmpty().any { it.text == "Enable now" } }
            enableNow.config[SemanticsActions.OnClick].action!!.invoke()
            shadowOf(Looper.getMainLooper()).idle()

            assertEquals(listOf(Manifest.permission.POST_NOTIFICATIONS),
                shadowOf(activity).lastRequestedPermission.requestedPermissions.toList())
            assertFalse(dialog.isAdded)
            // Shown once at onboarding: the next start does not ask again.
            assertEquals(RequestPushStatus.SHOWN_ONBOARD.ordinal, GlobalContext.get().get<AppPreferences>().getCurrencyIndex())
        } finally {
            backend.stop()
            System.clearProperty("lumi.appUpdates")
        }
    }
}
