// Stand-in for the device-fingerprint service the fingerprint SDK posts its device report to (the service is
// not reachable from here): a JDK HTTP server on loopback. It identifies a device by a hash of the report's
// identity and signals, remembers the visitors it has seen, and answers in the SDK's response shape.
package stubs.fingerprint

import com.sun.net.httpserver.HttpExchange
import com.sun.net.httpserver.HttpServer
import org.json.JSONObject
import java.net.InetAddress
import java.net.InetSocketAddress
import java.security.MessageDigest
import java.time.Instant

/**
 * POST / with a Bearer API key and the report as JSON -> {requestId, visitorId, visitorFound, confidence,
 * osName, osVersion, ip, firstSeenAt, lastSeenAt}; 403 with {error} without a key, 400 for a body that is no
 * report. The base URL the SDK posts to comes from the setting `fingerprint.baseUrl` (system property, or
 * FINGERPRINT_BASE_URL); [startLocal] sets it.
 */
class FingerprintServer private constructor(private val server: HttpServer) {
    private val firstSeen = HashMap<String, String>()
    private var requests = 0

    /** The reports received, oldest first. */
    val reports = ArrayList<JSONObject>()

    val baseUrl: String get() = "http://127.0.0.1:${server.address.port}/"

    fun stop() {
        server.stop(0)
        if (System.getProperty(SETTING) == baseUrl) System.clearProperty(SETTING)
    }

    private fun handle(exchange: HttpExchange) {
        val (status, answer) = try {
            answer(exchange)
        } catch (e: Exception) {
            400 to error(3, "Not a device report: ${e.message}")
        }
        val bytes = answer.toString().toByteArray(Charsets.UTF_8)
        exchange.responseHeaders.add("Content-Type", "application/json")
        exchange.sendResponseHeaders(status, bytes.size.toLong())
        exchange.responseBody.use { it.write(bytes) }
    }

    @Synchronized
    private fun answer(exchange: HttpExchange): Pair<Int, JSONObject> {
        if (exchange.requestMethod != "POST") return 405 to error(3, "POST only")
        val key = exchange.requestHeaders.getFirst("Authorization")?.removePrefix("Bearer")?.trim()
        if (key.isNullOrEmpty()) return 403 to error(4, "API key missing")
        val report = JSONObject(String(exchange.requestBody.readBytes(), Charsets.UTF_8))
        reports.add(report)
        val visitorId = visitorIdOf(report)
        val now = Instant.now().toString()
        val found = visitorId in firstSeen
        val first = firstSeen.getOrPut(visitorId) { now }
        requests++
        val answer = JSONObject()
            .put("requestId", "${System.currentTimeMillis()}.$requests")
            .put("visitorId", visitorId)
            .put("visitorFound", found)
            .put("confidence", JSONObject().put("score", confidenceOf(report)))
            .put("ip", exchange.remoteAddress.address.hostAddress)
            .put("osName", "Android")
            .put("osVersion", osVersionOf(report))
            .put("firstSeenAt", JSONObject().put("global", first).put("subscription", first))
            .put("lastSeenAt", JSONObject().put("global", now).put("subscription", now))
        report.optString("linkedId").takeIf { it.isNotEmpty() }?.let { answer.put("linkedId", it) }
        return 200 to answer
    }

    private fun error(code: Int, message: String) =
        JSONObject().put("error", JSONObject().put("code", code).put("message", message))

    companion object {
        const val SETTING = "fingerprint.baseUrl"

        /** The base URL from the setting, or null when none is set. */
        @JvmStatic
        fun configuredBaseUrl(): String? = System.getProperty(SETTING) ?: System.getenv("FINGERPRINT_BASE_URL")

        /** Starts on a free loopback port and points the setting at it. */
        @JvmStatic
        fun startLocal(): FingerprintServer {
            val http = HttpServer.create(InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0)
            val server = FingerprintServer(http)
            http.createContext("/") { server.handle(it) }
            http.start()
            System.setProperty(SETTING, server.baseUrl)
            return server
        }

        /**
         * The visitor id: SHA-256 (hex, first 20 characters) of the report's identity and its present signals
         * (key=value, sorted by key). Signals that change between requests of one device (battery, time) are
         * left out by the code they carry: only signals marked present (code 0) count.
         */
        @JvmStatic
        fun visitorIdOf(report: JSONObject): String {
            val signals = report.getJSONArray("signals")
            val stable = (0 until signals.length()).map { signals.getJSONObject(it) }
                .filter { it.optInt("c", -1) == 0 && it.getString("k") !in VOLATILE }
                .map { it.getString("k") + "=" + it.opt("v") }
                .sorted()
            val text = report.getString("identity") + "\n" + stable.joinToString("\n")
            return MessageDigest.getInstance("SHA-256").digest(text.toByteArray(Charsets.UTF_8))
                .joinToString("") { "%02x".format(it) }.take(20)
        }

        /** The share of the report's signals that carry a value. */
        @JvmStatic
        fun confidenceOf(report: JSONObject): Double {
            val signals = report.getJSONArray("signals")
            if (signals.length() == 0) return 0.0
            val present = (0 until signals.length()).count { signals.getJSONObject(it).optInt("c", -1) == 0 }
            return present.toDouble() / signals.length()
        }

        private fun osVersionOf(report: JSONObject): String {
            val extras = report.optJSONArray("extras")
            return if (extras != null && extras.length() > 0) extras.get(0).toString() else ""
        }

        /** Signals whose value moves between two requests of one device. */
        private val VOLATILE = setOf("SignalEntry1", "SignalEntry3", "LocationsKey", "summarySignal")
    }
}
