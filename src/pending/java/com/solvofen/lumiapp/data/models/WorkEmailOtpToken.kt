package com.solvofen.lumiapp.data.models

import I5.c_2

/**
 * expiry stays a raw String; nothing here parses it.
 */
data class WorkEmailOtpToken(
    @field:c_2("token")
    val token: String,

    @field:c_2("expiry")
    val expiry: String,
)
