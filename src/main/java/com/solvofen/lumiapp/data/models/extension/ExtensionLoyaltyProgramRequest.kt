/*
 * Gson request body carrying an amount, kept as a string, and the list of provider names.
 */
package com.solvofen.lumiapp.data.models.extension

import com.google.gson.annotations.SerializedName

data class ExtensionLoyaltyProgramRequest(
    @SerializedName("amount")
    val amount: String,
    @SerializedName("providers")
    val providers: List<String>
)
