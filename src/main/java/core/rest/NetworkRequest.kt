package core.rest

import android.net.Uri
import app.config.EncryptionKey
import app.rest.interceptor.Interceptor
import com.moengage.core.internal.rest.RequestType
import kotlinx.serialization.json.JsonObject

/**
 * Network request for SDK
 *
 * The request holds the headers, body, timeout, logging and encryption settings of a call
 */
class NetworkRequest(
    /**
     * Type of request, e.g. [RequestType.GET]
     */
    val requestType: RequestType,

    /**
     * HTTP headers for the request
     */
    val headers: Map<String, String>,

    /**
     * The payload for the request
     */
    val requestBody: JsonObject?,

    /**
     * Content type the network request.
     */
    val contentType: String,

    /**
     * uri for the request
     */
    val uri: Uri,

    /**
     * Time to wait for response
     */
    val timeout: Int,

    /**
     * whether the request should be logged
     */
    val shouldLogRequest: Boolean,

    /**
     * Provides an interception in the request/response flow of http call
     */
    val interceptors: List<Interceptor>,

    /**
     * Key and version used to encrypt the request
     */
    val networkDataEncryptionKey: EncryptionKey,

    /**
     * Default `false`, When true the connection can be closed after the request is complete
     */
    val shouldCloseConnectionAfterRequest: Boolean,


    val shouldAuthenticateRequest: Boolean
) {
    /**
     * The text includes the headers, the body and the rendered encryption key.
     */
    override fun toString(): String {
        return "Request(requestType=$requestType, " +
                "headers=$headers, requestBody=$requestBody, contentType=$contentType, " +
                "uri=$uri, timeOut=$timeout, shouldLogRequest=$shouldLogRequest, " +
                "interceptors=$interceptors, " +
                "networkDataEncryptionKey=$networkDataEncryptionKey, " +
                "shouldCloseConnectionAfterRequest=$shouldCloseConnectionAfterRequest, " +
                "shouldAuthenticateRequest=$shouldAuthenticateRequest" +
                ")"
    }

    /**
     * Value equality over all eleven fields. Interceptors are compared as lists, so their order
     * matters and each element uses its own equals.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is NetworkRequest) return false

        if (requestType != other.requestType) return false
        if (headers != other.headers) return false
        if (requestBody != other.requestBody) return false
        if (contentType != other.contentType) return false
        if (uri != other.uri) return false
        if (timeout != other.timeout) return false
        if (shouldLogRequest != other.shouldLogRequest) return false
        if (interceptors != other.interceptors) return false
        if (networkDataEncryptionKey != other.networkDataEncryptionKey) return false
        if (shouldCloseConnectionAfterRequest != other.shouldCloseConnectionAfterRequest) return false
        if (shouldAuthenticateRequest != other.shouldAuthenticateRequest) return false
        return true
    }

    /**
     * Must cover the same fields as equals, so that equal requests hash alike. A null body adds 0,
     * and timeout is added as its raw Int.
     */
    fun copy(uri: Uri = this.uri): NetworkRequest = NetworkRequest(
        requestType, headers, requestBody, contentType, uri, timeout, shouldLogRequest, interceptors,
        networkDataEncryptionKey, shouldCloseConnectionAfterRequest, shouldAuthenticateRequest
    )

    override fun hashCode(): Int {
        var result = requestType.hashCode()
        result = 31 * result + headers.hashCode()
        result = 31 * result + (requestBody?.hashCode() ?: 0)
        result = 31 * result + contentType.hashCode()
        result = 31 * result + uri.hashCode()
        result = 31 * result + timeout
        result = 31 * result + shouldLogRequest.hashCode()
        result = 31 * result + interceptors.hashCode()
        result = 31 * result + networkDataEncryptionKey.hashCode()
        result = 31 * result + shouldCloseConnectionAfterRequest.hashCode()
        result = 31 * result + shouldAuthenticateRequest.hashCode()
        return result
    }
}
