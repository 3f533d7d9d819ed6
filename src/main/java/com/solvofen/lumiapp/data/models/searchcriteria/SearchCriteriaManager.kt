/*
 * Keeps one SearchCriteria for a rental search and rebuilds it as branches, dates, times and a
 * search type are picked. Every select or update method builds a data-class copy, stores it in
 * searchCriteria and returns it, so the caller gets the new value and later calls start from the
 * same state. The pickup and drop-off branches stay tied unless a different drop-off location is
 * chosen. validateCriteria reads the current state and collects every failing rule rather than
 * stopping at the first, using isBranchOpen for the opening-hours checks.
 */
package com.solvofen.lumiapp.data.models.searchcriteria

import extensions.orFalse
import com.solvofen.lumiapp.common.exts.addDays
import com.solvofen.lumiapp.common.exts.addMinutes
import com.solvofen.lumiapp.common.exts.atNineAm
import com.solvofen.lumiapp.common.exts.copyTimeFrom
import com.solvofen.lumiapp.common.exts.isSameDay
import com.solvofen.lumiapp.common.exts.parseDate
import com.solvofen.lumiapp.common.exts.roundToHalfHour
import com.solvofen.lumiapp.common.exts.startOfDay
import com.solvofen.lumiapp.common.exts.toRiyadhCalendar
import com.solvofen.lumiapp.data.models.Branch
import com.solvofen.lumiapp.home.search.SearchType
import java.util.Calendar
import java.util.Date
import java.util.concurrent.TimeUnit

/**
 * carDeliveryInterval is a day count, read only by selectSearchType. searchCriteria is public and
 * mutable, so a write from outside replaces the state just as the select methods do.
 */
