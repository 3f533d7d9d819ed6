// Stands in for the engagement SDK's report request pieces: the identity read from a batch's meta
// (id, request time, number) and the send flags (close the connection after this batch, force the sync).
package app.request

class BatchMeta(val batchId: String, val requestTime: String, val batchNumber: Long) {
    override fun toString(): String = "BatchMeta(batchId=$batchId, requestTime=$requestTime, batchNumber=$batchNumber)"
}

class ReportRequestFlags(val closeConnection: Boolean, val forceSync: Boolean)
