package com.solvofen.lumiapp.domain

import com.solvofen.lumiapp.common.exts.isSameDay
import com.solvofen.lumiapp.common.exts.isTimeAtOrAfter
import com.solvofen.lumiapp.common.exts.isTimeAtOrBefore
import com.solvofen.lumiapp.common.exts.parseDate
import com.solvofen.lumiapp.data.models.Branch
import java.util.Date

/**
 * A branch's opening times on a given day, as the date and time pickers offer them and as a chosen
 * drop-off is checked against them.
 */
class GetBranchTimingUseCase {

    /** The open ranges of [branch] on [date]'s weekday (see [app.branch.timing.getOpenTimesForDate]). */
    fun getOpenTimesForDate(branch: Branch, date: Date, isToday: Boolean, startTime: Date): ArrayList<Pair<Date, Date>> =
        app.branch.timing.getOpenTimesForDate(branch, date, isToday, startTime)

    /** True when [date] is not one of [branch]'s holidays and the branch opens on its weekday. */
    fun isOpenOnDay(branch: Branch, date: Date): Boolean {
        val holiday = branch.holidays?.any { it.holidayDate.parseDate("dd-MM-yyyy", "UTC")?.isSameDay(date) == true }
        return holiday != true && getOpenTimesForDate(branch, date, false, date).isNotEmpty()
    }

    /** True when [date]'s time of day falls within one of [branch]'s open ranges on that day. */
    fun isOpenAt(branch: Branch, date: Date): Boolean =
        getOpenTimesForDate(branch, date, false, date).any { (open, close) ->
            date.isTimeAtOrAfter(open) && date.isTimeAtOrBefore(close)
        }
}
