/*
 * For each response with a status outside 200–299, copies the body text and hands it, with the
 * request URL, to ApiErrorLogger; the caller still gets the full response.
 */
package app.network

import okhttp3.Interceptor
import okhttp3.Response

class ErrorLoggingInterceptor(private val apiErrorLogger: ApiErrorLogger) : Interceptor {
    override fun intercept(chain: Interceptor.Chain): Response {
        val request = chain.request()
        val response = chain.proceed(request)

        if (!response.isSuccessful) {
            // Any failure while reading or reporting is caught, so logging can't break the call.
            try {
                val url = request.url.toString()
                val source = response.body?.source()
                // Buffers the body, up to Int.MAX_VALUE bytes.
                source?.request(Int.MAX_VALUE.toLong())
                // Reads a clone of the buffer, so the caller can still read the body.
                val bodyStr = source?.buffer?.clone()?.readByteString()?.utf8()
                apiErrorLogger.report(url, bodyStr)
            } catch (e: Exception) {
                // Log failure of logging
                timber.log.Timber.e(e)
            }
        }

        return response
    }
}
