package com.solvofen.lumiapp.data.models

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

/**
 * The driver's address as the customer service holds it.
 */
@Parcelize
data class Address(
    val street: String? = null,
) : Parcelable
