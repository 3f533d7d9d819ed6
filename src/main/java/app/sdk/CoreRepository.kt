package app.sdk

import android.content.Context
import android.content.SharedPreferences
import android.net.Uri
import app.config.SdkInstance
import app.data.BatchEntity
import app.data.SyncRequest
import app.logging.model.RemoteLog
import app.model.DataEntry
import app.network.ReportResponse
import app.request.ReportRequestFlags
import app.storage.ConfigContainer
import app.errors.getStackTraceString
import crash.remote.CrashEvent
import logmessages.hashString
import app.model.AuthorityEntry
import app.rest.interceptor.AuthorityRetryInterceptor
import app.rest.interceptor.AuthorizationInterceptor
import app.rest.interceptor.AuthorizationRetryInterceptor
import com.moengage.core.internal.rest.RequestType
import core.rest.NetworkRequest
import core.rest.NetworkRequestBuilder
import core.rest.ResponseFailure
import core.rest.ResponseResult
import core.rest.ResponseSuccess
import core.rest.RestClient
import java.net.HttpURLConnection
import java.net.URL
import kotlinx.serialization.builtins.ListSerializer
import kotlinx.serialization.json.Json
import kotlinx.serialization.json.JsonArray
import kotlinx.serialization.json.JsonObject
import kotlinx.serialization.json.JsonPrimitive
import kotlinx.serialization.json.buildJsonObject
import kotlinx.serialization.json.jsonArray
import kotlinx.serialization.json.jsonObject
import kotlinx.serialization.json.jsonPrimitive
import org.json.JSONObject

/** A crash the crash handler saved, as the crash sync reads it. */
class SavedCrash(val crashId: String, val stackTrace: String, val type: String, val message: String)

/** A stored key/value pair with the time it was written. */
class KeyValueEntry(val key: String, val value: String, val timestamp: Long)

/** Key/value entries kept in the instance's preferences. */
class KeyValueEntryStore(private val preferences: SharedPreferences) {
    fun get(key: String): KeyValueEntry? {
        val value = preferences.getString("kv_$key", null) ?: return null
        return KeyValueEntry(key, value, preferences.getLong("kv_time_$key", 0L))
    }

    fun put(key: String, value: String) {
        preferences.edit().putString("kv_$key", value)
            .putLong("kv_time_$key", System.currentTimeMillis()).apply()
    }
}

/** The instance's preference file and the key/value store inside it. */
class CoreDataStore(val preferences: SharedPreferences) {
    val keyValueStore = KeyValueEntryStore(preferences)
}

class CoreLocalStore(context: Context, sdkInstance: SdkInstance) {
    val dataStore = CoreDataStore(
        context.getSharedPreferences("pref_moe_" + sdkInstance.initConfig.appId, Context.MODE_PRIVATE)
    )

    /** The crashes the crash handler saved, as the crash sync reads them. */
    val crashDao = CrashDao(dataStore.preferences)
}

/** The saved crashes, kept in the instance's preferences (as a JSON array) until they are sent. */
class CrashDao(private val preferences: SharedPreferences) {
    @Synchronized
    fun savedCrashes(): JsonArray =
        preferences.getString(KEY_CRASHES, null)?.let { Json.parseToJsonElement(it).jsonArray } ?: JsonArray(emptyList())

    /** The saved crashes, oldest first. */
    fun loadCrashes(): List<SavedCrash> = savedCrashes().map { crash ->
        val fields = crash.jsonObject
        SavedCrash(
            fields["crashId"]!!.jsonPrimitive.content,
            fields["trace"]!!.jsonPrimitive.content,
            fields["type"]!!.jsonPrimitive.content,
            fields["message"]?.jsonPrimitive?.content.orEmpty(),
        )
    }

    companion object {
        const val KEY_CRASHES = "saved_crashes"
    }
}

/**
 * The SDK core's data: local storage and the calls to the engagement server.
 */
class CoreRepository(private val context: Context, private val sdkInstance: SdkInstance) {

    val localStore = CoreLocalStore(context, sdkInstance)

