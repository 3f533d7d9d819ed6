/*
 * A car model with the same shape as CarMake: an integer id plus a Localized name, Parcelable for
 * Bundles.
 */
package com.solvofen.lumiapp.data.models

import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import com.solvofen.lumiapp.data.Localized
import kotlinx.parcelize.Parcelize

@Parcelize
data class CarModel(
    @SerializedName("id") val id: Int,
    @SerializedName("name") val name: Localized<String>,
) : Parcelable
