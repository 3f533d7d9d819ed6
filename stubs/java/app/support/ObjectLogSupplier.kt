// Stands in for the engagement SDK's compiled log lambda that ReportSyncHandler builds (kind 17: the meta of
// the batch about to be sent); only that kind is called.
package app.support

internal class ObjectLogSupplier(private val kind: Int, private val owner: Any, private val argument: Any?) : () -> Any {
    override fun invoke(): Any = when (kind) {
        17 -> "Core_ReportsHandler syncData() : Batch meta: $argument"
        else -> throw IllegalArgumentException("Unknown kind $kind")
    }
}
