/*
 * Describes a rental search: its type, pickup and drop-off dates, and optional branches. The
 * rental length is derived from the two dates, and the duration helpers classify that span as
 * weekly or long-term using the companion bounds. The class writes itself to a Parcel by hand, and
 * CREATOR reads the fields back in the same order.
 */
package com.solvofen.lumiapp.data.models.searchcriteria

import kotlinx.parcelize.parcelableCreator
import android.os.Parcel
import android.os.Parcelable

import com.solvofen.lumiapp.common.exts.HALF_HOUR_MILLIS
import com.solvofen.lumiapp.data.models.Branch
import com.solvofen.lumiapp.home.search.SearchType

import java.util.Date
import java.util.concurrent.TimeUnit


data class SearchCriteria(
    val searchType: SearchType,
    val pickupDate: Date,
    val dropOffDate: Date,
    val dropOfToDifferentLocation: Boolean,
    val pickupBranch: Branch? = null,
    val dropOffBranch: Branch? = null
) : Parcelable {
    /**
     * True for 7 to 29 whole days inclusive. For example, 10 days is both weekly and long-term,
     * while 30 days is only long-term.
     */
    val isWeeklyDuration: Boolean
        get() = rentalDurationInDays() in MIN_LONG_TERM_DURATION..MAX_WEEKLY_DURATION

    val isLongTermDuration: Boolean
        get() = rentalDurationInDays() >= MIN_LONG_TERM_DURATION

    private fun rentalDurationInDays(): Int {
        // toDays truncates, so 6 days 23 hours counts as 6 days; a drop-off before pickup gives a
        // negative count.
        val diff = dropOffDate.time - pickupDate.time
        return TimeUnit.MILLISECONDS.toDays(diff).toInt()
    }

    fun rentalDurationInHours(): Int {
        val diff = dropOffDate.time - pickupDate.time
        // Adding HALF_HOUR_MILLIS before truncating rounds to the nearest hour: 2h29m gives 2, and
        // 2h30m gives 3.
        return TimeUnit.MILLISECONDS.toHours(diff + HALF_HOUR_MILLIS).toInt()
    }

    fun branchHasNewTimings(): Boolean {
        return pickupBranch?.timings?.firstOrNull()?.timingRanges != null
    }

    override fun describeContents(): Int = 0

    override fun writeToParcel(dest: Parcel, flags: Int) = with(dest) {
        writeString(searchType.name)
        writeSerializable(pickupDate)
        writeSerializable(dropOffDate)
        writeInt(if (dropOfToDifferentLocation) 1 else 0)
        // A 0/1 flag precedes each branch so createFromParcel knows whether a Branch follows.
        if (pickupBranch == null) {
            writeInt(0)
        } else {
            writeInt(1)
            pickupBranch.writeToParcel(dest, flags)
        }
        if (dropOffBranch == null) {
            writeInt(0)
        } else {
            writeInt(1)
            dropOffBranch.writeToParcel(dest, flags)
        }
    }

    companion object {
        const val MAX_WEEKLY_DURATION = 29
        const val MIN_LONG_TERM_DURATION = 7

        @JvmField
        val CREATOR: Parcelable.Creator<SearchCriteria> = object : Parcelable.Creator<SearchCriteria> {
            override fun createFromParcel(parcel: Parcel) = parcel.run {
                SearchCriteria(
                    SearchType.valueOf(readString()!!),
                    readSerializable() as Date,
                    readSerializable() as Date,
                    (readInt() != 0),
                    if (readInt() == 0) null else parcelableCreator<Branch>().createFromParcel(parcel),
                    if (readInt() == 0) null else parcelableCreator<Branch>().createFromParcel(parcel)
                )
            }

            override fun newArray(size: Int): Array<SearchCriteria?> = arrayOfNulls(size)
        }
    }
}
