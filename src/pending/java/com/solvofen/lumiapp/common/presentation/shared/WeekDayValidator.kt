package com.solvofen.lumiapp.common.presentation.shared

import android.os.Parcel
import android.os.Parcelable
import com.google.android.material.datepicker.CalendarConstraints
import java.util.Calendar
import java.util.TimeZone

/**
 * Custom constraints for week day that is responsible to disable given week days from selection
 *
 * @param disabled List of disabled days, such [Calendar.SATURDAY]
 */
class WeekDayValidator(private val disabled: List<Int>) : CalendarConstraints.DateValidator {
    override fun isValid(date: Long): Boolean {

        // The picker passes dates as UTC midnight, so the weekday is taken in the UTC zone.
        val calendar = Calendar.getInstance(TimeZone.getTimeZone("UTC"))

        calendar.timeInMillis = date

        // Entries are compared with Calendar.DAY_OF_WEEK values (SUNDAY = 1 to SATURDAY = 7). An
        // empty list leaves every day selectable.
        return !disabled.contains(calendar.get(Calendar.DAY_OF_WEEK))
    }

    override fun describeContents(): Int = 0

    override fun writeToParcel(out: Parcel, flags: Int) {
        out.run {
            // The count goes first so createFromParcel knows how many ints follow. The write order
            // must match the read order.
            writeInt(disabled.size)

            disabled.forEach(::writeInt)
        }
    }

    companion object CREATOR : Parcelable.Creator<WeekDayValidator> {
        override fun createFromParcel(parcel: Parcel): WeekDayValidator {

            val size = parcel.readInt()

            val list: MutableList<Int> = mutableListOf()

            repeat(size) {
                list.add(parcel.readInt())
            }

            return WeekDayValidator(list)
        }

        override fun newArray(size: Int): Array<WeekDayValidator?> {
            return arrayOfNulls(size)
        }
    }
}
