/*
 * A Parcelable car class made of an id and a localized name, with JSON keys equal to the property
 * names.
 */
package com.solvofen.lumiapp.data.models

import com.google.gson.annotations.SerializedName
import android.os.Parcelable
import com.solvofen.lumiapp.data.Localized
import kotlinx.parcelize.Parcelize

@Parcelize
data class CarClass(
    @SerializedName("id")
    val id: Int,
    @SerializedName("name")
    val name: Localized<String>,
) : Parcelable
