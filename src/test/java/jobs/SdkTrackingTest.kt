/*
 * Runs the SDK against a stub EngagementServer and checks what the server and the local storage
 * hold after each step. Each test builds an instance with initialise, queues jobs on its
 * taskHandler, waits for them with drain, and triggers sending through LifecycleManager background
 * or foreground calls. SdkInstanceRegistry and LifecycleManager are static and shared across
 * tests, which is why each test gives its instance its own app ID. The server is created per test
 * and records the batches, logs and refusals that the assertions read.
 */
package jobs

import android.app.Application
import androidx.test.core.app.ApplicationProvider
import androidx.work.DefaultWorkerFactory
import androidx.work.ForegroundUpdater
import androidx.work.ListenableWorker
import androidx.work.ProgressUpdater
import androidx.work.Worker
import androidx.work.WorkerParameters
import androidx.work.impl.utils.taskexecutor.WorkManagerTaskExecutor
import androidx.work.workDataOf
import app.config.InitConfig
import app.config.InstanceMeta
import app.config.SdkInstance
import app.config2.StorageEncryptionConfig
import app.config2.StorageSecurityConfig
import app.jobqueue.Job
import app.logging.NotifierObserver
import app.optin.OptInHelper
import app.sdk.SdkInstanceRegistry
import com.moengage.core.DataCenter
import com.moengage.core.MoEngage
import com.moengage.core.internal.data.reports.work.DataSyncWorker
import java.nio.file.Path
import java.util.UUID
import java.util.concurrent.Executors
import kotlinx.coroutines.Dispatchers
import lifecycle.LifecycleManager
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.json.JSONObject
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowLooper
import properties.EventProperties
import remoteconfig2.RemoteConfigDefaults
import runnables.SdkRunnable
import sdktasks.SdkContextTask
import stubs.engagement.EngagementServer

/**
 * The tracker's way into the SDK: an instance built and initialised as MoEngageTracker does it,
 * events and the login identity queued as its jobs, and the reports sent when the app goes to the
 * background.
 */
@RunWith(RobolectricTestRunner::class)
class SdkTrackingTest {
    /**
     * A new server is built for each test in setUp and closed in tearDown, so batches and logs
     * never carry over between tests.
     */
    private lateinit var server: EngagementServer
    private val application get() = ApplicationProvider.getApplicationContext<Application>()

    @Before
    fun setUp() {
        server = EngagementServer(Path.of("target/no-campaigns.json"))
    }

    @After
    fun tearDown() = server.close()

    /**
     * The configure block runs after the app ID and base URL are set, so it can change any
     * InitConfig field before the instance is built. The encryption test uses it to turn storage
     * encryption on.
     */
    private fun initialise(appId: String, configure: InitConfig.() -> Unit = {}): SdkInstance {
        val builder = MoEngage.a_2(application, DataCenter.DATA_CENTER_4)
        builder.b.appId = appId
        builder.b.baseUrl = server.baseUrl()
        builder.b.configure()
        val sdkInstance = SdkInstance(InstanceMeta(false), builder.b, RemoteConfigDefaults.createDefaultConfig())
        // The first registration of an instance returns true. The tracking test shows that
        // registering the same instance again returns false.
        assertTrue(SdkInstanceRegistry.addInstance(sdkInstance))
        // The initialisation job is handed to the handler before the SdkRunnable that takes the
        // builder.
        sdkInstance.taskHandler.execute(Job("INITIALISATION", true, SdkJobRunnable(sdkInstance, MoEngage.a, application, null, 3)))
        sdkInstance.taskHandler.submit(SdkRunnable(18, sdkInstance, builder))
        LifecycleManager.register(application)
        // Runs the work that the steps above posted to the main looper, so that setup is finished
        // when the instance is returned.
        ShadowLooper.idleMainLooper()
        return sdkInstance
    }

