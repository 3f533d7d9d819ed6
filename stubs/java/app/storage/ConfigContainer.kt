// Stands in for the engagement SDK's local repository (absent from the first commit; the callers name it
// ConfigContainer): the instance's preferences, its report batches (kept in the same preference file as a
// JSON list, oldest first) and the SDK's unique id for this install.
package app.storage

import android.content.Context
import app.config.SdkInstance
import app.data.BatchEntity
import app.sdk.PreferenceStorage
import java.util.UUID
import org.json.JSONArray
import org.json.JSONObject

class SdkIdentifiers(val sdkUniqueId: String)

class ConfigContainer(context: Context, val sdkInstance: SdkInstance) {
    @JvmField
    val tag = "Core_LocalRepositoryImpl"

    private val sharedPreferences = context.getSharedPreferences("pref_moe_" + sdkInstance.initConfig.appId, Context.MODE_PRIVATE)

    val storage = PreferenceStorage(sharedPreferences)

    /** Row counts of the stored tables (only the batch table is kept here). */
    val dbAdapter = DbAdapter()

    inner class DbAdapter {
        fun getRowCount(table: String): Long = if (table == TABLE_BATCH_DATA) batches().length().toLong() else 0L
    }

    @Synchronized
    private fun batches(): JSONArray = JSONArray(sharedPreferences.getString(KEY_BATCHES, "[]"))

    @Synchronized
    private fun saveBatches(batches: JSONArray) {
        sharedPreferences.edit().putString(KEY_BATCHES, batches.toString()).commit()
    }

    /** The stored batches, oldest first, at most [BATCH_READ_LIMIT]. */
    @Synchronized
    fun getBatchedData(): List<BatchEntity> {
        val batches = batches()
        return (0 until minOf(batches.length(), BATCH_READ_LIMIT)).map { index ->
            val row = batches.getJSONObject(index)
            BatchEntity(row.getLong("id"), row.getInt("retry_count"), row.getString("retry_reasons"), row.getJSONObject("data"))
        }
    }

    /** Stores a new batch and returns its row id. */
    @Synchronized
    fun writeBatch(data: JSONObject): Long {
        val id = sharedPreferences.getLong(KEY_NEXT_ID, 1L)
        sharedPreferences.edit().putLong(KEY_NEXT_ID, id + 1).commit()
        saveBatches(batches().put(JSONObject().put("id", id).put("retry_count", 0).put("retry_reasons", "[]").put("data", data)))
        return id
    }

    @Synchronized
    fun updateBatch(batch: BatchEntity) {
        val batches = batches()
        for (index in 0 until batches.length()) {
            val row = batches.getJSONObject(index)
            if (row.getLong("id") == batch.id) {
                row.put("retry_count", batch.retryCount).put("retry_reasons", batch.retryReasons).put("data", batch.data)
            }
        }
        saveBatches(batches)
    }

    @Synchronized
    fun deleteBatch(batch: BatchEntity) {
        val batches = batches()
        val kept = JSONArray()
        for (index in 0 until batches.length()) {
            if (batches.getJSONObject(index).getLong("id") != batch.id) kept.put(batches.getJSONObject(index))
        }
        saveBatches(kept)
    }

    /** The SDK's id for this install, made once. */
    @Synchronized
    fun getSdkIdentifiers(): SdkIdentifiers {
        val id = sharedPreferences.getString(KEY_UNIQUE_ID, null) ?: UUID.randomUUID().toString().also {
            sharedPreferences.edit().putString(KEY_UNIQUE_ID, it).commit()
        }
        return SdkIdentifiers(id)
    }

    private companion object {
        const val TABLE_BATCH_DATA = "BATCH_DATA"
        const val KEY_BATCHES = "batch_data"
        const val KEY_NEXT_ID = "batch_next_id"
        const val KEY_UNIQUE_ID = "sdk_unique_id"
        const val BATCH_READ_LIMIT = 100
    }
}
