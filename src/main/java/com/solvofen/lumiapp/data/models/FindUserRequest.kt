/*
 * Gson request body with three nullable fields that default to null; Gson by default leaves null
 * fields out when serializing.
 */
package com.solvofen.lumiapp.data.models

import com.google.gson.annotations.SerializedName

data class FindUserRequest(
    @SerializedName("code")
    val code: Int? = null,
    @SerializedName("number")
    val number: String? = null,
    @SerializedName("email")
    val email: String? = null
)
