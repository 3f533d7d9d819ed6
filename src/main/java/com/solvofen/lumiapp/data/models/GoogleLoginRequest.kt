/*
 * Gson request body pairing an email with an ID token, both required.
 */
package com.solvofen.lumiapp.data.models

import com.google.gson.annotations.SerializedName

data class GoogleLoginRequest(
    @SerializedName("email")
    val email: String,
    @SerializedName("idToken")
    val idToken: String
)
