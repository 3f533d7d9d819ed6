package com.solvofen.lumiapp.common.network

import json.JsonFieldName

import app.network.ErrorDetail

/**
 * Exception class for backend error response parsing.
 */
data class ServerError(
    @JsonFieldName("code") val code: String,

    @JsonFieldName("desc") val desc: String,

    @JsonFieldName("reqId") val reqId: String,

    @JsonFieldName("httpCode") var httpCode: Int? = 0,

    @JsonFieldName("errorDetails") val errorDetails: List<ErrorDetail>? = null,

    ) : Exception(desc)
