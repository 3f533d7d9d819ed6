// Stands in for the fingerprint SDK's request internals (absent from the first commit): the report request
// DeviceReportBuilder sends, the executor that sends it through NetworkFetcher, the HTTP request it becomes,
// and the parser of the server's answer (SettingsItemBinding, as NetworkFetcher names it).
package app.data2

import codes.CodeValue
import com.zalmeza.android.fpjs_pro_internal.g1_2
import com.zalmeza.android.fpjs_pro_internal.h1_2
import fingerprint.ApiError
import fingerprint.FingerprintError
import fingerprint.HtmlInAppViewEngine
import fingerprint.IpLocation
import fingerprint.Timestamp
import fingerprint.ZalmeZaProResponse
import org.json.JSONArray
import org.json.JSONObject
import java.util.LinkedList

/** One report for one endpoint. */
class SignalRequest(
    @JvmField val endpoint: String,
    @JvmField val apiKey: String,
    @JvmField val identity: String,
    @JvmField val firstIdentifier: String,
    @JvmField val secondIdentifier: String,
    @JvmField val deviceId: String,
    @JvmField val signals: List<Signal>,
    @JvmField val tags: Map<String, Any?>,
    @JvmField val origin: String?,
    @JvmField val debugMode: Boolean,
    @JvmField val extras: List<*>,
    @JvmField val linkedId: String?
) {
    /** The JSON body posted to the endpoint. */
    fun toJson(): JSONObject = JSONObject().apply {
        put("identity", identity)
        put("firstIdentifier", firstIdentifier)
        put("secondIdentifier", secondIdentifier)
        put("deviceId", deviceId)
        put("signals", JSONArray().apply {
            signals.forEach { put(JSONObject().put("k", it.key).put("v", it.value).put("c", it.type.code)) }
        })
        put("tags", JSONObject(tags.mapKeys { it.key }))
        linkedId?.let { put("linkedId", it) }
        origin?.let { put("origin", it) }
        put("debug", debugMode)
        put("extras", JSONArray(extras))
    }
}

/** A POST of a JSON body to a URL. */
class AnalyticsRequest(@JvmField val url: String, @JvmField val headers: Map<String, String>, @JvmField val body: ByteArray)

/** Sends a report through the SDK's NetworkFetcher. */
class RequestExecutor(@JvmField val fetcher: NetworkFetcher) {
    fun send(request: SignalRequest, timeoutMillis: Int?, onStart: g1_2, onEnd: h1_2): Outcome<*, *> {
        val http = AnalyticsRequest(
            request.endpoint,
            mapOf("Content-Type" to "application/json", "Authorization" to "Bearer ${request.apiKey}"),
            request.toJson().toString().toByteArray(Charsets.UTF_8)
        )
        return fetcher.fetch(http, timeoutMillis, onStart, onEnd)
    }
}

/**
 * Parses the server's answer: an "error" object becomes an ApiError, a "visitorId" a response; anything
 * else leaves both null. The code is the SDK's parser variant; only this one exists.
 */
class SettingsItemBinding(body: ByteArray?, @JvmField val strict: Boolean, @JvmField val variant: CodeValue) {
    @JvmField var error: FingerprintError? = null
    @JvmField var response: ZalmeZaProResponse? = null

    init {
        val json = body?.let { runCatching { JSONObject(String(it, Charsets.UTF_8)) }.getOrNull() }
        if (json != null) {
            val err = json.optJSONObject("error")
            if (err != null) {
                error = ApiError(err.optString("message", null), err.optInt("code", 3))
            } else if (json.has("visitorId")) {
                response = runCatching { parse(json) }.getOrNull()
                if (response == null) error = ApiError("Unreadable answer", 3)
            }
        }
    }

    private fun parse(json: JSONObject): ZalmeZaProResponse {
        val products = json.optJSONObject("ipLocation")
        return ZalmeZaProResponse(
            requestId = json.getString("requestId"),
            visitorId = json.getString("visitorId"),
            confidenceScore = HtmlInAppViewEngine(json.optJSONObject("confidence")?.optDouble("score", 0.0) ?: 0.0),
            visitorFound = json.optBoolean("visitorFound", false),
            ipAddress = json.optString("ip", ""),
            ipLocation = products?.let { ipLocation(it) },
            osName = json.optString("osName", ""),
            osVersion = json.optString("osVersion", ""),
            firstSeenAt = timestamp(json.optJSONObject("firstSeenAt")),
            lastSeenAt = timestamp(json.optJSONObject("lastSeenAt")),
            sealedResult = if (json.has("sealedResult")) json.getString("sealedResult") else null,
            asJson = json.toString()
        )
    }

    private fun timestamp(json: JSONObject?) =
        Timestamp(json?.optString("global", "") ?: "", json?.optString("subscription", "") ?: "")

    private fun ipLocation(json: JSONObject): IpLocation {
        fun named(key: String) = json.optJSONObject(key) ?: JSONObject()
        val subdivisions = LinkedList<IpLocation.Subdivisions>()
        json.optJSONArray("subdivisions")?.let { array ->
            for (i in 0 until array.length()) {
                val item = array.getJSONObject(i)
                subdivisions.add(IpLocation.Subdivisions(item.optString("isoCode"), item.optString("name")))
            }
        }
        return IpLocation(
            json.optInt("accuracyRadius"), json.optDouble("latitude"), json.optDouble("longitude"),
            json.optString("postalCode"), json.optString("timezone"),
            IpLocation.City(named("city").optString("name")),
            IpLocation.Country(named("country").optString("code"), named("country").optString("name")),
            IpLocation.Continent(named("continent").optString("code"), named("continent").optString("name")),
            subdivisions
        )
    }
}
