package com.solvofen.lumiapp.data.models

import I5.c_2

/**
 * Beyond UpdateProfileRequest's fields, adds optional email and phone; either date of birth may be
 * null.
 */
data class UpdateDriverInfoRequest(
    @field:c_2("dob") val dob: String?,
    @field:c_2("firstName") val firstName: String,
    @field:c_2("lastName") val lastName: String,
    @field:c_2("title") val title: String,
    @field:c_2("hijrahDob") val hijrahDob: String?,
    @field:c_2("email") val email: String?,
    @field:c_2("phone") val phone: Phone?
)
