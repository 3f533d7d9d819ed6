// Stands in for the engagement SDK's stored report batch (absent from the first commit): its row id,
// how often sending it failed and with which response codes (a JSON array text), and the batch JSON.
package app.data

import org.json.JSONObject

class BatchEntity(val id: Long, var retryCount: Int, var retryReasons: String, val data: JSONObject) {
    /** The same, in the entity mapper's argument order. */
    constructor(id: Long, batchData: JSONObject, retryCount: Int, retryReason: String) : this(id, retryCount, retryReason, batchData)

    val batchData: JSONObject get() = data
    val retryReason: String get() = retryReasons
}
