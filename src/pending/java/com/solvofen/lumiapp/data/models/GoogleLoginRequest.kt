package com.solvofen.lumiapp.data.models

import I5.c_2

/**
 * Both email and idToken are required; neither has a default.
 */
data class GoogleLoginRequest(
    @c_2("email")
    val email: String,
    @c_2("idToken")
    val idToken: String
)
