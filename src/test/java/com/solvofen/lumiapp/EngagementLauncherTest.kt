package com.solvofen.lumiapp

import android.Manifest
import android.app.Activity
import android.app.Application
import android.os.Looper
import androidx.navigation.fragment.NavHostFragment
import androidx.startup.InitializationProvider
import androidx.test.core.app.ApplicationProvider
import androidx.work.WorkInfo
import androidx.work.WorkManager
import com.moengage.inapp.internal.InAppModuleManager
import com.solvofen.lumiapp.home.HomeActivity
import java.time.Duration
import org.junit.ClassRule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import stubs.backend.LumiBackend

/**
 * The engagement SDK from the launcher, in a test process of its own as the start runs it: the
 * engagement server stand-in is started and `engagement.base.url` set before the application is
 * created, so the SDK the application starts syncs its in-app campaigns from it.
 */
@RunWith(RobolectricTestRunner::class)
class EngagementLauncherTest {
    private val app = ApplicationProvider.getApplicationContext<Application>()

    @Test
    fun theCampaignASearchShowsHasItsImpressionSentWhenTheAppGoesToTheBackground() {
        val backend = LumiBackend.startLocal()
        // The platform's startup provider: the process lifecycle it starts tells the SDK when the app goes to the background.
        Robolectric.setupContentProvider(InitializationProvider::class.java, "com.solvofen.lumiapp.androidx-startup")
        shadowOf(app).grantPermissions(Manifest.permission.POST_NOTIFICATIONS)
        val launch = app.packageManager.getLaunchIntentForPackage(app.packageName)!!
        @Suppress("UNCHECKED_CAST")
        val splash = Robolectric.buildActivity(Class.forName(launch.component!!.className) as Class<Activity>, launch).setup()
        shadowOf(Looper.getMainLooper()).idle()
        val home = Robolectric.buildActivity(HomeActivity::class.java, shadowOf(splash.get()).nextStartedActivity).setup()
        val host = home.get().supportFragmentManager.findFragmentById(R.id.nav_host_fragment_activity_main) as NavHostFragment
        searchFromHome(host)

        // The listing's results event triggers the synced campaign, shown over home.
        idleUntil { InAppModuleManager.isInAppVisible }
        splash.pause().stop().destroy()
        home.pause().stop()
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1)) // past the process lifecycle's stop delay
        idleUntil {
            engagement.server.batches().flatMap { batch -> (0 until batch.getJSONArray("data").length()).map { batch.getJSONArray("data").getJSONObject(it) } }
                .any { it.getString("e") == "MOE_IN_APP_SHOWN" && it.getJSONObject("a").getString("campaign_id") == "booking_offer_html" }
        }
        // The app-background sync waits in WorkManager, which the startup provider started.
        idleUntil {
            WorkManager.getInstance(app).getWorkInfosForUniqueWork("SYNC_TYPE_APP_BACKGROUND_SYNC").get()
                .any { it.state == WorkInfo.State.ENQUEUED }
        }
        home.destroy()
        backend.stop()
    }

    companion object {
        @get:ClassRule
        @JvmStatic
        val engagement = EngagementServerRule()
    }
}
