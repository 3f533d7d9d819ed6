/*
 * Gson-mapped nationality and optional address of a driver, read from matching JSON keys.
 */
package com.solvofen.lumiapp.data.models

import com.google.gson.annotations.SerializedName

data class DriverProperties(
    @SerializedName("nationality")
    val nationality: Nationality,
    @SerializedName("address")
    val address: Address?
)
