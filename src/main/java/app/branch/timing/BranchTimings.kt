/*
 * Works out the open and close time pairs a branch offers on one date. The first special timing
 * whose date range holds the date replaces the weekly timings. The weekday's entry is converted by
 * getOpenCloseTimes, and each start is passed through copyTimeFrom before the pairs are returned.
 */
package app.branch.timing

import com.solvofen.lumiapp.common.exts.DAY_MILLIS
import com.solvofen.lumiapp.common.exts.copyTimeFrom
import com.solvofen.lumiapp.common.exts.isTimeAtOrAfter
import com.solvofen.lumiapp.common.exts.isTimeAtOrBefore
import com.solvofen.lumiapp.common.exts.parseDate
import com.solvofen.lumiapp.common.exts.toRiyadhCalendar
import com.solvofen.lumiapp.data.models.Branch
import java.util.Calendar
import java.util.Date

fun getOpenTimesForDate(
    branch: Branch,
    selectedDate: Date,
    useClosest: Boolean,
    closestTime: Date
): ArrayList<Pair<Date, Date>> {
    val calendar = selectedDate.toRiyadhCalendar()
    // The weekday comes from the Riyadh calendar of selectedDate and must equal a timing's
    // day.calendarValue.
    val dayOfWeek = calendar[Calendar.DAY_OF_WEEK]

    // Prefer special timing for current date range
    val special = branch.specialTimings?.firstOrNull { s ->
        val start = parseDate(s.startDate, "dd-MM-yyyy", branch.timeZone)
        val end = parseDate(s.endDate, "dd-MM-yyyy", branch.timeZone)
        // An entry whose start or end date cannot be parsed never matches.
        if (start == null || end == null) false
        else {
            val startMs = start.time
            // The window is half-open, so equal start and end dates cover exactly one DAY_MILLIS
            // span.
            val endEx = end.time + DAY_MILLIS // inclusive end date
            val d = selectedDate.time
            d >= startMs && d < endEx
        }
    }

    // A matching special timing is used alone, without falling back to the regular timings
    val timingList: List<Pair<Date, Date>>? = if (special != null) {
        special.timings
            .firstOrNull { it.day.calendarValue == dayOfWeek }
            ?.getOpenCloseTimes(branch.timeZone)
    } else {
        branch.timings
            ?.firstOrNull { it.day.calendarValue == dayOfWeek }
            ?.getOpenCloseTimes(branch.timeZone)
    }

    // No entry for the weekday, or no timings at all, gives an empty list.
    val out = ArrayList<Pair<Date, Date>>()
    timingList?.forEach { pair ->
        val adjusted = if (useClosest) {
            // Inside the window closestTime is used; outside it, the closing time is used.
            if (closestTime.isTimeAtOrAfter(pair.first) && closestTime.isTimeAtOrBefore(pair.second)) closestTime else pair.second
        } else pair.first
        pair.first.copyTimeFrom(adjusted)
        out.add(pair.first to pair.second)
    }
    return out
}
