/*
 * Collects the settings of a NetworkRequest, starting from defaults: JSON content type, timeout
 * 10, logging on, encryption disabled with an empty key, and authentication taken from BuildFlags.
 * The uri and request type are fixed when the builder is constructed. Everything else can be set
 * directly or through the chained setters. The copy constructor seeds a builder from an existing
 * request, and build validates the settings before creating the request.
 */
package core.rest

import android.net.Uri
import app.build.BuildFlags
import app.config.EncryptionKey
import app.rest.interceptor.Interceptor
import app.serialization.toKotlinMap
import com.moengage.core.internal.rest.RequestType
import com.moengage.core.internal.rest.exceptions.InvalidRequestException
import kotlinx.serialization.json.JsonObject
import java.security.InvalidKeyException
import org.json.JSONObject

class NetworkRequestBuilder {
    /**
     * LinkedHashMap keeps headers in the order they were added.
     */
    var headers: MutableMap<String, String> = LinkedHashMap()
    var requestBody: JsonObject? = null
    var contentType: String = "application/json"
    val uri: Uri
    var timeout: Int = 10
    val requestType: RequestType
    var shouldLogRequest: Boolean = true
    var interceptors: MutableList<Interceptor> = ArrayList()
    /**
     * A disabled key with an empty key and version passes build, because the check there applies
     * only when the key is enabled.
     */
    var networkDataEncryptionKey = EncryptionKey("", "", false)
    var shouldCloseConnectionAfterRequest: Boolean = false
    var shouldAuthenticateRequest: Boolean = BuildFlags.isAuthorizationEnabled

    constructor(uri: Uri, requestType: RequestType) {
        this.uri = uri
        this.requestType = requestType
    }

    /**
     * Copies the existing Request into a new builder.
     */
    constructor(request: NetworkRequest) : this(request.uri, request.requestType) {
        // The headers and interceptors are copied into new collections, so editing this builder
        // leaves the source request's collections unchanged.
        headers = LinkedHashMap(request.headers)
        requestBody = request.requestBody
        contentType = request.contentType
        timeout = request.timeout
        shouldLogRequest = request.shouldLogRequest
        interceptors = ArrayList(request.interceptors)
        networkDataEncryptionKey = request.networkDataEncryptionKey
        shouldCloseConnectionAfterRequest = request.shouldCloseConnectionAfterRequest
        shouldAuthenticateRequest = request.shouldAuthenticateRequest
    }

    /**
     * Set the request body.
     */
    fun setRequestBody(requestBody: JSONObject?): NetworkRequestBuilder {
        // The JSONObject is converted to a JsonObject; passing null clears the body.
        this.requestBody = requestBody?.toKotlinMap()
        return this
    }

    fun addHeader(headerKey: String, headerValue: String): NetworkRequestBuilder {
        // Adding an existing key replaces the earlier value.
        this.headers[headerKey] = headerValue
        return this
    }

    /**
     * Builds a NetworkRequest based on the values set on the builder
     */
    @Throws(InvalidRequestException::class, InvalidKeyException::class)
    fun build(): NetworkRequest {
        when {
            // The GET-with-body check runs first, so a GET with a body and a bad key reports the
            // body.
            requestType == RequestType.GET && requestBody != null -> {
                throw InvalidRequestException("GET request cannot have a body.")
            }
            // For example, enabled with key "k" and version "" throws InvalidKeyException.
            networkDataEncryptionKey.isEnabled &&
                    (networkDataEncryptionKey.key.isEmpty() ||
                            networkDataEncryptionKey.version.isEmpty()) -> {
                throw InvalidKeyException("Encryption key & version cannot be null.")
            }
            else -> {
                // The request receives this builder's own headers map and interceptors list.
                return NetworkRequest(
                    requestType,
                    headers,
                    requestBody,
                    contentType,
                    uri,
                    timeout,
                    shouldLogRequest,
                    interceptors,
                    networkDataEncryptionKey,
                    shouldCloseConnectionAfterRequest,
                    shouldAuthenticateRequest
                )
            }
        }
    }
}
