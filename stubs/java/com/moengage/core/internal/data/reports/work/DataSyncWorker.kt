// Stands in for the engagement SDK's background data-sync worker: when WorkManager runs it, every
// initialised instance sends its pending reports (the reports manager's sync of all instances); it asks
// for a retry when one of them could not.
package com.moengage.core.internal.data.reports.work

import android.content.Context
import androidx.work.Worker
import androidx.work.WorkerParameters
import com.moengage.core.internal.data.reports.ReportSyncTriggerPoint
import report.sync.ReportsManager

class DataSyncWorker(context: Context, params: WorkerParameters) : Worker(context, params) {
    /** The worker's log tag. */
    @JvmField
    val d = "Core_DataSyncWorker"

    override fun doWork(): Result {
        val triggerPoint = inputData.getString("trigger_point")?.let { name -> ReportSyncTriggerPoint.entries.firstOrNull { it.name == name } }
        val synced = ReportsManager.syncDataForAllInstances(applicationContext, triggerPoint, false)
        return if (synced) Result.success() else Result.retry()
    }
}
