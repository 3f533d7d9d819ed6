package com.solvofen.lumiapp.data.models

import I5.c_2

import android.os.Parcel
import android.os.Parcelable

/**
 * Each c_2 annotation repeats its property name as a string, so renaming a property leaves that
 * string unchanged.
 */
data class RewardRequest(
    @c_2("provider") val provider: String,
    @c_2("customerIdentifier") val customerIdentifier: String
) : Parcelable {
    /**
     * Reads in the same order as writeToParcel. A null string throws.
     */
    constructor(parcel: Parcel) : this(
        provider = parcel.readString()!!,
        customerIdentifier = parcel.readString()!!,
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        with(parcel) {
            writeString(provider)
            writeString(customerIdentifier)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<RewardRequest> {
        override fun createFromParcel(parcel: Parcel): RewardRequest {
            return RewardRequest(parcel)
        }

        override fun newArray(size: Int): Array<RewardRequest?> {
            return arrayOfNulls(size)
        }
    }


}
