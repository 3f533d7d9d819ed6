// Stands in for the fingerprint SDK's HTTP client (absent from the first commit): posts a request with
// HttpURLConnection under the given connect/read timeouts and hands back the body (null on a network failure).
package api

import app.data2.AnalyticsRequest
import java.net.HttpURLConnection
import java.net.URL

class ApiResponse(@JvmField val code: Int, @JvmField val data: ByteArray?)

class ApiClient {
    fun execute(
        request: AnalyticsRequest,
        connectTimeoutMillis: Int?,
        readTimeoutMillis: Int?,
        onStart: () -> Unit,
        onEnd: () -> Unit
    ): ApiResponse {
        onStart()
        try {
            val connection = URL(request.url).openConnection() as HttpURLConnection
            connectTimeoutMillis?.let { connection.connectTimeout = it.coerceAtLeast(1) }
            readTimeoutMillis?.let { connection.readTimeout = it.coerceAtLeast(1) }
            connection.requestMethod = "POST"
            connection.doOutput = true
            request.headers.forEach { (name, value) -> connection.setRequestProperty(name, value) }
            connection.outputStream.use { it.write(request.body) }
            val code = connection.responseCode
            val stream = if (code < 400) connection.inputStream else connection.errorStream
            val data = stream?.use { it.readBytes() } ?: ByteArray(0)
            connection.disconnect()
            return ApiResponse(code, data)
        } catch (e: java.io.IOException) {
            return ApiResponse(-1, null)
        } finally {
            onEnd()
        }
    }
}
