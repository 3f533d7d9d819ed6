/*
 * Gson-serialized request body carrying the driver's names, title, dob and hijrahDob strings, plus
 * optional email and phone.
 */
package com.solvofen.lumiapp.data.models

import com.google.gson.annotations.SerializedName

data class UpdateDriverInfoRequest(
    @field:SerializedName("dob") val dob: String?,
    @field:SerializedName("firstName") val firstName: String,
    @field:SerializedName("lastName") val lastName: String,
    @field:SerializedName("title") val title: String,
    @field:SerializedName("hijrahDob") val hijrahDob: String?,
    @field:SerializedName("email") val email: String?,
    @field:SerializedName("phone") val phone: Phone?
)
