/*
 * Drives the in-app module from the SDK's initialisation to a shown HTML nudge. First it builds
 * and registers an instance aimed at a local engagement server, runs the initialisation job and
 * waits until meta is synced. Each tracked event is queued as a job on the instance's task
 * handler. The test waits on that handler, then idles the main looper so views can be attached. An
 * event with availability 0 must add nothing to the activity's content view. Availability 4 must
 * add one container holding a WebView, which the global nudge cache records under BOTTOM.
 */
package com.moengage.inapp.internal

import android.app.Activity
import android.app.Application
import android.view.ViewGroup
import android.webkit.WebView
import androidx.test.core.app.ApplicationProvider
import app.config.InstanceMeta
import app.config.SdkInstance
import app.jobqueue.Job
import app.sdk.SdkInstanceRegistry
import com.moengage.core.DataCenter
import com.moengage.core.MoEngage
import com.moengage.inapp.internal.repository.InAppGlobalCache
import jobs.SdkJobRunnable
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowLooper
import properties.EventProperties
import remoteconfig2.RemoteConfigDefaults
import stubs.engagement.EngagementServer

/**
 * The in-app job from the SDK's start: the init job syncs the campaigns the server stand-in holds,
 * a tracked event is evaluated against their triggers and the eligible HTML nudge is built by
 * HtmlNudgeViewEngine and put over the resumed activity.
 */
@RunWith(RobolectricTestRunner::class)
class InAppCampaignJobTest {
    /**
     * The server is built per test instance and closed in tearDown.
     */
    private val server = EngagementServer(EngagementServer.defaultCampaignsFile())
    private val application get() = ApplicationProvider.getApplicationContext<Application>()

    @After
    fun tearDown() = server.close()

    /**
     * Blocks on the future of a no-op task, used as a barrier for the jobs submitted to the task
     * handler before it.
     */
    private fun SdkInstance.drain() = taskHandler.submit(Runnable { }).get()

    @Test
    fun searchEventShowsTheSyncedNudgeInTheActivity() {
        val builder = MoEngage.a_2(application, DataCenter.DATA_CENTER_4)
        builder.b.appId = "APP_INAPP_JOB"
        builder.b.baseUrl = server.baseUrl()
        val sdkInstance = SdkInstance(InstanceMeta(false), builder.b, RemoteConfigDefaults.createDefaultConfig())
        // The instance is added to the process-wide registry before any job is queued on it.
        SdkInstanceRegistry.addInstance(sdkInstance)
        sdkInstance.taskHandler.execute(Job("INITIALISATION", true, SdkJobRunnable(sdkInstance, MoEngage.a, application, null, 3)))
        sdkInstance.drain()
        val controller = InAppInstanceProvider.getControllerForInstance(sdkInstance)
        // Sync must be complete before tracking starts: the events below are judged against the
        // synced campaigns.
        assertTrue(controller.metaSyncManager.isMetaSynced())
        val activity = Robolectric.buildActivity(Activity::class.java).setup().get()
        val content: ViewGroup = activity.findViewById(android.R.id.content)!!
        // Baseline child count; a shown nudge must add exactly one child, so counts are compared
        // rather than assumed.
        val before = content.childCount

        // Queues a track job and waits on the handler twice, so work that the job itself queues is
        // reached too; the looper idle then runs what was posted to the main thread.
        fun track(availability: Int) {
            val properties = EventProperties().addAttribute("screen_name", "car_details").addAttribute("availability", availability)
            sdkInstance.taskHandler.execute(Job("TRACK_EVENT", false, SdkJobRunnable(sdkInstance, application, "search_results", properties, 2)))
            sdkInstance.drain()
            sdkInstance.drain()
            ShadowLooper.idleMainLooper()
        }

        // Availability 0 fails the campaign's condition, so the child count stays at the baseline.
        track(0)
        assertEquals(before, content.childCount)

        track(4)
        assertEquals(before + 1, content.childCount)
        // The added view sits at index before, right after the children that were already there.
        val container = content.getChildAt(before) as ViewGroup
        assertTrue(container.getChildAt(0) is WebView)
        val shown = InAppGlobalCache.nudgeCampaigns["BOTTOM"]
        assertNotNull(shown)
        assertEquals("booking_offer_html", shown!!.campaignId)
        // The cached nudge's container id must be the id of the view that was actually added.
        assertEquals(shown.containerId, container.id)
        // Passes when no current activity is recorded or when it is this activity; only a
        // different activity fails.
        assertNull(InAppModuleManager.getCurrentActivity()?.takeIf { it !== activity })
        assertTrue(InAppModuleManager.isInAppVisible)
    }
}
