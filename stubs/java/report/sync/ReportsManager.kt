// Stands in for the engagement SDK's reports manager (absent from the first commit): a sync sends the
// instance's pending report batches through its CoreRepository; a sync of all instances runs the first
// commit's ReportSyncTask for each on the manager's executor and waits for them.
package report.sync

import android.content.Context
import app.config.SdkInstance
import app.logging.Logger2
import app.logging.LogMessageProvider
import app.sdk.SdkInstanceHelper
import app.sdk.SdkInstanceRegistry
import com.moengage.core.internal.data.reports.ReportSyncTriggerPoint
import java.util.concurrent.CountDownLatch
import java.util.concurrent.Executors
import java.util.concurrent.ScheduledExecutorService
import kotlin.jvm.internal.Ref

object ReportsManager {
    @JvmField
    val scheduler: ScheduledExecutorService = Executors.newScheduledThreadPool(2)

    /** The same executor, under the name the static log texts read. */
    @JvmField
    val executor: ScheduledExecutorService = scheduler

    private val backgroundSync = BackgroundSyncScheduler()

    /** The app went to the background: schedules the background sync worker (WorkManager). */
    @JvmStatic
    fun onAppBackground(context: Context) {
        Logger2.print(message = LogMessageProvider(25))
        backgroundSync.onAppBackground(context)
    }

    @JvmStatic
    fun syncReports(context: Context, sdkInstance: SdkInstance, triggerPoint: ReportSyncTriggerPoint) {
        sdkInstance.logger.log { "Core_ReportsManager syncReports() : trigger: $triggerPoint" }
        SdkInstanceHelper.getCoreRepository(context, sdkInstance).syncReports()
    }

    /** Syncs every instance's reports; true when each instance sent all its batches. */
    @JvmStatic
    fun syncDataForAllInstances(context: Context, triggerPoint: ReportSyncTriggerPoint?, forceSync: Boolean): Boolean {
        Logger2.print(message = LogMessageProvider(22))
        val instances = SdkInstanceRegistry.getAllInstances().values
        val latch = CountDownLatch(instances.size)
        val results = instances.map { sdkInstance ->
            val succeeded = Ref.BooleanRef()
            scheduler.submit(ReportSyncTask(succeeded, sdkInstance, context, forceSync, triggerPoint, latch))
            succeeded
        }
        latch.await()
        return results.all { it.element }
    }
}
