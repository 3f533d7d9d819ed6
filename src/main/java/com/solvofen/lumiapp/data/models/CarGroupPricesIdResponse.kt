/*
 * Wraps a single searchId string that Gson reads from JSON.
 */
package com.solvofen.lumiapp.data.models

import com.google.gson.annotations.SerializedName

class CarGroupPricesIdResponse(
    @SerializedName("searchId")
    val searchId: String,
)
