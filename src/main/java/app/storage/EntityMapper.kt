/*
 * Converts storage entities to ContentValues for database writes and rebuilds them from Cursor
 * rows on reads. The instance methods pass the sensitive text field through EncryptedStorageHelper
 * using the held context and sdkInstance. Writers call encrypt and the matching readers call
 * decrypt, so a value written here must be read back through the mapper. The companion crash
 * methods need no instance and store the trace unchanged. Readers take columns by position, so the
 * query projection must list columns in the order each reader indexes them.
 */
package app.storage

import android.content.ContentValues
import android.content.Context
import android.database.Cursor
import app.config.DeviceAttributeEntity
import app.config.SdkInstance
import app.storage.entity.AttributeEntity
import app.storage.entity.BatchEntity
import app.storage.entity.CrashDataEntity
import app.storage.entity.DataPointEntity
import app.storage.entity.KeyValueEntity
import app.storage.entity.SyncedCrashEntity
import org.json.JSONObject
import storage.encrypted.EncryptedStorageHelper

class EntityMapper(val context: Context, val sdkInstance: SdkInstance) {

    companion object {
        fun crashDataToValues(crashDataEntity: CrashDataEntity): ContentValues {
            val values = ContentValues()
            // An id of -1 marks an entity without a stored row, so _id is left out of the values.
            // Any other id, such as 7, is written as _id 7.
            if (crashDataEntity.id != -1) {
                values.put("_id", crashDataEntity.id)
            }
            values.put("trace", crashDataEntity.trace)
            values.put("crash_time", crashDataEntity.crashTime)
            values.put("crash_id", crashDataEntity.crashId)

            return values
        }

        fun syncedCrashToValues(syncedCrashEntity: SyncedCrashEntity): ContentValues {
            val values = ContentValues()
            if (syncedCrashEntity.id != -1) {
                values.put("_id", syncedCrashEntity.id)
            }
            values.put("trace", syncedCrashEntity.trace)
            values.put("synced_time", syncedCrashEntity.syncedTime)

            return values
        }

        /**
         * Reads column 0 as the id, 1 as the trace, 2 as the crash time and 3 as the crash id. The
         * constructor takes trace first and id last, so the arguments are reordered here.
         */
        fun crashDataFromCursor(cursor: Cursor): CrashDataEntity = cursor.run {
            val id = getInt(0)
            val trace = getString(1)
            val crashTime = getLong(2)
            val crashId = getString(3)
            CrashDataEntity(trace, crashId, crashTime, id)
        }
    }

    /**
     * Column 1 is decrypted before parsing. JSONObject throws JSONException if the decrypted text
     * is not a JSON object.
     */
    fun batchFromCursor(cursor: Cursor): BatchEntity = cursor.run {
        val id = getLong(0)
        var batchData = getString(1)
        batchData = EncryptedStorageHelper.decrypt(sdkInstance, context, batchData)
        val batchJson = JSONObject(batchData)
        val retryCount = getInt(2)
        // A null retry_reason column becomes the text of an empty JSON array.
        val retryReason = getString(3) ?: "[]"
        BatchEntity(id, batchJson, retryCount, retryReason)
    }

    /**
     * Column 0 is skipped. The name, encrypted value, last tracked time and data type come from
     * columns 1 to 4.
     */
    fun attributeFromCursor(cursor: Cursor): AttributeEntity = cursor.run {
        val name = getString(1)
        var value = getString(2)
        value = EncryptedStorageHelper.decrypt(sdkInstance, context, value)
        val timeStamp = getLong(3)
        val type = getString(4)
        AttributeEntity(timeStamp, name, value, type)
    }

    /**
     * No _id is written. Only the value is encrypted, and the name stays plain text.
     */
    fun attributeToValues(attribute: AttributeEntity): ContentValues = ContentValues().apply {
        put("name", attribute.name)
        var value = attribute.value
        value = EncryptedStorageHelper.encrypt(sdkInstance, context, value)
        put("value", value)
        put("last_tracked_time", attribute.lastTrackedTime)
        put("datatype", attribute.dataType)
    }

    fun batchToValues(batchEntity: BatchEntity): ContentValues = ContentValues().apply {
        if (batchEntity.id != -1L) {
            put("_id", batchEntity.id)
        }
        // The JSON is serialized and then encrypted, the reverse of batchFromCursor, which
        // decrypts and then parses.
        var batchData = batchEntity.batchData.toString()
        batchData = EncryptedStorageHelper.encrypt(sdkInstance, context, batchData)
        put("batch_data", batchData)
        put("retry_count", batchEntity.retryCount)
        put("retry_reason", batchEntity.retryReason)
    }

    fun dataPointToValues(dataPoint: DataPointEntity): ContentValues = ContentValues().apply {
        if (dataPoint.id != -1L) {
            put("_id", dataPoint.id)
        }
        // gtime is stored plain. Only details passes through encryption.
        put("gtime", dataPoint.gtime)
        var details = dataPoint.details
        details = EncryptedStorageHelper.encrypt(sdkInstance, context, details)
        put("details", details)
    }

    /**
     * Writes no _id. The attribute name stays plain, and only the value is encrypted.
     */
    fun deviceAttributeToValues(deviceAttribute: DeviceAttributeEntity): ContentValues = ContentValues().apply {
        put("attribute_name", deviceAttribute.attributeName)
        var attributeValue = deviceAttribute.attributeValue
        attributeValue = EncryptedStorageHelper.encrypt(sdkInstance, context, attributeValue)
        put("attribute_value", attributeValue)
    }

    fun keyValueToValues(entity: KeyValueEntity): ContentValues = ContentValues().apply {
        if (entity.id != -1L) {
            put("_id", entity.id)
        }
        put("key", entity.key)
        var value = entity.value
        value = EncryptedStorageHelper.encrypt(sdkInstance, context, value)
        put("value", value)
        put("timestamp", entity.timestamp)
    }

    fun dataPointFromCursor(cursor: Cursor): DataPointEntity = cursor.run {
        // Columns are positional: 0 is the id, 1 is gtime and 2 is the encrypted details.
        val id = getLong(0)
        val gtime = getLong(1)
        var details = getString(2)
        details = EncryptedStorageHelper.decrypt(sdkInstance, context, details)
        DataPointEntity(id, gtime, details)
    }

    fun deviceAttributeFromCursor(cursor: Cursor): DeviceAttributeEntity = cursor.run {
        // Column 0 is skipped, like in attributeFromCursor.
        val attributeName = getString(1)
        var attributeValue = getString(2)
        attributeValue = EncryptedStorageHelper.decrypt(sdkInstance, context, attributeValue)
        DeviceAttributeEntity(attributeName, attributeValue)
    }

    fun keyValueFromCursor(cursor: Cursor): KeyValueEntity = cursor.run {
        val id = getLong(0)
        val key = getString(1)
        var value = getString(2)
        value = EncryptedStorageHelper.decrypt(sdkInstance, context, value)
        val timestamp = getLong(3)
        // The constructor takes timestamp before key and value, unlike the column order 0 to 3
        // read above.
        KeyValueEntity(id, timestamp, key, value)
    }
}
