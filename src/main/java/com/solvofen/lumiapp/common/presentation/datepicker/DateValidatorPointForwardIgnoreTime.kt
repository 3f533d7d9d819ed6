/*
 * Limits a Material date picker to days on or after the day that min falls in, comparing whole UTC
 * days so that the time of day is ignored. The bound is written to and restored from a parcel as a
 * single long.
 */
package com.solvofen.lumiapp.common.presentation.datepicker

import android.os.Parcel
import android.os.Parcelable
import android.text.format.DateUtils
import com.google.android.material.datepicker.CalendarConstraints

/**
 * Date picker constraints validators for data picker that affects only the day, month and year without
 * the time
 */
class DateValidatorPointForwardIgnoreTime(private val min: Long) :
    CalendarConstraints.DateValidator {

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<DateValidatorPointForwardIgnoreTime> = ParcelCreator()
    }

    override fun isValid(date: Long): Boolean {
        // Integer division drops the time of day. With min = 1,699,999,000,000 (day 19675), the
        // date 1,699,920,000,000 is also day 19675, so it passes even though it is earlier than
        // min.
        return date / DateUtils.DAY_IN_MILLIS >= min / DateUtils.DAY_IN_MILLIS
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        // The matching createFromParcel reads back exactly this one long.
        dest.writeLong(min)
    }

    class ParcelCreator : Parcelable.Creator<DateValidatorPointForwardIgnoreTime> {
        override fun createFromParcel(parcel: Parcel): DateValidatorPointForwardIgnoreTime {
            return DateValidatorPointForwardIgnoreTime(parcel.readLong())
        }

        override fun newArray(size: Int): Array<DateValidatorPointForwardIgnoreTime?> {
            return arrayOfNulls(size)
        }
    }
}
