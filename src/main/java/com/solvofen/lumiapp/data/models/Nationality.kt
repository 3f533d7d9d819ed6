/*
 * Wraps an optional nationality id as a Parcelable, using a leading int flag so a null id survives
 * the round trip.
 */
package com.solvofen.lumiapp.data.models

import android.os.Parcel
import android.os.Parcelable

data class Nationality(
    val id: Int?
) : Parcelable {

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // A present id is written as 1 followed by the value; a missing one as a single 0
        parcel.writeInt(id?.let {
            // This runs before the outer writeInt, so the flag 1 is written ahead of the id
            // itself.
            parcel.writeInt(1)
            it
        } ?: 0)
    }

    override fun describeContents(): Int {
        return 0
    }

    class Creator : Parcelable.Creator<Nationality> {
        override fun createFromParcel(parcel: Parcel): Nationality {
            return Nationality(
                if (parcel.readInt() == 0) null else parcel.readInt()
            )
        }

        override fun newArray(size: Int): Array<Nationality?> {
            return arrayOfNulls(size)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<Nationality> = Creator()
    }
}
