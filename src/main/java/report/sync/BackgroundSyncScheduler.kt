/*
 * Schedules background data-sync work through WorkManager when the app goes to the background,
 * combining settings from every registered SDK instance. onAppBackground is the entry point: it
 * chooses between per-instance app-close jobs and a single delayed background sync, then always
 * requests a periodic sync. Both sync paths build a SyncMeta whose delay is the largest value
 * configured across instances and pass it to enqueueSync. enqueueSync turns it into a
 * network-constrained one-time request keyed by its sync type.
 */
package report.sync

import android.content.Context
import androidx.work.Constraints
import androidx.work.Data
import androidx.work.ExistingWorkPolicy
import androidx.work.NetworkType
import androidx.work.OneTimeWorkRequest
import androidx.work.impl.WorkManagerImpl
import app.jobqueue.Job
import app.logging.Logger2
import app.sdk.SdkInstanceRegistry
import com.moengage.core.internal.data.reports.ReportSyncTriggerPoint
import com.moengage.core.internal.data.reports.work.DataSyncWorker
import com.moengage.inapp.internal.l_2
import report.sync.model.SyncMeta
import java.util.concurrent.TimeUnit
import kotlin.math.max

internal class BackgroundSyncScheduler {

    /**
     * Guards onAppBackground so concurrent calls do not interleave their scheduling decisions.
     */
    private val lock = Any()

    internal fun scheduleAppCloseSync(context: Context) {
        Logger2.log { "scheduleAppCloseSync(): " }
        SdkInstanceRegistry.getAllInstances().forEach {
            // Each instance gets its own job on its own taskHandler, tagged TAG_APP_CLOSE_SYNC,
            // which runs l_2 with the context and that instance.
            it.value.taskHandler.submit(
                Job(
                    tag = "TAG_APP_CLOSE_SYNC",
                    isSynchronous = true,
                    runnable = l_2(context, it.value)
                )
            )
        }
    }

    internal fun onAppBackground(context: Context) = synchronized(lock) {
        Logger2.log { "onAppBackground(): " }
        // App-close sync wins if even one instance enables it, and in that case this call enqueues
        // no report-type background sync.
        val appCloseSyncRequired =
            SdkInstanceRegistry.getAllInstances().any { (_, value) -> value.config.dataSync.isAppCloseSyncEnabled }
        if (appCloseSyncRequired) {
            scheduleAppCloseSync(context)
        } else {
            scheduleBackgroundSync(context, REPORT_TYPE_SYNC)
        }
        // Runs on both branches, so every background transition requests a periodic sync, subject
        // to the device-added check inside.
        schedulePeriodicSync(context, PERIODIC_BACKGROUND_SYNC)
    }

    internal fun scheduleBackgroundSync(context: Context, syncType: String) {
        Logger2.log { "scheduleBackgroundSync(): sync type: $syncType" }

        val syncMeta = when (syncType) {
            REPORT_TYPE_SYNC -> {
                val sdkInstances = SdkInstanceRegistry.getAllInstances()
                // Acts as a 3-second floor for the largest configured delay. For example, instance
                // delays 2 and 10 give 10, delays 1 and 2 give 3, and an empty registry gives 3.
                var syncDelay = 3L
                for ((_, sdkInstance) in sdkInstances) {
                        val configuredDelay = sdkInstance.config.dataSync.backgroundSyncDelay
                    syncDelay = max(syncDelay, configuredDelay)
                }

                SyncMeta(
                    syncDelay,
                    REPORT_TYPE_SYNC,
                    ReportSyncTriggerPoint.APP_BACKGROUND,
                )
            }

            FALLBACK_SYNC -> {
                // The fallback uses a fixed 1200-second delay whatever the instances configure.
                SyncMeta(
                    1200L,
                    FALLBACK_SYNC,
                    ReportSyncTriggerPoint.APP_BACKGROUND_FALLBACK,
                )
            }

            else -> null
        }
        // Unrecognized sync types map to null, so nothing is enqueued for them.
        syncMeta?.let { enqueueSync(context, it) }
    }

