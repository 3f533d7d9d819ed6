// Stands in for the engagement SDK's background-sync request: how long to wait (seconds), the sync type
// (also the unique work name), the trigger point, and extra worker input.
package report.sync.model

import com.moengage.core.internal.data.reports.ReportSyncTriggerPoint

class SyncMeta(
    val delay: Long,
    val syncType: String,
    val triggerPoint: ReportSyncTriggerPoint,
    val extras: Map<String, Any> = emptyMap()
) {
    override fun toString(): String = "SyncMeta(delay=$delay, syncType=$syncType, triggerPoint=$triggerPoint, extras=$extras)"
}
