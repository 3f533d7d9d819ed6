/*
 * Parcelable record of a holiday date, kept as a string, with a validity flag.
 */
package com.solvofen.lumiapp.data.models

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
data class Holiday(
    val holidayDate: String,
    val isValid: Boolean
) : Parcelable