    /**
     *  Enqueues the sync worker for the provided sync type with the longest configured interval
     *  of all the instances.
     */
    internal fun schedulePeriodicSync(context: Context, syncType: String) {
        Logger2.log { "schedulePeriodicSync(): sync type: $syncType" }

        // Check whether the device add is completed for all the instances or not
        val isDeviceAdded =
            SdkInstanceRegistry.getAllInstances().all { it.value.status.deviceStatus.isDeviceAdded }
        // all() is true for an empty registry, so with no instances this check passes and the loop
        // below leaves the interval at 0, giving a request with no delay.
        if (!isDeviceAdded) {
            return
        }

        // Starting at 0 makes the result just the largest configured value. For example, intervals
        // 900 and 3600 give 3600.
        var flushInterval = 0L
        val sdkInstances = SdkInstanceRegistry.getAllInstances()
        for ((_, sdkInstance) in sdkInstances) {
            // Only BACKGROUND_MODE_PERIODIC_SYNC reads the background-mode interval. Every other
            // type, including PERIODIC_BACKGROUND_SYNC, reads periodicSyncInterval.
            val configuredDelay = if (syncType == BACKGROUND_MODE_PERIODIC_SYNC) {
                sdkInstance.config.dataSync.backgroundModePeriodicSyncInterval
            } else {
                sdkInstance.config.dataSync.periodicSyncInterval
            }

            flushInterval = max(flushInterval, configuredDelay)
        }
        Logger2.log { "schedulePeriodicSync(): flush interval = $flushInterval seconds" }
        Logger2.log { "schedulePeriodicSync(): scheduling sync for type: $syncType" }

        val syncMeta = SyncMeta(
            flushInterval,
            syncType,
            ReportSyncTriggerPoint.APP_BACKGROUND_PERIODIC_FLUSH,
        )

        // The interval becomes the initial delay of a one-time request, so each call schedules a
        // single run rather than a repeating one.
        enqueueSync(context, syncMeta)
    }

    internal fun enqueueSync(context: Context, syncMeta: SyncMeta) {
        try {
            Logger2.log { "enqueueSync(): sync meta: $syncMeta" }

            // Sync type and trigger point name always go in first, so an extras entry with the
            // same key overwrites them.
            val inputData = Data.Builder().run {
                this.putString(KEY_SYNC_TYPE, syncMeta.syncType)
                this.putString(KEY_TRIGGER_POINT, syncMeta.triggerPoint.name)

                if (syncMeta.extras.isNotEmpty()) {
                    this.putAll(syncMeta.extras)
                }

                this.build()
            }

            val uploadDataRequest = OneTimeWorkRequest.Builder(DataSyncWorker::class.java)
                .addTag(syncMeta.syncType)
                .setConstraints(
                    Constraints.Builder()
                        .setRequiredNetworkType(NetworkType.CONNECTED)
                        .build()
                )
                .setInitialDelay(syncMeta.delay, TimeUnit.SECONDS)
                .setInputData(inputData)
                .build()

            // The sync type is the unique work name, and REPLACE cancels any existing request of
            // that type. Repeated backgrounding therefore restarts the delay instead of stacking
            // runs.
            WorkManagerImpl.getInstance(context)
                .enqueueUniqueWork(syncMeta.syncType, ExistingWorkPolicy.REPLACE, uploadDataRequest)
        } catch (th: Throwable) {
            // Any failure while building or enqueueing is logged and swallowed, and callers get no
            // signal of it.
            Logger2.log(
                logLevel = 1,
                throwable = th
            ) {
                "enqueueSync(): "
            }
        }
    }

    private companion object {
        /**
         * These sync-type values serve as WorkManager unique work names and tags as well as input
         * data values.
         */
        const val REPORT_TYPE_SYNC = "SYNC_TYPE_APP_BACKGROUND_SYNC"
        const val PERIODIC_BACKGROUND_SYNC = "SYNC_TYPE_PERIODIC_BACKGROUND_SYNC"
        const val BACKGROUND_MODE_PERIODIC_SYNC = "SYNC_TYPE_BACKGROUND_MODE_PERIODIC_SYNC"
        const val FALLBACK_SYNC = "SYNC_TYPE_APP_BACKGROUND_FALLBACK_SYNC"
        /**
         * Input-data keys under which enqueueSync stores the sync type and the trigger point name.
         */
        const val KEY_SYNC_TYPE = "sync_type"
        const val KEY_TRIGGER_POINT = "trigger_point"
    }
}
