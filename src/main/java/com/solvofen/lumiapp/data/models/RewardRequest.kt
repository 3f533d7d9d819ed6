/*
 * Pairs a provider with a customer identifier. Gson maps the two fields to JSON keys of the same
 * names, and the Parcelable code writes them as two strings that are read back in the same order.
 * Both must be non-null, since the Parcel constructor asserts each string with !!.
 */
package com.solvofen.lumiapp.data.models

import com.google.gson.annotations.SerializedName

import android.os.Parcel
import android.os.Parcelable

data class RewardRequest(
    @SerializedName("provider") val provider: String,
    @SerializedName("customerIdentifier") val customerIdentifier: String
) : Parcelable {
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