class SearchCriteriaManager(
    private val carDeliveryInterval: Long,
    var searchCriteria: SearchCriteria
) {
    /**
     * True only when all of these hold: a timing exists for the weekday of time, read from its
     * Riyadh calendar; that timing reports open; the day is not a holiday; and the time falls
     * within the timing's hours.
     */
    private fun isBranchOpen(branch: Branch, time: Date): Boolean {
        val calendar = time.toRiyadhCalendar()
        val specialTiming = branch.specialTimings?.firstOrNull {
            // Start and end dates are parsed in the branch's time zone, and a period with an
            // unparsable date is skipped rather than failing the check.
            val from = it.startDate.parseDate("dd-MM-yyyy", branch.timeZone)?.time ?: return@firstOrNull false
            val to = it.endDate.parseDate("dd-MM-yyyy", branch.timeZone)?.addDays(1)?.time ?: return@firstOrNull false
            // Covers the whole of the end date, measured from the parsed instants.
            time.time in from until to
        }
        // A matching special timing period replaces the regular weekly timings entirely
        val timing = if (specialTiming != null) {
            // If the special period has no entry for this weekday, timing is null and the branch
            // counts as closed, even when the regular timings would open it.
            specialTiming.timings.firstOrNull { timing -> timing.day.calendarValue == calendar[Calendar.DAY_OF_WEEK] }
        } else {
            branch.timings?.firstOrNull { it.day.calendarValue == calendar[Calendar.DAY_OF_WEEK] }
        }

        // Holiday dates are parsed with a null time zone, unlike special timings. An unparsable
        // holiday is ignored, and a null holiday list counts as no holiday through orFalse.
        val isHoliday = branch.holidays?.any {
            val holiday = it.holidayDate.parseDate("dd-MM-yyyy", null) ?: return@any false
            holiday.isSameDay(time)
        }.orFalse()
        // isWithinValidTiming is reached only after isOpen() returned true, so timing is non-null
        // at that point.
        return (timing?.isOpen() == true && !isHoliday && timing.isWithinValidTiming(time, branch.timeZone))
    }

    /**
     * Turning the option off makes the drop-off branch the pickup branch again. Turning it on
     * clears the drop-off branch, so validation reports DROP_OFF_EMPTY until one is picked.
     */
    fun selectDropOfToDifferentLocation(dropOfToDifferentLocation: Boolean): SearchCriteria {
        val dropOffBranch = if (dropOfToDifferentLocation) null else searchCriteria.pickupBranch
        searchCriteria = searchCriteria.copy(
            dropOfToDifferentLocation = dropOfToDifferentLocation,
            dropOffBranch = dropOffBranch
        )
        return searchCriteria
    }

    fun selectPickUpBranch(branch: Branch?): SearchCriteria {

        // While drop-off is at a different location, the chosen drop-off branch is kept. Otherwise
        // the drop-off branch follows the pickup branch, and is cleared too when branch is null.
        val dropOffBranch = if (searchCriteria.dropOfToDifferentLocation) searchCriteria.dropOffBranch else branch
        searchCriteria = searchCriteria.copy(pickupBranch = branch, dropOffBranch = dropOffBranch)
        return searchCriteria
    }

    /**
     * dropOfToDifferentLocation is left untouched. While it is false, the next selectPickUpBranch
     * overwrites a branch set here.
     */
    fun selectDropOffBranch(branch: Branch?): SearchCriteria {
        searchCriteria = searchCriteria.copy(dropOffBranch = branch)
        return searchCriteria
    }

    fun selectPickUpDate(date: Date, updateDropOff: Boolean = false): SearchCriteria {
        // Only with updateDropOff, and only when the pickup day is later than the drop-off day, is
        // the drop-off moved to one day after date. For example, a pickup on the 10th against a
        // drop-off on the 8th gives a drop-off on the 11th. A same-day pickup keeps the old
        // drop-off.
        val dropOffDate = if (updateDropOff && searchCriteria.dropOffDate?.startOfDay()
                ?.let { date.startOfDay().after(it) } == true
            ) date.addDays(
                1
            ) else searchCriteria.dropOffDate
        searchCriteria = searchCriteria.copy(pickupDate = date, dropOffDate = dropOffDate)
        return searchCriteria
    }

    fun selectDropOffDate(date: Date): SearchCriteria {
        searchCriteria = searchCriteria.copy(dropOffDate = date)
        return searchCriteria
    }

    /** A time picker's slot (its time of day) on the chosen pickup day. */
    fun selectPickupDate(time: Date): SearchCriteria =
        selectPickUpDate(Date(searchCriteria.pickupDate.time).apply { copyTimeFrom(time) })

    /** A time picker's slot (its time of day) on the chosen drop-off day. */
    fun selectDropOffTime(time: Date): SearchCriteria =
        selectDropOffDate(Date(searchCriteria.dropOffDate.time).apply { copyTimeFrom(time) })

    fun selectSearchType(searchType: SearchType): SearchCriteria {

        // The drop-off is reset from the pickup date whatever it was before: one day later for
        // short term, carDeliveryInterval days later for long term. For example, an interval of 30
        // puts drop-off 30 days after pickup.
        val dropOffDate = when (searchType) {
            SearchType.SHORT_TERM_OR_PICK_UP -> searchCriteria.pickupDate.addDays(1)
            SearchType.LONG_TERM_OR_DELIVERY -> searchCriteria.pickupDate.addDays(carDeliveryInterval.toInt())
        }

        searchCriteria = searchCriteria.copy(searchType = searchType, dropOffDate = dropOffDate)
        return searchCriteria
    }

    /**
     * Moves pickup to tomorrow at 9 AM and drop-off to the day after, leaving branches and search
     * type as they are.
     */
    fun updateDates(): SearchCriteria {
        val tomorrow9Am = Date().addDays(1).atNineAm()
        searchCriteria = searchCriteria.copy(
            pickupDate = tomorrow9Am,
            dropOffDate = tomorrow9Am.addDays(1)
        )
        return searchCriteria
    }

    /**
     * Errors are added in a fixed order, and an empty list means the criteria pass.
     * defaultLeadTimeHours applies when the pickup branch or its leadTimeMinutes is null.
     */
    fun validateCriteria(defaultLeadTimeHours: Int): List<SearchValidationsErrors> {
        val errors: MutableList<SearchValidationsErrors> = mutableListOf()

        if (searchCriteria.pickupBranch == null) {
            errors.add(SearchValidationsErrors.PICKUP_EMPTY)
        }

        if (searchCriteria.dropOffBranch == null) {
            errors.add(SearchValidationsErrors.DROP_OFF_EMPTY)
        }

        // The difference is truncated to whole minutes, so drop-off must be at least one full
        // minute after pickup. A drop-off 30 seconds after pickup, or any earlier drop-off, is
        // flagged.
        if (TimeUnit.MILLISECONDS
                .toMinutes(searchCriteria.dropOffDate.time - searchCriteria.pickupDate.time) < 1
        ) {
            errors.add(SearchValidationsErrors.DATES_ERROR)
        }

        // A missing branch has already produced PICKUP_EMPTY, so it adds no closed error here.
        val pickUpError = searchCriteria.pickupBranch?.let { pick ->
            !isBranchOpen(pick, searchCriteria.pickupDate)
        } ?: false

        if (pickUpError) {
            errors.add(SearchValidationsErrors.PICKUP_BRANCH_CLOSED)
        }

        // As with pickup, a null drop-off branch counts as not closed.
        val dropOfError = searchCriteria.dropOffBranch?.let { pick ->
            !isBranchOpen(pick, searchCriteria.dropOffDate)
        } ?: false

        if (dropOfError) {
            errors.add(SearchValidationsErrors.DROP_OFF_BRANCH_CLOSES)
        }

        // Earliest allowed pickup: lead time plus 30 minutes from now, rounded to a half hour
        val defaultLeadTimeMinutes = defaultLeadTimeHours * 60
        // For example, a 120-minute lead time at 10:05 gives 12:35 before rounding to a half hour.
        val minAllowedPickupDate = addMinutes(
            (searchCriteria.pickupBranch?.leadTimeMinutes
                ?: defaultLeadTimeMinutes).toLong() + 30,
            Date()
        )
            .roundToHalfHour()
            .time

        // A pickup equal to the minimum passes; only a strictly earlier one is flagged.
        if (searchCriteria.pickupDate.time < minAllowedPickupDate) {
            errors.add(SearchValidationsErrors.PICKUP_MIN_HOURS_FROM_BOOKING)
        }

        return errors
    }

    companion object {
        /**
         * Sets only the type, dates and flag; every other field takes SearchCriteria's defaults.
         */
        private fun defaultSearchCriteria(pickUpDate: Date, dropOffDate: Date): SearchCriteria =
            SearchCriteria(
                searchType = SearchType.SHORT_TERM_OR_PICK_UP,
                pickupDate = pickUpDate,
                dropOffDate = dropOffDate,
                dropOfToDifferentLocation = false
            )

        /**
         * Pickup is tomorrow at 9 AM and drop-off a day later, the same dates that updateDates
         * sets.
         */
        fun defaultSearchCriteriaManager(
            defaultLeadTimeHours: Int,
            carDeliveryInterval: Long
        ): SearchCriteriaManager {
            val tomorrow9Am = Date().addDays(1).atNineAm()
            val criteria = defaultSearchCriteria(
                pickUpDate = tomorrow9Am,
                dropOffDate = tomorrow9Am.addDays(1)
            )
            return SearchCriteriaManager(
                searchCriteria = criteria,
                carDeliveryInterval = carDeliveryInterval
            )
        }
    }
}
