package com.solvofen.lumiapp.data.models

import json.JsonFieldName

/**
 * Nationality is required, while address may be absent.
 */
data class DriverProperties(
    @JsonFieldName("nationality")
    val nationality: Nationality,
    @JsonFieldName("address")
    val address: Address?
)
