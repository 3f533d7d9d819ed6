/*
 * Holds a start and end string, read from the JSON keys start and end through Gson and parcelled
 * as two strings in that order. It is not a data class, so equality compares references rather
 * than the two values.
 */
package com.solvofen.lumiapp.data.models

import com.google.gson.annotations.SerializedName

import android.os.Parcel
import android.os.Parcelable

class TimeRange (
    @SerializedName("start") val start: String,
    @SerializedName("end") val end: String
    ) : Parcelable {
    constructor(parcel: Parcel) : this(
        parcel.readString()!!,
        parcel.readString()!!
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(start)
        parcel.writeString(end)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<TimeRange> {
        override fun createFromParcel(parcel: Parcel): TimeRange {
            return TimeRange(parcel)
        }

        override fun newArray(size: Int): Array<TimeRange?> {
            return arrayOfNulls(size)
        }
    }



}
