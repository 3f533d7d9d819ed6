/*
 * Wraps a failed API call as an exception holding the HTTP status, server code, message and
 * request ID, with the cause passed to Exception.
 */
package com.solvofen.lumiapp.common.network

import annotations.Serializable

/**
 * Application level API call failure wrapper.
 */
@Serializable
open class AppError(

    var httpErrorCode: Int = 0,

    var errorCode: String? = null,

    var errorMessage: String? = null,

    var serverRequestID: String? = null,

    errorCause: Throwable? = null

) : Exception(errorCause) {

    /**
     * Leaves out httpErrorCode and the cause.
     */
    override fun toString(): String =
        "API Error -->\n" +
            "ErrorCode: $errorCode,\n" +
            "ErrorMessage: $errorMessage,\n" + "serverRequestID: $serverRequestID"

    companion object
}