    /** The signed-in user's stored identifiers, as the in-app module reads them. */
    val sharedPreference = UserIdentifierStore()

    inner class UserIdentifierStore {
        fun getUserIdentities(): Map<String, String> = userIdentities().mapValues { it.value.jsonPrimitive.content }

        fun getUid(): String? = userIdentities()["uid"]?.jsonPrimitive?.content
    }

    /** The instance's preference store (as OptInHelper writes it). */
    val preferenceRepository = PreferenceRepository(sdkInstance, PreferenceStorage(localStore.dataStore.preferences))

    /** Asks the server for hosts other than the blocked ones. The sync time is kept. */
    fun fetchAuthorities(requestTime: Long, blockedAuthorities: List<String>): List<AuthorityEntry> {
        val uri = Uri.parse(sdkInstance.initConfig.baseUrl).buildUpon()
            .appendEncodedPath("v1/sdk/authorities")
            .appendQueryParameter("blocked", blockedAuthorities.joinToString(","))
            .build()
        val text = try {
            val connection = URL(uri.toString()).openConnection() as HttpURLConnection
            try {
                connection.connectTimeout = 10000
                if (connection.responseCode != 200) return emptyList()
                connection.inputStream.bufferedReader().use { it.readText() }
            } finally {
                connection.disconnect()
            }
        } catch (e: Exception) {
            sdkInstance.logger.log(1, e) { "Core_CoreRepository fetchAuthorities(): " }
            return emptyList()
        }
        localStore.dataStore.preferences.edit().putLong("core_authority_last_sync_time", requestTime).apply()
        return Json.parseToJsonElement(text).jsonObject["authorities"]?.jsonArray
            ?.map { AuthorityEntry(it.jsonPrimitive.content, false) } ?: emptyList()
    }

    fun saveAuthorities(authorities: List<AuthorityEntry>) {
        localStore.dataStore.keyValueStore.put(
            "core_authorities",
            Json.encodeToString(ListSerializer(AuthorityEntry.serializer()), authorities)
        )
    }

    /** A request to [path] on the server, going through the authority and authorization steps. */
    fun newRequest(path: String, requestType: RequestType, body: JsonObject?, configure: NetworkRequestBuilder.() -> Unit = {}): NetworkRequest {
        val uri = Uri.parse(sdkInstance.initConfig.baseUrl).buildUpon().appendEncodedPath(path)
            .appendQueryParameter("app_id", sdkInstance.initConfig.appId).build()
        val authorization = SdkInstanceHelper.getAuthorizationHandler(context, sdkInstance)
        val builder = NetworkRequestBuilder(uri, requestType)
        builder.requestBody = body
        builder.interceptors = mutableListOf(
            AuthorityRetryInterceptor(SdkInstanceHelper.getAuthorityHandler(context, sdkInstance)),
            AuthorizationInterceptor(authorization),
            AuthorizationRetryInterceptor(authorization)
        )
        builder.configure()
        return builder.build()
    }

    fun send(path: String, requestType: RequestType, body: JsonObject?): ResponseResult =
        RestClient(newRequest(path, requestType, body), sdkInstance).execute()

    fun isSuccess(result: ResponseResult): Boolean = result is ResponseSuccess

    private val preferences get() = localStore.dataStore.preferences

    /** Events tracked and not yet sent, oldest first. */
    @Synchronized
    fun pendingEvents(): JsonArray =
        preferences.getString(KEY_PENDING_EVENTS, null)?.let { Json.parseToJsonElement(it).jsonArray } ?: JsonArray(emptyList())

    /**
     * Stores an event; blacklisted events are dropped. Reports are sent once a batch is full or a
     * flush event is tracked.
     */
    fun trackEvent(name: String, attributes: JsonObject) {
        val syncConfig = sdkInstance.remoteConfig.syncConfig
        if (name in syncConfig.blackListedEvents) return
        val count = synchronized(this) {
            val event = buildJsonObject {
                put("e", JsonPrimitive(name))
                put("a", attributes)
                put("t", JsonPrimitive(System.currentTimeMillis()))
            }
            val events = JsonArray(pendingEvents() + event)
            preferences.edit().putString(KEY_PENDING_EVENTS, events.toString()).commit()
            events.size
        }
        if (count >= syncConfig.eventBatchCount || name in syncConfig.flushEvents) syncReports()
    }

