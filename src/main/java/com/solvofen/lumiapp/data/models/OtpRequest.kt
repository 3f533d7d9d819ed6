/*
 * One-time code request body, and Gson by default omits null fields, so unset ones are left out.
 */
package com.solvofen.lumiapp.data.models

import com.google.gson.annotations.SerializedName

data class OtpRequest(
    @SerializedName("code")
    val code: Int? = null,
    @SerializedName("number")
    val number: String? = null,
    @SerializedName("email")
    val email: String? = null,
)
