// Stands in for the engagement SDK's local repository (absent from the first commit; the callers name it
// ConfigContainer): the instance's preferences, its report batches (rows made by the first commit's EntityMapper,
// kept in the same preference file as a JSON list, oldest first) and the SDK's unique id for this install.
package app.storage

import android.content.ContentValues
import android.content.Context
import android.database.MatrixCursor
import app.config.SdkInstance
import app.data.BatchEntity
import app.sdk.PreferenceStorage
import java.util.UUID
import org.json.JSONArray
import org.json.JSONObject
import remoteconfig2.SdkConfig

class SdkIdentifiers(val sdkUniqueId: String)

class ConfigContainer(context: Context, val sdkInstance: SdkInstance) {
    @JvmField
    val tag = "Core_LocalRepositoryImpl"

    private val sharedPreferences = context.getSharedPreferences("pref_moe_" + sdkInstance.initConfig.appId, Context.MODE_PRIVATE)

    val storage = PreferenceStorage(sharedPreferences)

    /** The preference store, under the name the push service repository writes through. */
    val preferenceStore: PreferenceStorage get() = storage

    /** One value in the instance's preferences (the push token registrar's write). */
    fun putString(key: String, value: String) = storage.preferences.putString(key, value)

    /** The instance's server-controlled configuration, as the push module reads it. */
    val configManager = ConfigManager()

    inner class ConfigManager {
        fun getRemoteConfig(): SdkConfig = sdkInstance.remoteConfig
    }

    /** Row counts of the stored tables (only the batch table is kept here). */
    val dbAdapter = DbAdapter()

    inner class DbAdapter {
        fun getRowCount(table: String): Long = if (table == TABLE_BATCH_DATA) batches().length().toLong() else 0L
    }

    /** Maps batches to their stored rows and back (the batch text is encrypted when the instance asks for it). */
    private val entityMapper = EntityMapper(context, sdkInstance)

    /** The stored batch rows (column name to value), oldest first. */
    @Synchronized
    private fun batches(): JSONArray = JSONArray(sharedPreferences.getString(KEY_BATCHES, "[]"))

    @Synchronized
    private fun saveBatches(batches: JSONArray) {
        sharedPreferences.edit().putString(KEY_BATCHES, batches.toString()).commit()
    }

    private fun toRow(values: ContentValues): JSONObject =
        JSONObject().apply { values.keySet().forEach { put(it, values.get(it)) } }

    /** The stored batches, oldest first, at most [BATCH_READ_LIMIT], read back through a cursor over the rows. */
    @Synchronized
    fun getBatchedData(): List<BatchEntity> {
        val batches = batches()
        val cursor = MatrixCursor(BATCH_COLUMNS)
        for (index in 0 until minOf(batches.length(), BATCH_READ_LIMIT)) {
            val row = batches.getJSONObject(index)
            cursor.addRow(BATCH_COLUMNS.map { row.opt(it) })
        }
        return cursor.use { generateSequence { if (it.moveToNext()) entityMapper.batchFromCursor(it) else null }.toList() }
    }

    /** Stores a new batch and returns its row id. */
    @Synchronized
    fun writeBatch(data: JSONObject): Long {
        val id = sharedPreferences.getLong(KEY_NEXT_ID, 1L)
        sharedPreferences.edit().putLong(KEY_NEXT_ID, id + 1).commit()
        saveBatches(batches().put(toRow(entityMapper.batchToValues(BatchEntity(id, data, 0, "[]")))))
        return id
    }

    @Synchronized
    fun updateBatch(batch: BatchEntity) {
        val batches = batches()
        for (index in 0 until batches.length()) {
            if (batches.getJSONObject(index).getLong("_id") == batch.id) {
                batches.put(index, toRow(entityMapper.batchToValues(batch)))
            }
        }
        saveBatches(batches)
    }

    @Synchronized
    fun deleteBatch(batch: BatchEntity) {
        val batches = batches()
        val kept = JSONArray()
        for (index in 0 until batches.length()) {
            if (batches.getJSONObject(index).getLong("_id") != batch.id) kept.put(batches.getJSONObject(index))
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
        val BATCH_COLUMNS = arrayOf("_id", "batch_data", "retry_count", "retry_reason")
    }
}
