/*
 * Display texts for drop-off charges by distance band; Gson keeps a field's preset text when the
 * JSON omits it.
 */
package com.solvofen.lumiapp.config

import com.google.gson.annotations.SerializedName

data class DifferentDropOffCharges  constructor(
    @SerializedName("sameCity")
    val sameCity: String = "Free",
    @SerializedName("sameRegion")
    val sameRegion: String = "50 SAR",
    @SerializedName("anotherRegion")
    val anotherRegion: String = "300 SAR",
)
