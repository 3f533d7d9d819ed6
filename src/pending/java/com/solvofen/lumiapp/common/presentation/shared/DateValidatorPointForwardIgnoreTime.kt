/*
 * Limits a Material date picker to days on or after min, comparing whole UTC days. It stores min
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
class DateValidatorPointForwardIgnoreTime(private val min: Long) : CalendarConstraints.DateValidator {

    /**
     * Both values become UTC day numbers (ms / 86,400,000), so a date earlier on the same day as
     * min still passes.
     */
    override fun isValid(date: Long): Boolean {
        return date / 86400000 >= min / 86400000
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeLong(min)
    }

    companion object CREATOR : Parcelable.Creator<DateValidatorPointForwardIgnoreTime> {
        override fun createFromParcel(parcel: Parcel): DateValidatorPointForwardIgnoreTime {
            return DateValidatorPointForwardIgnoreTime(parcel.readLong())
        }

        override fun newArray(size: Int): Array<DateValidatorPointForwardIgnoreTime?> {
            return arrayOfNulls(size)
        }
    }
}
