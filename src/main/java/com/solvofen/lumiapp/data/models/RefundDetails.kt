/*
 * Parcelable wrapper for a single refund amount, defaulting to 0.0 when constructed without
 * arguments.
 */
package com.solvofen.lumiapp.data.models

import android.os.Parcel
import android.os.Parcelable

data class RefundDetails(
    val amount : Double = 0.0
):Parcelable {
    /**
     * Rebuilds the instance from the single double that writeToParcel writes.
     */
    constructor(parcel: Parcel) : this(
        parcel.readDouble()
        ) {
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeDouble(amount)
    }

    override fun describeContents(): Int {
        return 0
    }

    /**
     * Naming the companion CREATOR gives it the static field name Android's Parcelable lookup
     * expects.
     */
    companion object CREATOR : Parcelable.Creator<RefundDetails> {
        override fun createFromParcel(parcel: Parcel): RefundDetails {
            return RefundDetails(parcel)
        }

        override fun newArray(size: Int): Array<RefundDetails?> {
            return arrayOfNulls(size)
        }
    }
}
