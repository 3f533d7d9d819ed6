/*
 * Gson request body carrying a work email with its corporate partner and quote identifiers.
 */
package com.solvofen.lumiapp.data.models

import com.google.gson.annotations.SerializedName

data class VerifyWorkEmailRequest(
    @field:SerializedName("email")
    val email: String,

    @field:SerializedName("corporatePartnerId")
    val corporatePartnerId: String,

    @field:SerializedName("quoteId")
    val quoteId: String,
)
