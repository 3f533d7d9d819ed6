package com.solvofen.lumiapp.data.models

import I5.c_2

/**
 * existingUser is non-nullable, so it has no unknown third state.
 */
data class FindUserResponse(
    @c_2("existingUser")
    val existingUser: Boolean
)
