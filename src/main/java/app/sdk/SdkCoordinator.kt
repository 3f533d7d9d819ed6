/*
 * Per-instance coordinator that registers a process lifecycle observer once, queues a config sync
 * job when the stored sync time is older than a given interval, and forwards event tracking to its
 * DataTrackingHandler. initialize must run first: it creates storageHandler, and flushStorage does
 * nothing while that field is null. Errors in each entry point are logged through the instance
 * logger rather than thrown.
 */
package app.sdk

import android.content.Context
import androidx.lifecycle.ProcessLifecycleOwner
import app.config.SdkInstance
import core.SdkHandle
import app.core.DataTrackingHandler
import app.dispatch.TaskRunnable
import app.jobqueue.Job
import properties.EventProperties
import lifecycle.ActivityLifecycleHandler
import lifecycle.ActivityLifecycleObserver
import lifecycle.ApplicationLifecycleHandler
import lifecycle.ApplicationLifecycleObserver
import logmessages.AndroidUtils

/**
 * Handles internal SDK functionalities that need to be executed in an Sdk Instance.
 *
 */
class SdkCoordinator(override val sdkInstance: SdkInstance) : SdkHandle {

    /**
     * Set once by initialize; a non-null value marks initialization as done, and any later
     * initialize call returns early.
     */
    var storageHandler: ApplicationLifecycleObserver? = null
    val eventTracker = DataTrackingHandler(sdkInstance)
    val configHandler = RemoteRemoteConfigHandler(sdkInstance)
    val lazyComponent = lazy(LazyInitializer(this, 2))
    val networkHelper = ApplicationLifecycleHandler(sdkInstance)
    val deviceHelper = ActivityLifecycleHandler(sdkInstance)
    var taskManager: ActivityLifecycleObserver? = null
    val lock = Any()

    fun initialize(context: Context) {
        // Locks on the class, so initialize calls from every coordinator run one at a time.
        synchronized(SdkCoordinator::class.java) {
            try {
                sdkInstance.logger.log(job = LazyInitializer(this, 0))
                if (storageHandler != null) {
                    sdkInstance.logger.log(job = ConfigLambda(this, 0))
                    return
                }
                storageHandler = ApplicationLifecycleObserver(context.applicationContext, sdkInstance)
                // Lifecycle addObserver must be called on the main thread, so flushStorage runs
                // directly only there; otherwise ScheduleLambda is posted to the main thread.
                if (AndroidUtils.isMainThread()) {
                    flushStorage()
                } else {
                    sdkInstance.logger.log(job = StorageLambda(this, 0))
                    AndroidUtils.runOnMainThread(ScheduleLambda(this, 0))
                }
            } catch (e: Throwable) {
                sdkInstance.logger.log(1, e, job = CacheLambda(this, 1))
            }
        }
    }

    /**
     * Registers the application lifecycle observer with the process lifecycle.
     *
     */
    private fun flushStorage() {
        try {
            val observer = storageHandler ?: return

            ProcessLifecycleOwner.get().lifecycle.addObserver(observer)
        } catch (e: Throwable) {
            sdkInstance.logger.log(1, e, job = CacheLambda(this, 2))
        }
    }

    /**
     * Checks if the last config sync is passed the [interval] and initiates sync if required.
     *
     */
    fun syncConfigIfStale(context: Context, interval: Long) {
        // Uses this instance's own lock, so syncs on different coordinators do not block each
        // other or initialize.
        synchronized(lock) {
            try {
                sdkInstance.logger.log(job = CacheLambda(this, 3))
                val sdkCache = SdkInstanceHelper.getRepository(context, sdkInstance)
                val lastSyncTime = sdkCache.localRepository.storage.preferences.getLong("last_config_sync_time", 0L)
                // A missing time reads as 0, so the first check dispatches; with last sync 1000,
                // interval 500 and now 1600, 1500 < 1600 and SYNC_CONFIG is queued.
                if (lastSyncTime + interval < System.currentTimeMillis()) {
                    sdkInstance.dispatcher.dispatch(
                        Job(
                            "SYNC_CONFIG",
                            true,
                            TaskRunnable(
                                5,
                                context,
                                this
                            )
                        )
                    )
                }
            } catch (e: Throwable) {
                sdkInstance.logger.log(1, e, job = ConfigLambda(this, 2))
            }
        }
    }

    /**
     * Initiates process to track an event data point.
     *
     */
    fun trackEvent(
        context: Context,
        eventName: String,
        properties: EventProperties,
    ) {
        try {
            // Exceptions from the tracker are logged and swallowed, so callers never see a failed
            // track.
            eventTracker.trackEvent(context, eventName, properties)
        } catch (e: Throwable) {
            sdkInstance.logger.log(1, e, job = ScheduleLambda(this, 2))
        }
    }
}
