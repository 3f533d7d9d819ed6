/*
 * Gson-mapped OTP token and its expiry, both kept as plain strings.
 */
package com.solvofen.lumiapp.data.models

import com.google.gson.annotations.SerializedName

data class WorkEmailOtpToken(
    @field:SerializedName("token")
    val token: String,

    @field:SerializedName("expiry")
    val expiry: String,
)
