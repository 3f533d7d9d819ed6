/*
 * Holds a customer's reward record with a status string, parcelled as four strings in declaration
 * order that the Parcel constructor reads back the same way. The status checks ignore case, so
 * "success" and "SUCCESS" both make isSuccess true.
 */
package com.solvofen.lumiapp.data.models

import android.os.Parcel
import android.os.Parcelable

data class RewardDetails(
    val customerIdentifier: String,
    val provider: String,
    val status: String,
    val value: String
) : Parcelable {
    constructor(parcel: Parcel) : this(
        parcel.readString()!!,
        parcel.readString()!!,
        parcel.readString()!!,
        parcel.readString()!!
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(customerIdentifier)
        parcel.writeString(provider)
        parcel.writeString(status)
        parcel.writeString(value)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<RewardDetails> {
        override fun createFromParcel(parcel: Parcel): RewardDetails {
            return RewardDetails(parcel)
        }

        override fun newArray(size: Int): Array<RewardDetails?> {
            return arrayOfNulls(size)
        }
    }

    /**
     * Any status other than INITIATED or SUCCESS, for example "FAILED", makes both checks false.
     */
    fun isInitiated(): Boolean{
        return this.status.equals("INITIATED", ignoreCase = true)
    }

    fun isSuccess(): Boolean{
        return this.status.equals("SUCCESS", ignoreCase = true)
    }

}