    /** The signed-in user's identities, kept for the report batches' meta. */
    fun setUserIdentities(identities: Map<String, String>) {
        preferences.edit().putString(KEY_IDENTITIES, JsonObject(identities.mapValues { JsonPrimitive(it.value) }).toString()).commit()
    }

    fun userIdentities(): JsonObject =
        preferences.getString(KEY_IDENTITIES, null)?.let { Json.parseToJsonElement(it).jsonObject } ?: JsonObject(emptyMap())

    /** Takes the pending events out of the store (they go into report batches). */
    @Synchronized
    fun takePendingEvents(): JsonArray {
        val events = pendingEvents()
        preferences.edit().remove(KEY_PENDING_EVENTS).commit()
        return events
    }

    /** The SDK's local repository: report batches, preferences, the install's unique id. */
    val localRepository = ConfigContainer(context, sdkInstance)

    /** The user's identifiers that the device-data step puts in each batch's meta. */
    val config: JSONObject get() = JSONObject(userIdentities().toString())

    fun updateBatch(batch: BatchEntity) = localRepository.updateBatch(batch)

    /** Keeps a push service's token under its key. */
    fun saveToken(key: String, token: String) = localRepository.putString(key, token)

    fun deleteBatch(batch: BatchEntity) = localRepository.deleteBatch(batch)

    fun clearLastFailedBatchData() = localRepository.storage.preferences.removeKey("last_failed_batch_data")

    /** Posts one report batch; the response code is the HTTP one, or the client's for a request that failed. */
    fun sendReport(requestId: String, batch: JSONObject, flags: ReportRequestFlags): ReportResponse {
        sdkInstance.logger.log { "Core_CoreRepository syncReports() : Syncing reports: requestId: $requestId" }
        val request = newRequest("v1/report/batch", RequestType.POST, Json.parseToJsonElement(batch.toString()).jsonObject) {
            headers["MOE-REQUEST-ID"] = requestId
            shouldCloseConnectionAfterRequest = flags.closeConnection
        }
        return when (val result = RestClient(request, sdkInstance).execute()) {
            is ResponseSuccess -> ReportResponse(true, 200)
            is ResponseFailure -> ReportResponse(false, result.errorCode)
            else -> ReportResponse(false, -1)
        }
    }

    /**
     * Writes the pending events into report batches and sends the stored batches (through the
     * instance's ReportSyncHandler); true when none is left.
     */
    fun syncReports(): Boolean {
        val handler = SdkInstanceHelper.getReportSyncHandler(sdkInstance)
        handler.syncDeviceData(context, false)
        return handler.sendReports(context, null, false)
    }

    /** Sends what is pending for the user leaving, then forgets the user. */
    fun logoutUser() {
        syncReports()
        preferences.edit().remove(KEY_IDENTITIES).commit()
    }

    private fun savedCrashes(): JsonArray = localStore.crashDao.savedCrashes()

    fun isCrashIdSaved(crashId: String): Boolean =
        crashId in preferences.getStringSet(KEY_SYNCED_CRASHES, emptySet())!! || savedCrashes().any { it.jsonObject["crashId"]?.jsonPrimitive?.content == crashId }

    fun isStackTraceSaved(stackTrace: String): Boolean = savedCrashes().any { it.jsonObject["trace"]?.jsonPrimitive?.content == stackTrace }

