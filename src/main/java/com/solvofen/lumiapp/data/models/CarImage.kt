/*
 * Holds a single image URL, made Parcelable so it fits in Bundles.
 */
package com.solvofen.lumiapp.data.models

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
data class CarImage(
    val url: String,
) : Parcelable
