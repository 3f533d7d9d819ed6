/*
 * One weekday's branch hours, read by Gson and passed between Android components as a Parcelable.
 * getOpenCloseTimes turns the first one or two time ranges into Date pairs, and
 * isWithinValidTiming tests a moment against those pairs. In both, a range whose start equals its
 * end means open all day.
 */
package com.solvofen.lumiapp.data.models

import com.google.gson.annotations.SerializedName
import android.content.Context
import android.os.Parcelable
import com.solvofen.lumiapp.R
import com.solvofen.lumiapp.common.exts.atEndOfDay
import com.solvofen.lumiapp.common.exts.formatTime12h
import com.solvofen.lumiapp.common.exts.isTimeAtOrAfter
import com.solvofen.lumiapp.common.exts.isTimeAtOrBefore
import com.solvofen.lumiapp.common.exts.parseDate
import com.solvofen.lumiapp.common.exts.startOfDay
import kotlinx.parcelize.Parcelize
import java.util.Date

@Parcelize
class BranchTiming(
    @SerializedName("day")
    val day: Weekday,
    @SerializedName("open")
    private val isOpen: Boolean,
    @SerializedName("timeRanges")
    val timingRanges: List<TimeRange>?,
) : Parcelable {

    fun isOpen(): Boolean = isOpen

    /**
     * Returns true when time passes both helper checks against any pair from getOpenCloseTimes. An
     * empty list, as for a closed day, gives false.
     */
    fun isWithinValidTiming(time: Date, timeZone: String? = "Asia/Riyadh"): Boolean {
        val validTimings = getOpenCloseTimes(timeZone)
        return validTimings.find { validTiming ->
            time.isTimeAtOrAfter(validTiming.first) && time.isTimeAtOrBefore(validTiming.second)
        } != null
    }

    /**
     * Null ranges, an empty list or a false open flag each give an empty list. Otherwise "HH:mm"
     * strings are parsed in timeZone, and only the first two ranges are used. A null from
     * parseDate makes the !! throw.
     */
    fun getOpenCloseTimes(timeZone: String? = "Asia/Riyadh"): List<Pair<Date, Date>> {
        timingRanges ?: return emptyList()
        // first open time is daily open time
        return timingRanges.firstOrNull()?.takeIf { isOpen }?.let { dayTimingRange ->
            if (dayTimingRange.start == dayTimingRange.end) { // all day open
                // Equal bounds, say "00:00" and "00:00", give a single pair covering the current
                // date from its start to its end.
                listOf(Date().startOfDay() to Date().atEndOfDay())
            } else {
                val openCloseTimes = mutableListOf<Pair<Date, Date>>()
                openCloseTimes.add(
                    dayTimingRange.start.parseDate("HH:mm", timeZone = timeZone)!! to
                        dayTimingRange.end.parseDate("HH:mm", timeZone = timeZone)!!,
                )
                if (timingRanges.size > 1) {
                    openCloseTimes.add(
                        timingRanges[1].start.parseDate(
                            "HH:mm",
                            timeZone,
                        )!! to timingRanges[1].end.parseDate("HH:mm", timeZone)!!,
                    )
                }
                openCloseTimes
            }
        } ?: emptyList()
    }

    /**
     * Formats the first two ranges as "start - end" with formatTime12h, or gives the 24-hours
     * label when the first range has equal bounds. The open flag is not checked here.
     */
    fun openCloseTimes(context: Context): List<String> {
        timingRanges ?: return emptyList()
        val dayTimingRange = timingRanges.firstOrNull() ?: return emptyList()
        if (dayTimingRange.start == dayTimingRange.end) { // all day open
            return listOf(context.getString(R.string.title_t24_hours))
        }
        val openClosTime = mutableListOf<String>()
        openClosTime.add(
            "${dayTimingRange.start.formatTime12h()} - ${dayTimingRange.end.formatTime12h()}",
        )
        if (timingRanges.getOrNull(1) != null) {
            val secondTimingRange = timingRanges[1]
            openClosTime.add(
                "${secondTimingRange.start.formatTime12h()} - ${secondTimingRange.end.formatTime12h()}",
            )
        }
        return openClosTime
    }
}
