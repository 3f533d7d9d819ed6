/*
 * Gson request body for an agreement's new drop-off date. initiatedFor defaults to EXTENSION
 * unless the caller passes another value.
 */
package com.solvofen.lumiapp.data.models.extension

import com.google.gson.annotations.SerializedName

data class ExtensionBreakdownRequest(
    @SerializedName("agreementNo")
    val agreementNo: String,
    @SerializedName("newDropOffDate")
    val newDropOffDate: String,
    @SerializedName("initiatedFor")
    val initiatedFor: String = ("EXTENSION")
)
