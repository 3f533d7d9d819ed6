/*
 * Runs one report sync attempt for a waiting thread and passes the outcome back through a shared
 * BooleanRef. If the flag is already true it skips the sync. Otherwise it syncs device data, sends
 * reports and stores whether the send succeeded. It then syncs crash logs and counts down the
 * latch, so the waiter reads the flag only after it has been written.
 */
package report.sync

import android.content.Context
import app.callback.JwtErrorTask
import app.config.SdkInstance
import app.logging.LogMessageProvider
import app.logging.Logger2
import app.sdk.SdkInstanceHelper
import com.moengage.core.internal.data.reports.ReportSyncTriggerPoint
import crash.CrashLogger
import java.util.concurrent.CountDownLatch
import kotlin.jvm.internal.Ref

internal class ReportSyncTask(
    private val succeeded: Ref.BooleanRef,
    private val sdkInstance: SdkInstance,
    private val context: Context,
    private val forceSync: Boolean,
    private val triggerPoint: ReportSyncTriggerPoint?,
    private val latch: CountDownLatch,
) : Runnable {
    override fun run() {
        val forceSync = this.forceSync
        val triggerPoint = this.triggerPoint
        Logger2.print(0, null, null, LogMessageProvider(this.sdkInstance))
        var success = this.succeeded.element
        val context = this.context
        // A flag already set by an earlier success stays true, and no sync is attempted.
        if (!success) {
            val reportsHandler = SdkInstanceHelper.getReportSyncHandler(this.sdkInstance)
            var synced = false
            try {
                Logger2.log(reportsHandler.sdkInstance.logger, 0, null, null, ReportsHandlerLog(reportsHandler, 0))
                reportsHandler.syncDeviceData(context, false)
                // synced stays false if anything here throws, so the flag is set to false.
                synced = reportsHandler.sendReports(context, triggerPoint, forceSync)
            } catch (throwable: Throwable) {
                Logger2.print(1, throwable, null, JwtErrorTask(reportsHandler, 6))
            }
            if (synced) {
                success = true
            } else {
                success = false
            }
        }
        // The flag is written before countDown, which makes the result visible to the thread
        // waiting on the latch.
        this.succeeded.element = success
        CrashLogger.InstanceProvider.getInstance(context, this.sdkInstance).syncCrashLogs()
        this.latch.countDown()
    }
}