    /**
     * Queues an empty task and blocks until it finishes. This waits for earlier tasks only because
     * the tests rely on the handler running tasks in the order they were queued.
     */
    private fun SdkInstance.drain() = taskHandler.submit(Runnable { }).get()

    @Test
    fun trackedEventsReachTheServerWhenTheAppGoesToBackground() {
        val sdkInstance = initialise("APP_TRACK")
        assertFalse(SdkInstanceRegistry.addInstance(sdkInstance))
        sdkInstance.taskHandler.execute(Job("TAG_USER_IDENTITY_SET", false, SdkContextTask(sdkInstance, 2, application, mapOf("uid" to "966500000001"))))
        val properties = EventProperties().addAttribute("branch", "Riyadh Airport").addAttribute("days", 3)
        sdkInstance.taskHandler.execute(Job("TRACK_EVENT", false, SdkJobRunnable(sdkInstance, application, "SEARCH_CARS", properties, 2)))
        sdkInstance.drain()
        // Tracking and identity jobs alone send nothing. Batches go out only once the app moves to
        // the background.
        assertTrue(server.batches().isEmpty())

        LifecycleManager.onAppBackground()
        sdkInstance.drain()

        val batch = server.batches().single()
        val event = batch.getJSONArray("data").getJSONObject(0)
        assertEquals("SEARCH_CARS", event.getString("e"))
        assertEquals(3, event.getJSONObject("a").getInt("days"))
        // The batch data holds the event name under "e" and its attributes under "a". The identity
        // set earlier is carried in the batch meta under identifiers.
        assertEquals("966500000001", batch.getJSONObject("meta").getJSONObject("identifiers").getString("uid"))
    }

    @Test
    fun optInAfterADataTrackingOptOutSendsTheInteractionDataAtOnce() {
        val sdkInstance = initialise("APP_OPT_IN")
        sdkInstance.drain()
        // No drain follows this call, so the assertion expects the data to have been sent by the
        // time optIn returns.
        OptInHelper.optIn(application, sdkInstance, isDataTrackingOptedOut = true)
        // Flattens the "data" array of every recorded batch into one list of events.
        val events = server.batches().flatMap { batch -> batch.getJSONArray("data").let { data -> (0 until data.length()).map { data.getJSONObject(it) } } }
        assertTrue(events.any { it.getString("e") == "EVENT_ACTION_DEVICE_ATTRIBUTE" && it.getJSONObject("a").has("moe_push_opted") })
    }

    @Test
    fun flushEventIsSentAtOnceAndLogoutForgetsTheUser() {
        val sdkInstance = initialise("APP_FLUSH")
        sdkInstance.taskHandler.execute(Job("TAG_USER_IDENTITY_SET", false, SdkContextTask(sdkInstance, 2, application, mapOf("uid" to "u1"))))
        sdkInstance.taskHandler.execute(Job("TRACK_EVENT", false, SdkJobRunnable(sdkInstance, application, "NOTIFICATION_RECEIVED_MOE", EventProperties(), 2)))
        sdkInstance.drain()
        // This event is sent without a background transition, so one batch already exists after
        // the drain.
        assertEquals(1, server.batches().size)

        sdkInstance.taskHandler.execute(Job("TRACK_EVENT", false, SdkJobRunnable(sdkInstance, application, "LOGOUT_TAP", EventProperties(), 2)))
        sdkInstance.taskHandler.execute(Job("LOGOUT_USER", false, SdkRunnable(7, sdkInstance, application)))
        sdkInstance.drain()
        // The logout adds a second batch. Afterwards the repository holds no user identities.
        assertEquals(2, server.batches().size)
        assertEquals(0, app.sdk.SdkInstanceHelper.getCoreRepository(application, sdkInstance).userIdentities().size)
    }

