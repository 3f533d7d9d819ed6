/*
 * Parcelable wrapper holding a booking's list of extensions.
 */
package com.solvofen.lumiapp.data.models

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
data class BookingExtension(val extensionList: List<Extension>) : Parcelable {
}
