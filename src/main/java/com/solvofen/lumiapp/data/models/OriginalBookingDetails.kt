/*
 * Carries a booking's drop-off time, total amount and currency, and is parceled as one block
 * inside Order.
 */
package com.solvofen.lumiapp.data.models

import android.os.Parcel
import android.os.Parcelable

data class OriginalBookingDetails(
    val bookingDropOffTime: Long,
    val totalAmount: Double,
    val currency: String
): Parcelable {
    /**
     * The write order of long, double, then string must match the reads in createFromParcel.
     * Currency is read back with !!, so a null currency would throw on reading.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) = with(parcel){
        writeLong(bookingDropOffTime)
        writeDouble(totalAmount)
        writeString(currency)
    }

    override fun describeContents() = 0

    companion object CREATOR : Parcelable.Creator<OriginalBookingDetails> {
        override fun createFromParcel(parcel: Parcel): OriginalBookingDetails = with(parcel){
            return OriginalBookingDetails(
                bookingDropOffTime = readLong(),
                totalAmount = readDouble(),
                currency = readString()!!
            )
        }

        override fun newArray(size: Int): Array<OriginalBookingDetails?> {
            return arrayOfNulls(size)
        }
    }
}
