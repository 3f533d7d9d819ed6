/*
 * Login body for Gson, where only password is required and code, email and number may be left
 * null.
 */
package com.solvofen.lumiapp.data.models

import com.google.gson.annotations.SerializedName

data class LoginRequest(
    @SerializedName("code") val code: Int? = null,
    @SerializedName("email") val email: String? = null,
    @SerializedName("number") val number: String? = null,
    @SerializedName("password") val password: String
)
