package authorization

import android.content.Context
import android.net.Uri
import app.config.SdkInstance
import java.net.HttpURLConnection
import java.net.URL
import java.util.UUID
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.serialization.json.Json
import kotlinx.serialization.json.JsonPrimitive
import kotlinx.serialization.json.buildJsonObject
import kotlinx.serialization.json.jsonObject
import kotlinx.serialization.json.jsonPrimitive

/**
 * Holds the device's JWT for the engagement server and fetches a new one when the server rejects
 * the current token.
 */
class AuthorizationHandler(val context: Context, val sdkInstance: SdkInstance) {

    /** Whether a token fetch was tried in this session, and whether the last one gave a token. */
    val authorizationAttempted = MutableStateFlow(false)
    val authorizationSuccessful = MutableStateFlow(false)

    private val preferences =
        context.getSharedPreferences("pref_moe_auth_" + sdkInstance.initConfig.appId, Context.MODE_PRIVATE)

    /** The stored token, fetching one first when there is none. */
    fun deviceToken(): String? = preferences.getString(KEY_TOKEN, null) ?: authorizeDevice(null)

    /**
     * Fetches a new token unless another caller already replaced [rejectedToken]; null when the
     * server gives none.
     */
    @Synchronized
    fun authorizeDevice(rejectedToken: String?): String? {
        val current = preferences.getString(KEY_TOKEN, null)
        if (current != null && current != rejectedToken) return current
        val token = try {
            requestToken()
        } catch (e: Exception) {
            sdkInstance.logger.log(1, e) { "$TAG authorizeDevice(): " }
            null
        }
        authorizationAttempted.value = true
        authorizationSuccessful.value = token != null
        preferences.edit().putString(KEY_TOKEN, token).apply()
        return token
    }

    private fun deviceId(): String = preferences.getString(KEY_DEVICE_ID, null)
        ?: UUID.randomUUID().toString().also { preferences.edit().putString(KEY_DEVICE_ID, it).apply() }

    private fun requestToken(): String? {
        val uri = Uri.parse(sdkInstance.initConfig.baseUrl).buildUpon()
            .appendEncodedPath("v1/sdk/device/authorize").build()
        val body = buildJsonObject {
            put("app_id", JsonPrimitive(sdkInstance.initConfig.appId))
            put("device_id", JsonPrimitive(deviceId()))
        }
        val connection = URL(uri.toString()).openConnection() as HttpURLConnection
        try {
            connection.requestMethod = "POST"
            connection.doOutput = true
            connection.setRequestProperty("Content-Type", "application/json")
            connection.outputStream.use { it.write(body.toString().toByteArray()) }
            if (connection.responseCode != 200) {
                connection.errorStream?.use { it.readBytes() }
                return null
            }
            val text = connection.inputStream.bufferedReader().use { it.readText() }
            return Json.parseToJsonElement(text).jsonObject["token"]?.jsonPrimitive?.content
        } finally {
            connection.disconnect()
        }
    }

    private companion object {
        const val TAG = "Core_AuthorizationHandler"
        const val KEY_TOKEN = "device_jwt"
        const val KEY_DEVICE_ID = "device_id"
    }
}
