package com.solvofen.lumiapp.data.models

import I5.c_2

/**
 * Class and properties are open, so subclasses may override fields; firstName, lastName, title are
 * required.
 */
open class UpdateProfileRequest(
    @field:c_2("dob") open val dob: String?,
    @field:c_2("firstName") open val firstName: String,
    @field:c_2("lastName") open val lastName: String,
    @field:c_2("title") open val title: String,
    @field:c_2("hijrahDob") open val hijrahDob: String?
)
