// Stands in for the engagement SDK's compiled log lambdas that ReportSyncHandler builds (kind 16: a send's
// response; 17: a batch whose retry count grows); only those kinds are called.
package app.messages

internal class ValueLogSupplier(private val kind: Int, private val owner: Any, private val argument: Any?) : () -> Any {
    override fun invoke(): Any = when (kind) {
        16 -> "Core_ReportsHandler syncData() : Response: $argument"
        17 -> "Core_ReportsHandler onSyncDataFail() : will retry the batch, $argument"
        else -> throw IllegalArgumentException("Unknown kind $kind")
    }
}
