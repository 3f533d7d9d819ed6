/*
 * Describes a date range with its own list of branch timings and parcels it by hand. writeToParcel
 * puts the list size first, then each timing inline, then the two dates. readTimings must consume
 * exactly that, so it runs before the date strings are read.
 */
package com.solvofen.lumiapp.data.models

import kotlinx.parcelize.parcelableCreator
import android.os.Parcel
import android.os.Parcelable

data class SpecialTiming(
    val timings: List<BranchTiming>,
    val startDate: String,
    val endDate: String
) : Parcelable {
    constructor(parcel: Parcel) : this(
        readTimings(parcel),
        parcel.readString()!!,
        parcel.readString()!!
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // Size followed by each timing written inline
        parcel.writeInt(timings.size)
        for (timing in timings) {
            timing.writeToParcel(parcel, flags)
        }
        parcel.writeString(startDate)
        parcel.writeString(endDate)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<SpecialTiming> {
        /**
         * Reads the count, then builds that many timings with the BranchTiming creator. A count of
         * 0 returns an empty list without touching the creator.
         */
        private fun readTimings(parcel: Parcel): List<BranchTiming> {
            val size = parcel.readInt()
            val list = ArrayList<BranchTiming>(size)
            var i = 0
            while (i != size) {
                list.add(parcelableCreator<BranchTiming>().createFromParcel(parcel))
                i++
            }
            return list
        }

        override fun createFromParcel(parcel: Parcel): SpecialTiming {
            return SpecialTiming(parcel)
        }

        override fun newArray(size: Int): Array<SpecialTiming?> {
            return arrayOfNulls(size)
        }
    }
}
