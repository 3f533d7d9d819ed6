package com.solvofen.lumiapp.common.network

import com.google.gson.annotations.SerializedName

import app.network.ErrorDetail

/**
 * Exception class for backend error response parsing.
 */
data class ServerError(
    @SerializedName("code") val code: String,

    @SerializedName("desc") val desc: String,

    @SerializedName("reqId") val reqId: String,

    @SerializedName("httpCode") var httpCode: Int? = 0,

    @SerializedName("errorDetails") val errorDetails: List<ErrorDetail>? = null,

    ) : Exception(desc)
