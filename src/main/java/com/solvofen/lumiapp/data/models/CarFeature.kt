/*
 * A Parcelable car feature with ids, a localized name and value, a primary flag and an optional
 * icon. Gson maps primary and icon by their field names.
 */
package com.solvofen.lumiapp.data.models

import com.google.gson.annotations.SerializedName
import android.os.Parcelable
import com.solvofen.lumiapp.data.Localized
import kotlinx.parcelize.Parcelize

@Parcelize
data class CarFeature(
    @SerializedName("id")
    val id: Int,
    @SerializedName("valueId")
    val valueId: Int,
    @SerializedName("name")
    val name: Localized<String>,
    @SerializedName("value")
    val value: Localized<String>,
    val primary: Boolean,
    val icon: String?,
) : Parcelable
