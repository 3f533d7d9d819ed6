/*
 * A car make with a numeric id and a Localized name, read from JSON keys id and name, and
 * Parcelable.
 */
package com.solvofen.lumiapp.data.models

import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import com.solvofen.lumiapp.data.Localized
import kotlinx.parcelize.Parcelize

@Parcelize
data class CarMake(
    @SerializedName("id") val id: Int,
    @SerializedName("name") val name: Localized<String>,
) : Parcelable
