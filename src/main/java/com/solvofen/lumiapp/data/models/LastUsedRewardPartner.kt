/*
 * Records a provider and a customer identifier as a Parcelable, written and read as two strings in
 * the same order.
 */
package com.solvofen.lumiapp.data.models

import android.os.Parcel
import android.os.Parcelable

data class LastUsedRewardPartner(
        val provider: String,
        val customerIdentifier: String
) : Parcelable {

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(provider)
        parcel.writeString(customerIdentifier)
    }

    override fun describeContents(): Int {
        return 0
    }

    class Creator : Parcelable.Creator<LastUsedRewardPartner> {
        override fun createFromParcel(parcel: Parcel): LastUsedRewardPartner {
            return LastUsedRewardPartner(
                    parcel.readString()!!,
                    parcel.readString()!!)
        }

        /**
         * Returns a typed array of the requested size in which every entry starts as null.
         */
        override fun newArray(size: Int): Array<LastUsedRewardPartner?> {
            return arrayOfNulls(size)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<LastUsedRewardPartner> = Creator()
    }
}
