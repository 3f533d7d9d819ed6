/*
 * Request body carrying the new password and its requestId under matching JSON keys.
 */
package com.solvofen.lumiapp.data.models

import com.google.gson.annotations.SerializedName

data class ChangePasswordRequest(
    @SerializedName("password") val password: String,
    @SerializedName("requestId") val requestId: String,
)
