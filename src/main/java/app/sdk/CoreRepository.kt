package app.sdk

import android.content.Context
import android.content.SharedPreferences
import android.net.Uri
import app.config.SdkInstance
import app.model.AuthorityEntry
import app.rest.interceptor.AuthorityRetryInterceptor
import app.rest.interceptor.AuthorizationInterceptor
import app.rest.interceptor.AuthorizationRetryInterceptor
import com.moengage.core.internal.rest.RequestType
import core.rest.NetworkRequest
import core.rest.NetworkRequestBuilder
import core.rest.ResponseResult
import core.rest.ResponseSuccess
import core.rest.RestClient
import java.net.HttpURLConnection
import java.net.URL
import kotlinx.serialization.builtins.ListSerializer
import kotlinx.serialization.json.Json
import kotlinx.serialization.json.JsonObject
import kotlinx.serialization.json.jsonArray
import kotlinx.serialization.json.jsonObject
import kotlinx.serialization.json.jsonPrimitive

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
}

/**
 * The SDK core's data: local storage and the calls to the engagement server.
 */
class CoreRepository(private val context: Context, private val sdkInstance: SdkInstance) {

    val localStore = CoreLocalStore(context, sdkInstance)

    /** Asks the server for hosts other than the blocked ones. The sync time is kept. */
    fun fetchAuthorities(requestTime: Long, blockedAuthorities: List<String>): List<AuthorityEntry> {
        val uri = Uri.parse(sdkInstance.initConfig.baseUrl).buildUpon()
            .appendEncodedPath("v1/sdk/authorities")
            .appendQueryParameter("blocked", blockedAuthorities.joinToString(","))
            .build()
        val text = try {
            val connection = URL(uri.toString()).openConnection() as HttpURLConnection
            connection.connectTimeout = 10000
            if (connection.responseCode != 200) return emptyList()
            connection.inputStream.bufferedReader().use { it.readText() }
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
    fun newRequest(path: String, requestType: RequestType, body: JsonObject?): NetworkRequest {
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
        return builder.build()
    }

    fun send(path: String, requestType: RequestType, body: JsonObject?): ResponseResult =
        RestClient(newRequest(path, requestType, body), sdkInstance).execute()

    fun isSuccess(result: ResponseResult): Boolean = result is ResponseSuccess
}
