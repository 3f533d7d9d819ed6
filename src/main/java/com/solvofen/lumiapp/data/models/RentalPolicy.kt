/*
 * Gson model for a rental policy with localized title, subtitle and description, a string
 * identifier, numeric id and enabled flag.
 */
package com.solvofen.lumiapp.data.models

import com.google.gson.annotations.SerializedName
import com.solvofen.lumiapp.data.Localized

data class RentalPolicy(
    @SerializedName("id")
    val id: Int,
    @SerializedName("title")
    val title: Localized<String>,
    @SerializedName("subtitle")
    val subtitle: Localized<String>,
    @SerializedName("description")
    val description: Localized<String>,
    @SerializedName("identifier")
    val identifier: String,
    @SerializedName("enabled")
    val enabled: Boolean

)
