package com.solvofen.lumiapp.data.models

import I5.c_2

/**
 * Every field defaults to null, so callers set only the ones they have.
 */
data class FindUserRequest(
    @c_2("code")
    val code: Int? = null,
    @c_2("number")
    val number: String? = null,
    @c_2("email")
    val email: String? = null
)
