/*
 * Runs the SDK config sync twice against a local EngagementServer stub. It checks the instance's
 * remote config and the stored repository flag after each run.
 */
package app.dispatch

import androidx.test.core.app.ApplicationProvider
import app.config.InitConfig
import app.config.InstanceMeta
import app.config.SdkInstance
import app.sdk.SdkInstanceHelper
import app.sdk.isEnabled
import core.SdkHandle
import java.nio.file.Path
import org.json.JSONObject
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import remoteconfig2.RemoteConfigDefaults
import stubs.engagement.EngagementServer

/** The SDK's config sync (TaskRunnable kind 5): the server's config is applied, and a blocked app stops later syncs. */
@RunWith(RobolectricTestRunner::class)
class ConfigSyncTaskTest {
    private val server = EngagementServer(Path.of("target/no-campaigns.json"))

    @After
    fun tearDown() = server.close()

    @Test
    fun blockedAppConfigIsAppliedAndStopsLaterSyncs() {
        val context = ApplicationProvider.getApplicationContext<android.app.Application>()
        // The app id gets a nanoTime suffix, so no two runs share one, and baseUrl points the
        // instance at the stub.
        val instance = SdkInstance(InstanceMeta(true), InitConfig("APP_" + System.nanoTime()).apply { baseUrl = server.baseUrl() },
            RemoteConfigDefaults.createDefaultConfig())
        val handle = object : SdkHandle { override val sdkInstance = instance }
        // The stub answers with a blocked status and an interval of 3600. The assert below shows
        // this becomes a 3_600_000 ms sync interval.
        server.setConfiguration(JSONObject().put("a_s", "blocked").put("r_c_s_i", 3600))

        TaskRunnable(5, context, handle).run()

        assertFalse(instance.remoteConfig.isAppEnabled)
        assertEquals(3_600_000L, instance.remoteConfig.syncInterval)
        // The blocked state is stored in the repository, not only held in the in-memory remote
        // config.
        assertFalse(SdkInstanceHelper.getRepository(context, instance).isEnabled())
        // The second sync offers an interval of 60, but the app is now blocked, so the interval
        // stays at 3_600_000.
        server.setConfiguration(JSONObject().put("r_c_s_i", 60))
        TaskRunnable(5, context, handle).run()
        assertEquals(3_600_000L, instance.remoteConfig.syncInterval)
    }
}