    @Test
    fun refusedBatchIsKeptAndSentLaterWithItsRetryReasons() {
        val sdkInstance = initialise("APP_RETRY")
        sdkInstance.drain()
        // The server refuses the next batch. The stored batch then shows one retry, with the
        // refusal code in its retryReasons text.
        server.refuseBatches(1)
        sdkInstance.taskHandler.execute(Job("TRACK_EVENT", false, SdkJobRunnable(sdkInstance, application, "BOOK_NOW", EventProperties(), 2)))
        LifecycleManager.onAppBackground()
        sdkInstance.drain()
        assertTrue(server.batches().isEmpty())
        val kept = app.sdk.SdkInstanceHelper.getCoreRepository(application, sdkInstance).localRepository.getBatchedData().single()
        assertEquals(1, kept.retryCount)
        assertEquals("[503]", kept.retryReasons)

        LifecycleManager.onAppBackground()
        sdkInstance.drain()

        val meta = server.batches().single().getJSONObject("meta")
        assertEquals(1, meta.getInt("r_c"))
        // On the second attempt, the batch meta carries the stored retry count under "r_c" and the
        // reasons under "r_r". After that successful send, the local batch store is empty.
        assertEquals("[503]", meta.getString("r_r"))
        assertEquals("background", meta.getString("appState"))
        assertTrue(app.sdk.SdkInstanceHelper.getCoreRepository(application, sdkInstance).localRepository.getBatchedData().isEmpty())
    }

    @Test
    fun batchesAreStoredEncryptedWhenTheAppTurnsStorageEncryptionOn() {
        val sdkInstance = initialise("APP_SECURE") { storageSecurityConfig = StorageSecurityConfig(StorageEncryptionConfig(true)) }
        sdkInstance.drain()
        server.refuseBatches(1)
        sdkInstance.taskHandler.execute(Job("TRACK_EVENT", false, SdkJobRunnable(sdkInstance, application, "BOOK_NOW", EventProperties(), 2)))
        LifecycleManager.onAppBackground()
        sdkInstance.drain()
        val stored = application.getSharedPreferences("pref_moe_APP_SECURE", 0).getString("batch_data", null)!!
        // The stored batch text still contains the retry_reason field name but not the event name,
        // so the event data is not stored as plain text.
        assertTrue(stored.contains("retry_reason") && !stored.contains("BOOK_NOW"))

        LifecycleManager.onAppBackground()
        sdkInstance.drain()

        // The batch sent after the refusal still has the original event, read back from encrypted
        // storage.
        assertEquals("BOOK_NOW", server.batches().single().getJSONArray("data").getJSONObject(0).getString("e"))
    }

    @Test
    fun remoteLogLinesAreSentToTheServerThirtyAtATime() {
        // The app's server configuration turns remote logging on at debug level; the init job's config sync applies it.
        server.setConfiguration(JSONObject().put("s_log", "allowed").put("log_level", "debug"))
        val sdkInstance = initialise("APP_REMOTE_LOG")
        sdkInstance.drain()
        // The second drain also waits for any tasks that were queued while the first set ran.
        sdkInstance.drain()
        // The instance's single NotifierObserver adapter holds the buffer of log lines that have
        // not yet been sent.
        val buffer = sdkInstance.logger.adapters.filterIsInstance<NotifierObserver>().single().buffer
        sdkInstance.taskHandler.execute(Job("TAG_USER_IDENTITY_SET", false, SdkContextTask(sdkInstance, 2, application, mapOf("uid" to "966500000002"))))
        sdkInstance.drain()
        repeat(40) { sdkInstance.logger.log(3) { "Search_Fragment onResume(): visit $it" } }
        // An empty task on the buffer's own executor waits until the 40 lines have been handed to
        // the buffer.
        buffer.executor.submit { }.get()
        sdkInstance.drain()

        val logs = server.logs()
        // Lines leave in groups of 30, and fewer than 30 stay behind. For example, 65 buffered
        // lines would send 60 and keep 5.
        assertTrue(logs.isNotEmpty() && logs.size % 30 == 0 && buffer.logs.size < 30)
        val identity = logs.single { it.getJSONObject("lake_fields").getString("message").startsWith("Core_UserHandler setUserIdentity()") }
        assertTrue(identity.getJSONObject("lake_fields").getJSONArray("extras").getJSONObject(0).getString("identifiers").contains("966500000002"))
        assertTrue(logs.any { it.getJSONObject("lake_fields").getString("message") == "Search_Fragment onResume(): visit 0" })

        // Moving to the foreground sends the leftover lines even though there are fewer than 30.
        // Two drains then wait for that send.
        LifecycleManager.onAppForeground(application)
        sdkInstance.drain()
        sdkInstance.drain()
        assertTrue(buffer.logs.isEmpty())
        assertTrue(server.logs().any { it.getJSONObject("lake_fields").getString("message") == "Search_Fragment onResume(): visit 39" })
    }