    /** Keeps the crash (trace, id, time, type, message) until the crash sync has sent it. */
    @Synchronized
    fun saveCrash(throwable: Throwable) {
        val trace = getStackTraceString(throwable)
        val crash = buildJsonObject {
            put("trace", JsonPrimitive(trace))
            put("crashId", JsonPrimitive(hashString(trace)))
            put("time", JsonPrimitive(System.currentTimeMillis()))
            put("type", JsonPrimitive(throwable.javaClass.name))
            put("message", JsonPrimitive(throwable.message.orEmpty()))
        }
        preferences.edit().putString(KEY_CRASHES, JsonArray(savedCrashes() + crash).toString()).commit()
    }

    /** Sends the crash report; true when the server stored it. */
    fun sendCrashes(crashes: List<CrashEvent>): Boolean {
        val batch = buildJsonObject {
            put("data", JsonArray(crashes.map { crash ->
                buildJsonObject {
                    put("type", JsonPrimitive(crash.type))
                    put("batch_id", JsonPrimitive(crash.batchId))
                    put("message", JsonPrimitive(crash.details.message))
                    put("frames", Json.parseToJsonElement(crash.details.frames.toString()))
                }
            }))
            put("meta", buildJsonObject { put("type", JsonPrimitive("crash")) })
        }
        return send("v1/report/batch", RequestType.POST, batch) is ResponseSuccess
    }

    /** Drops the given crashes from the saved ones. */
    @Synchronized
    fun deleteCrashes(crashes: List<SavedCrash>) {
        val sent = crashes.map { it.crashId }.toSet()
        preferences.edit().putString(KEY_CRASHES, JsonArray(savedCrashes().filter { it.jsonObject["crashId"]?.jsonPrimitive?.content !in sent }).toString()).commit()
    }

    /** Remembers the given crashes as sent, so the same crash is not saved and sent again. */
    @Synchronized
    fun markReported(crashes: List<SavedCrash>) {
        preferences.edit().putStringSet(KEY_SYNCED_CRASHES, preferences.getStringSet(KEY_SYNCED_CRASHES, emptySet())!! + crashes.map { it.crashId }).commit()
    }

    /** This repository, under the name the remote log manager reaches its stored request through. */
    val repository: CoreRepository get() = this

    /** Keeps the remote-log request (level, expiry, on/off) that [getSyncRequest] gives back. */
    fun enqueue(request: SyncRequest) {
        preferences.edit().putString(
            KEY_REMOTE_LOG_REQUEST,
            JSONObject().put("level", request.interval).put("expiry", request.expiry).put("enabled", request.enabled).toString()
        ).commit()
    }

    /** The stored remote-log request; off when none was stored. */
    fun getSyncRequest(): SyncRequest {
        val stored = JSONObject(preferences.getString(KEY_REMOTE_LOG_REQUEST, null) ?: return SyncRequest(0, 0L, false))
        return SyncRequest(stored.getInt("level"), stored.getLong("expiry"), stored.getBoolean("enabled"))
    }

    /** Sends a batch of the remote log's entries; true when the server took them. */
    fun syncLogs(logs: List<RemoteLog>): Boolean {
        val body = buildJsonObject {
            put("logs", JsonArray(logs.map { log ->
                buildJsonObject {
                    put("log_type", JsonPrimitive(log.logLevel))
                    put("sent_time", JsonPrimitive(log.time))
                    put("lake_fields", buildJsonObject {
                        put("message", JsonPrimitive(log.remoteMessage.message))
                        put("trace", JsonPrimitive(log.remoteMessage.stackTrace))
                        put("extras", JsonArray(log.remoteMessage.extras.orEmpty().map { extra ->
                            if (extra is DataEntry) buildJsonObject { put(extra.name, JsonPrimitive(extra.value)) } else JsonPrimitive(extra.toString())
                        }))
                    })
                }
            }))
        }
        return send("v1/sdk/logs", RequestType.POST, body) is ResponseSuccess
    }

    private companion object {
        const val KEY_REMOTE_LOG_REQUEST = "remote_log_request"
        const val KEY_CRASHES = CrashDao.KEY_CRASHES
        const val KEY_SYNCED_CRASHES = "synced_crash_ids"
        const val KEY_PENDING_EVENTS = "pending_events"
        const val KEY_IDENTITIES = "user_identities"
    }
}
