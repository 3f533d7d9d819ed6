package com.solvofen.lumiapp.data.models

import I5.c_2
import android.os.Parcelable
import com.solvofen.lumiapp.data.Localized
import kotlinx.parcelize.Parcelize

/**
 * Data-class equality covers all six fields, including valueId, primary and icon.
 */
@Parcelize
data class CarFeature(
    @c_2("id")
    val id: Int,
    @c_2("valueId")
    val valueId: Int,
    @c_2("name")
    val name: Localized<String>,
    @c_2("value")
    val value: Localized<String>,
    val primary: Boolean,
    val icon: String?,
) : Parcelable
