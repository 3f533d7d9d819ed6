package com.solvofen.lumiapp.common.presentation.datepicker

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
class WeekDayValidator(
    private val disabled : List<Int>
): CalendarConstraints.DateValidator {

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<WeekDayValidator> = ParcelCreator()
    }

    override fun isValid(date: Long): Boolean {

        // The picker passes dates as UTC midnight, so the weekday is read in UTC.
        val cal = Calendar.getInstance(TimeZone.getTimeZone("UTC")).apply {
            timeInMillis = date
        }

        // disabled holds Calendar.DAY_OF_WEEK values, from SUNDAY = 1 to SATURDAY = 7. An empty
        // list accepts every day.
        return !disabled.contains(cal[Calendar.DAY_OF_WEEK])
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        // The size goes first so createFromParcel knows how many ints follow.
        dest.writeInt(disabled.size)
        disabled.forEach {
            dest.writeInt(it)
        }
    }


    class ParcelCreator : Parcelable.Creator<WeekDayValidator> {
        override fun createFromParcel(parcel: Parcel): WeekDayValidator {
            val disabledSize = parcel.readInt()
            val disabled = ArrayList<Int>(disabledSize)

            repeat(disabledSize) {
                disabled.add(parcel.readInt())
            }

            return WeekDayValidator(disabled)
        }

        override fun newArray(size: Int): Array<WeekDayValidator?> {
            return arrayOfNulls(size)
        }
    }

}