    @Test
    fun batchRefusedAtAppCloseIsSentByTheBackgroundSyncWorker() {
        val sdkInstance = initialise("APP_BG_SYNC")
        // The refusal is set before any drain, so it applies to the first batch the server
        // receives.
        server.refuseBatches(1)
        sdkInstance.taskHandler.execute(Job("TRACK_EVENT", false, SdkJobRunnable(sdkInstance, application, "BOOK_NOW", EventProperties(), 2)))
        LifecycleManager.onAppBackground()
        sdkInstance.drain()
        assertTrue(server.batches().isEmpty())

        // As WorkManager runs the worker the app-background sync enqueued.
        val input = workDataOf("sync_type" to "SYNC_TYPE_APP_BACKGROUND_SYNC", "trigger_point" to "APP_BACKGROUND")
        val executor = Executors.newSingleThreadExecutor()
        // Both updaters throw, so the test fails if the worker reports progress or asks to run in
        // the foreground. The same executor serves as the background executor and backs the task
        // executor.
        val params = WorkerParameters(UUID.randomUUID(), input, listOf("SYNC_TYPE_APP_BACKGROUND_SYNC"), WorkerParameters.RuntimeExtras(),
            0, 0, executor, Dispatchers.Default, WorkManagerTaskExecutor(executor), DefaultWorkerFactory,
            ProgressUpdater { _, _, _ -> error("no progress") }, ForegroundUpdater { _, _, _ -> error("no foreground") })
        // The factory builds the worker from its class name. The cast to Worker lets doWork run
        // synchronously on the test thread.
        val worker = DefaultWorkerFactory.createWorkerWithDefaultFallback(application, DataSyncWorker::class.java.name, params) as Worker

        assertEquals(ListenableWorker.Result.success(), worker.doWork())
        val meta = server.batches().single().getJSONObject("meta")
        assertEquals("[503]", meta.getString("r_r"))
        // The trigger_point input appears in the meta as "t_p", and the earlier refusal's code is
        // carried under "r_r".
        assertEquals("app_background", meta.getString("t_p"))
    }

    @Test
    fun crashOnAnSdkThreadIsSavedAndSent() {
        val sdkInstance = initialise("APP_CRASH")
        sdkInstance.drain()
        // The thread's name is built from the instance's app ID. An exception thrown on it is
        // expected to be saved and later sent as a crash batch.
        val sdkThread = Thread({ throw IllegalStateException("booking sync failed") }, "MoEngage-Instance-APP_CRASH-2")
        sdkThread.start()
        sdkThread.join()
        sdkInstance.drain()

        // The crash report is told apart from other batches by its meta type "crash". Its data
        // holds the message, the exception's class name and a non-empty list of frames.
        val crashBatch = server.batches().single { it.getJSONObject("meta").optString("type") == "crash" }
        val crash = crashBatch.getJSONArray("data").getJSONObject(0)
        assertEquals("booking sync failed", crash.getString("message"))
        assertEquals(IllegalStateException::class.java.name, crash.getJSONObject("frames").getString("exception"))
        assertTrue(crash.getJSONObject("frames").getJSONArray("frames").length() > 0)
    }
}
