package com.solvofen.lumiapp.data.models

import I5.c_2

/**
 * Holds only the email address, under the c_2 tag "email".
 */
data class OtpEmailRequest(
    @c_2("email")
    val email: String
)
