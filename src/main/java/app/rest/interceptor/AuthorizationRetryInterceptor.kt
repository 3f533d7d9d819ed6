/*
 * Retries a request once after reauthorizing the device when the downstream chain answers with a
 * 401 failure. It proceeds first, and on a 401 hands the current bearer token to
 * authorizationHandler.authorizeDevice() to get a new one. A new token produces a copied request
 * with only the Authorization header replaced, which is proceeded with the 401 kept as its cached
 * response. Without a token, or for any other response, the first response is returned.
 */
package app.rest.interceptor

import authorization.AuthorizationHandler
import com.moengage.core.internal.rest.RequestType
import com.moengage.core.internal.rest.exceptions.InvalidRequestException
import app.build.BuildFlags
import core.rest.RequestContext
import core.rest.NetworkRequest
import core.rest.ResponseFailure
import core.rest.ResponseHolder
import java.security.InvalidKeyException

internal class AuthorizationRetryInterceptor(
    private val authorizationHandler: AuthorizationHandler
) : Interceptor {

    override fun intercept(chain: InterceptorChain): ResponseHolder {
        chain.log(
            TAG,
            "intercept(): Will Retry to authorize request if required "
        )
        val requestContext = chain.requestContext
        val response = chain.proceed(requestContext).response
        if (response is ResponseFailure && response.errorCode == 401) {
            chain.log(
                TAG,
                "intercept(): API Unauthorised response, try to authorize device"
            )
            // The header value is passed with its "Bearer " prefix removed, or null when the
            // request has no Authorization header.
            val token = authorizationHandler.authorizeDevice(
                requestContext.request.headers["Authorization"]?.removePrefix("Bearer ")
            )
            return if (token != null) {
                val existingRequest = requestContext.request
                // Headers are copied into a new map so the original request's headers stay
                // unchanged.
                val headers = existingRequest.headers.toMutableMap().apply {
                    this["Authorization"] = "Bearer $token"
                }
                // These checks throw out of intercept() instead of returning a failure response.
                if (existingRequest.requestType == RequestType.GET && existingRequest.requestBody != null) {
                    throw InvalidRequestException("GET request cannot have a body.")
                }
                val encryptionKey = existingRequest.networkDataEncryptionKey
                if (encryptionKey.isEnabled &&
                    (encryptionKey.key.isEmpty() || encryptionKey.version.isEmpty())
                ) {
                    throw InvalidKeyException("Encryption key & version cannot be null.")
                }
                // The rebuilt request copies every field except headers and
                // shouldAuthenticateRequest, which follows the build flag; the interceptor list is
                // copied into a new list.
                val newRequestContext = RequestContext(
                    request = NetworkRequest(
                        requestType = existingRequest.requestType,
                        headers = headers,
                        requestBody = existingRequest.requestBody,
                        contentType = existingRequest.contentType,
                        uri = existingRequest.uri,
                        timeout = existingRequest.timeout,
                        shouldLogRequest = existingRequest.shouldLogRequest,
                        interceptors = existingRequest.interceptors.toMutableList(),
                        networkDataEncryptionKey = encryptionKey,
                        shouldCloseConnectionAfterRequest = existingRequest.shouldCloseConnectionAfterRequest,
                        shouldAuthenticateRequest = BuildFlags.isAuthorizationEnabled
                    ),
                    cachedResponse = response
                )
                // The retry result is returned as is, even if it is another 401, so this
                // interceptor makes no further attempt.
                chain.proceed(newRequestContext)
            } else ResponseHolder(response)
        }
        return ResponseHolder(response)
    }

    private companion object {
        const val TAG = "Core_RestClient_AuthorizationRetryInterceptor"
    }
}
