/*
 * Parcelable flag recording whether a booking needs a credit card.
 */
package com.solvofen.lumiapp.data.models

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
data class BookingExtraDetails(val creditCardRequired: Boolean): Parcelable
