package com.solvofen.lumiapp.data.models

import I5.c_2

/**
 * Every field defaults to null, so any subset may be set.
 */
data class OtpRequest(
    @c_2("code")
    val code: Int? = null,
    @c_2("number")
    val number: String? = null,
    @c_2("email")
    val email: String? = null,
)
