/*
 * Blocks specific instants in a Material date picker by exact millisecond match. The set is
 * written into a parcel as a list and rebuilt as a set when it is read back.
 */
package com.solvofen.lumiapp.common.presentation.datepicker

import android.os.Parcel
import android.os.Parcelable
import com.google.android.material.datepicker.CalendarConstraints

class DisabledDatesValidator(
    private val disabledDates : Set<Long>
) : CalendarConstraints.DateValidator {

    companion object {
        @JvmField
        val CREATOR: ParcelCreator = ParcelCreator()
    }

    override fun isValid(date: Long): Boolean {
        // The match is exact, so a stored value with a different time of day than the picker
        // passes is not blocked. An empty set allows every date.
        return !disabledDates.contains(date)
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeList(disabledDates.toList())
    }

    override fun describeContents(): Int {
        return 0
    }

    class ParcelCreator : Parcelable.Creator<DisabledDatesValidator> {
        override fun createFromParcel(parcel: Parcel): DisabledDatesValidator {
            val disabledDates = ArrayList<Long>()
            // The values are read into a list and then made a set, so any duplicates collapse.
            parcel.readList(disabledDates, Long::class.java.classLoader)

            return DisabledDatesValidator(disabledDates.toSet())
        }

        override fun newArray(size: Int): Array<DisabledDatesValidator?> {
            return arrayOfNulls(size)
        }
    }
}
