/*
 * Pairs an id with a KmGroupRates and writes the rates' parcel layout straight after the id, with
 * no separate Parcelable wrapper.
 */
package com.solvofen.lumiapp.data.models

import android.os.Parcel
import android.os.Parcelable

data class KmRates(
    val id: Int,
    val rates: KmGroupRates
) : Parcelable {

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(id)
        // The rates are written inline with no class marker, so the reader must call
        // KmGroupRates.CREATOR at exactly this position.
        rates.writeToParcel(parcel, flags)
    }

    override fun describeContents(): Int {
        return 0
    }

    class Creator : Parcelable.Creator<KmRates> {
        override fun createFromParcel(parcel: Parcel): KmRates {
            return KmRates(
                parcel.readInt(),
                KmGroupRates.CREATOR.createFromParcel(parcel)
            )
        }

        override fun newArray(size: Int): Array<KmRates?> {
            return arrayOfNulls(size)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<KmRates> = Creator()
    }
}
