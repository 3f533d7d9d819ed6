// Stands in for the engagement SDK's batch helper (absent from the first commit): it turns the tracked,
// unsent events into stored report batches and gives each batch the meta the sync reads (batch id,
// request time, batch number, the user's identifiers).
package report.sync

import android.content.Context
import app.config.SdkInstance
import app.data.BatchEntity
import app.request.BatchMeta
import app.sdk.SdkInstanceHelper
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import java.util.TimeZone
import java.util.UUID
import org.json.JSONArray
import org.json.JSONObject

class BatchHelper(private val sdkInstance: SdkInstance) {

    /** Moves the pending events into batches of at most the configured event count. */
    fun createAndSaveBatches(context: Context, identifiers: JSONObject) {
        val repository = SdkInstanceHelper.getCoreRepository(context, sdkInstance)
        val events = JSONArray(repository.takePendingEvents().toString())
        val batchSize = maxOf(1, sdkInstance.remoteConfig.syncConfig.eventBatchCount)
        var start = 0
        while (start < events.length()) {
            val data = JSONArray()
            for (index in start until minOf(events.length(), start + batchSize)) data.put(events.get(index))
            val batchNumber = nextBatchNumber(repository.localRepository.storage.preferences)
            val meta = JSONObject().put("bid", UUID.randomUUID().toString()).put("request_time", now())
                .put("b_num", batchNumber).put("identifiers", identifiers)
            repository.localRepository.writeBatch(JSONObject().put("data", data).put("meta", meta))
            start += batchSize
        }
    }

    /** A batch stored without its id or request time gets them now (and is stored again). */
    fun updateBatchIfRequired(context: Context, batch: BatchEntity): BatchEntity {
        val meta = batch.data.optJSONObject("meta") ?: JSONObject().also { batch.data.put("meta", it) }
        if (meta.has("bid") && meta.has("request_time")) return batch
        if (!meta.has("bid")) meta.put("bid", UUID.randomUUID().toString())
        if (!meta.has("request_time")) meta.put("request_time", now())
        SdkInstanceHelper.getCoreRepository(context, sdkInstance).updateBatch(batch)
        return batch
    }

    fun getBatchMeta(data: JSONObject): BatchMeta {
        val meta = data.getJSONObject("meta")
        return BatchMeta(meta.getString("bid"), meta.getString("request_time"), meta.optLong("b_num", -1L))
    }

    private fun nextBatchNumber(preferences: app.sdk.PreferenceWriter): Long {
        val number = (preferences.getString("batch_number", null)?.toLong() ?: 0L) + 1
        preferences.putString("batch_number", number.toString())
        return number
    }

    private fun now(): String =
        SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss.SSS'Z'", Locale.US).apply { timeZone = TimeZone.getTimeZone("UTC") }.format(Date())
}
