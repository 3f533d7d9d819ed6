/*
 * Request body carrying only an email address, serialized as "email".
 */
package com.solvofen.lumiapp.data.models

import com.google.gson.annotations.SerializedName

data class OtpEmailRequest(
    @SerializedName("email")
    val email: String
)
