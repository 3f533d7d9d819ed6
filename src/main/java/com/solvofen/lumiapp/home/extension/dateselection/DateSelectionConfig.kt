package com.solvofen.lumiapp.home.extension.dateselection

import com.solvofen.lumiapp.common.exts.addDays
import com.solvofen.lumiapp.common.exts.addMinutes
import com.solvofen.lumiapp.common.exts.isBeforeDate
import com.solvofen.lumiapp.data.models.Branch
import com.solvofen.lumiapp.data.models.BranchTiming
import java.util.Date

class DateSelectionConfig(
    val dropOffDate: Date, dropOffBranch: Branch, val preselectedDate: Date?
) {
    /**
     * Lists the days whose timing is not open. This is empty when the branch has no timings.
     */
    val closedDays = dropOffBranch.timings?.filterNot(BranchTiming::isOpen)?.map(BranchTiming::day)
        ?: emptyList()

    /**
     * Example: a 10:00 drop-off gives a start of 10:30 and an end at 10:00, 365 days later.
     */
    val dateRange: Pair<Date, Date> = run {

        // The range starts 30 minutes after the current drop-off time.
        val startDate = dropOffDate.addMinutes(30)

        // Show up to one year of dates for the user to choose from.
        var endDate = dropOffDate.addDays(365)

        // Example: a preselected date three days out pulls the end back to four days out.
        this.preselectedDate?.also {

            // If a preselected date is before the current end date, the end date is moved to one
            // day after the preselected date.
            if (it.isBeforeDate(endDate)) {
                endDate = it.addDays(1)
            }
        }
        Pair(startDate, endDate)
    }
}
