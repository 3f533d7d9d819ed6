/*
 * Response holding a token and its expiry, both kept as strings.
 */
package com.solvofen.lumiapp.data.models

import com.google.gson.annotations.SerializedName

data class OtpResponse(
    @SerializedName("expiry")
    val expiry: String,
    @SerializedName("token")
    val token: String,
)
