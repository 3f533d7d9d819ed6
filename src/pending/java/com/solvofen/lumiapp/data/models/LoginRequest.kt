package com.solvofen.lumiapp.data.models

import I5.c_2

/**
 * Only password is required. Code, email and number default to null.
 */
data class LoginRequest(
    @c_2("code") val code: Int? = null,
    @c_2("email") val email: String? = null,
    @c_2("number") val number: String? = null,
    @c_2("password") val password: String
)
