package com.solvofen.lumiapp.data.models

import I5.c_2

/**
 * expiry stays a raw string, and nothing here parses it.
 */
data class OtpResponse(
    @c_2("expiry")
    val expiry: String,
    @c_2("token")
    val token: String,
)
