// Stands in for the engagement SDK's compiled job lambda that ReportSyncHandler queues (kind 7: send the
// stored report batches); only that kind is called.
package app.tasks

import android.content.Context
import com.moengage.core.internal.data.reports.ReportSyncTriggerPoint
import report.sync.ReportSyncHandler

internal class DispatchRunnable(private val target: Any, private val kind: Int, private val context: Any?, private val argument: Any?) : Runnable {
    override fun run() {
        when (kind) {
            7 -> (target as ReportSyncHandler).sendReports(context as Context, argument as ReportSyncTriggerPoint?, false)
            else -> throw IllegalArgumentException("Unknown kind $kind")
        }
    }
}
