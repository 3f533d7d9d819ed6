// Stands in for the engagement SDK's compiled log lambdas that ReportSyncHandler builds (kinds 12 to 14:
// the batch being sent, a failed send, a retry reason); only those kinds are called.
package app.lambdas

import app.data.BatchEntity
import app.network.ReportResponse
import report.sync.ReportSyncHandler

internal class TaggedLogSupplier(private val kind: Int, private val owner: Any, private val argument: Any?) : () -> Any {
    override fun invoke(): Any = when (kind) {
        12 -> "Core_ReportsHandler syncData() : Syncing batch, batch-id: ${(argument as BatchEntity).id}"
        13 -> "Core_ReportsHandler onSyncDataFail() : ${(argument as ReportResponse).responseCode} maxReportAddBatchRetry: " +
            (owner as ReportSyncHandler).sdkInstance.remoteConfig.syncConfig.batchRetryLimit
        14 -> "Core_ReportsHandler addRetryReason() : retryReason: $argument"
        else -> throw IllegalArgumentException("Unknown kind $kind")
    }
}
