/*
 * Limits a Material date picker to days on or before max, comparing whole UTC days. It stores max
 * in a Parcel so the picker can rebuild it.
 */
package com.solvofen.lumiapp.common.presentation.shared

import android.os.Parcel
import android.os.Parcelable
import com.google.android.material.datepicker.CalendarConstraints

/**
 * Date picker constraints validators for data picker that affects only the day, month and year without
 * the time
 */
class DateValidatorPointBackwardIgnoreTime(private val max: Long) : CalendarConstraints.DateValidator {

    /**
     * Both values become UTC day numbers (ms / 86,400,000), so a date later on the same day as max
     * still passes.
     */
    override fun isValid(date: Long): Boolean {
        return date / 86400000 <= max / 86400000
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeLong(max)
    }

    companion object CREATOR : Parcelable.Creator<DateValidatorPointBackwardIgnoreTime> {
        override fun createFromParcel(parcel: Parcel): DateValidatorPointBackwardIgnoreTime {
            return DateValidatorPointBackwardIgnoreTime(parcel.readLong())
        }

        override fun newArray(size: Int): Array<DateValidatorPointBackwardIgnoreTime?> {
            return arrayOfNulls(size)
        }
    }

}
