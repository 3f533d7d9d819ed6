package com.solvofen.lumiapp.data.models

import I5.c_2
import android.os.Parcelable
import com.solvofen.lumiapp.data.Localized
import kotlinx.parcelize.Parcelize

/**
 * As a data class, equality compares both the id and the localized name.
 */
@Parcelize
data class CarClass(
    @c_2("id")
    val id: Int,
    @c_2("name")
    val name: Localized<String>,
) : Parcelable
