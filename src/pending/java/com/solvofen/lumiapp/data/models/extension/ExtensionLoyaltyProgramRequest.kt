package com.solvofen.lumiapp.data.models.extension

import json.JsonFieldName

/**
 * Amount is sent as a string, not a number.
 */
data class ExtensionLoyaltyProgramRequest(
    @JsonFieldName("amount")
    val amount: String,
    @JsonFieldName("providers")
    val providers: List<String>
)
