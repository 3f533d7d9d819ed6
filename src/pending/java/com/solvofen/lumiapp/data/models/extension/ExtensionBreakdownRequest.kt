package com.solvofen.lumiapp.data.models.extension

import json.JsonFieldName

/**
 * Serialized request body; initiatedFor defaults to EXTENSION unless overridden.
 */
data class ExtensionBreakdownRequest(
    @JsonFieldName("agreementNo")
    val agreementNo: String,
    @JsonFieldName("newDropOffDate")
    val newDropOffDate: String,
    @JsonFieldName("initiatedFor")
    val initiatedFor: String = ("EXTENSION")
)
