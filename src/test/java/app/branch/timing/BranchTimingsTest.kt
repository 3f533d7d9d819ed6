/*
 * Checks getOpenTimesForDate against one branch. Its weekly hours are 09:00–17:00 every day, and a
 * special timing narrows every day to 12:00–14:00 from 9 to 11 June 2026. Dates are parsed and
 * printed in the Riyadh zone, so the results compare as wall-clock "HH:mm" pairs.
 */
package app.branch.timing

import com.solvofen.lumiapp.data.Localized
import com.solvofen.lumiapp.data.models.Branch
import com.solvofen.lumiapp.data.models.BranchTiming
import com.solvofen.lumiapp.data.models.BranchType
import com.solvofen.lumiapp.data.models.SpecialTiming
import com.solvofen.lumiapp.data.models.TimeRange
import com.solvofen.lumiapp.data.models.Weekday
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date
import java.util.TimeZone
import org.junit.Assert.assertEquals
import org.junit.Test

/** Search job: the pick-up times a branch offers on a date (special timings win over the weekly ones). */
class BranchTimingsTest {
    /**
     * The branch's own zone is also Asia/Riyadh, so test times and branch hours share one clock.
     */
    private val riyadh = TimeZone.getTimeZone("Asia/Riyadh")

    /**
     * Builds one open timing for each Weekday, each with the same single range.
     */
    private fun everyDay(open: String, close: String) =
        Weekday.values().map { BranchTiming(it, true, listOf(TimeRange(open, close))) }

    /**
     * The special timing's dates use dd-MM-yyyy, the same day order that at() parses.
     */
    private val branch = Branch(
        101, "RUH-AP", Localized("مطار", "Airport"), null, null, null, null, null, null,
        BranchType.AIRPORT, null, everyDay("09:00", "17:00"), null, "Asia/Riyadh", 60, false, null, null,
        listOf(SpecialTiming(everyDay("12:00", "14:00"), "09-06-2026", "11-06-2026"))
    )

    private fun at(text: String): Date =
        SimpleDateFormat("dd-MM-yyyy HH:mm").apply { timeZone = riyadh }.parse(text)!!

    private fun hourMinute(date: Date): String =
        Calendar.getInstance(riyadh).apply { time = date }.let { "%02d:%02d".format(it[Calendar.HOUR_OF_DAY], it[Calendar.MINUTE]) }

    @Test
    fun specialTimingReplacesTheWeeklyHoursInsideItsDateRange() {
        // 10 June falls inside 09–11 June, so only the special 12:00–14:00 range comes back.
        val times = getOpenTimesForDate(branch, at("10-06-2026 10:00"), false, at("10-06-2026 10:00"))
        assertEquals(listOf("12:00" to "14:00"), times.map { hourMinute(it.first) to hourMinute(it.second) })
    }

    @Test
    fun closestTimeInsideTheWeeklyRangeBecomesTheOpeningTime() {
        // 20 June is outside the special range. With the flag true and a time of 15:30, the
        // opening moves up to 15:30 while the close stays at the weekly 17:00.
        val times = getOpenTimesForDate(branch, at("20-06-2026 10:00"), true, at("20-06-2026 15:30"))
        assertEquals(listOf("15:30" to "17:00"), times.map { hourMinute(it.first) to hourMinute(it.second) })
    }
}
