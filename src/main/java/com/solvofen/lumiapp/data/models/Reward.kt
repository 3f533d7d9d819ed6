/*
 * Carries one reward offer and moves it between Android components as a Parcel. The Parcel
 * constructor reads fields in exactly the order writeToParcel writes them, and CREATOR is what the
 * platform calls to rebuild instances, so adding or moving a field means changing both sides
 * together.
 */
package com.solvofen.lumiapp.data.models

import android.os.Parcel
import android.os.Parcelable

data class Reward(
    val provider: String,
    val rewardMultiplier: Double,
    val value: String,
    val valueType: String,
    val amount: String? = null,
    val oldValue: String?,
    val campaignMultiplier: Double?
) : Parcelable {
    /**
     * Non-null strings are asserted with !!, so a parcel holding null in those slots throws. The
     * last value reads a flag first, and 0 means null.
     */
    constructor(parcel: Parcel) : this(
        parcel.readString()!!,
        parcel.readDouble(),
        parcel.readString()!!,
        parcel.readString()!!,
        parcel.readString(),
        parcel.readString(),
        if (parcel.readInt() == 0) null else parcel.readDouble()
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        with(parcel) {
            writeString(provider)
            writeDouble(rewardMultiplier)
            writeString(value)
            writeString(valueType)
            writeString(amount)
            writeString(oldValue)
            // Presence flag precedes the nullable multiplier
            if (campaignMultiplier == null) {
                writeInt(0)
            } else {
                writeInt(1)
                writeDouble(campaignMultiplier)
            }
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<Reward> {
        override fun createFromParcel(parcel: Parcel): Reward {
            return Reward(parcel)
        }

        override fun newArray(size: Int): Array<Reward?> {
            return arrayOfNulls(size)
        }
    }
}
