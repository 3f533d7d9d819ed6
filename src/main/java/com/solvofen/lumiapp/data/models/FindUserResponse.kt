/*
 * Gson response carrying a single flag for whether the user already exists.
 */
package com.solvofen.lumiapp.data.models

import com.google.gson.annotations.SerializedName

data class FindUserResponse(
    @SerializedName("existingUser")
    val existingUser: Boolean
)
