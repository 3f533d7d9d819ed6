package com.solvofen.lumiapp.data.models

import json.JsonFieldName

/**
 * token fulfils CheckoutResponse. id and referenceNo are specific to this response.
 */
data class ConfirmedResponse(
    @JsonFieldName("id") val id: Long,
    @JsonFieldName("referenceNo") val referenceNo: String,
    @JsonFieldName("token") override val token: String
) : CheckoutResponse
