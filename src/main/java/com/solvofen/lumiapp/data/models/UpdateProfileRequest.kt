/*
 * Request body with the profile's dob, names, title and hijrahDob, which Gson writes under
 * matching JSON keys.
 */
package com.solvofen.lumiapp.data.models

import com.google.gson.annotations.SerializedName

/**
 * The class and its properties are open, so subclasses may extend or override them.
 */
open class UpdateProfileRequest(
    @field:SerializedName("dob") open val dob: String?,
    @field:SerializedName("firstName") open val firstName: String,
    @field:SerializedName("lastName") open val lastName: String,
    @field:SerializedName("title") open val title: String,
    @field:SerializedName("hijrahDob") open val hijrahDob: String?
)
