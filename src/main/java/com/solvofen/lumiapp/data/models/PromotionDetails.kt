/*
 * Parcelable pair of a promotion code and a corporate flag, rebuilt from a Parcel through the
 * CREATOR companion.
 */
package com.solvofen.lumiapp.data.models

import android.os.Parcel
import android.os.Parcelable

data class PromotionDetails(
    val code: String,
    val corporate: Boolean
) : Parcelable {
    constructor(parcel: Parcel) : this(
        parcel.readString()!!,
        parcel.readInt() != 0
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(code)
        // The Boolean travels as an int, 1 for true and 0 for false; reading treats any nonzero
        // value as true.
        parcel.writeInt(if (corporate) 1 else 0)
    }

    override fun describeContents(): Int = 0

    companion object CREATOR : Parcelable.Creator<PromotionDetails> {
        override fun createFromParcel(parcel: Parcel) = PromotionDetails(parcel)
        override fun newArray(size: Int): Array<PromotionDetails?> = arrayOfNulls(size)
    }
}
