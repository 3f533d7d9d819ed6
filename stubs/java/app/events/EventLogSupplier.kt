// Stands in for the engagement SDK's compiled log lambda that ReportSyncHandler builds (kind 14: the batch
// after its retry count and reasons were updated); only that kind is called.
package app.events

import app.data.BatchEntity

internal class EventLogSupplier(private val kind: Int, private val owner: Any, private val argument: Any?) : () -> Any {
    override fun invoke(): Any = when (kind) {
        14 -> "Core_ReportsHandler onSyncDataFail() : retry count: ${(argument as BatchEntity).retryCount}, reasons: ${(argument as BatchEntity).retryReasons}"
        else -> throw IllegalArgumentException("Unknown kind $kind")
    }
}
