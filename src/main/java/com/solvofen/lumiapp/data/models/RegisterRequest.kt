/*
 * Gson request body pairing a password with a request identifier.
 */
package com.solvofen.lumiapp.data.models

import com.google.gson.annotations.SerializedName

data class RegisterRequest(
    @SerializedName("password")
    val password:String,
    @SerializedName("requestId")
    val requestId:String
)
