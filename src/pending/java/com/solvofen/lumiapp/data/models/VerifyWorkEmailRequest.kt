package com.solvofen.lumiapp.data.models

import I5.c_2

/**
 * Renaming a property leaves its c_2 key unchanged.
 */
data class VerifyWorkEmailRequest(
    @field:c_2("email")
    val email: String,

    @field:c_2("corporatePartnerId")
    val corporatePartnerId: String,

    @field:c_2("quoteId")
    val quoteId: String,
)
