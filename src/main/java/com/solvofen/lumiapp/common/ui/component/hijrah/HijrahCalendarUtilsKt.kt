/*
 * Supplies helpers for the Hijrah date picker. One chooses which date string to show, converting a
 * Hijrah initial date to an ISO date string with the given pattern. The other gives the valid day
 * numbers of a Gregorian month, counting leap years for February.
 */
package com.solvofen.lumiapp.common.ui.component.hijrah

import com.solvofen.lumiapp.common.exts.parseHijrahDate
import java.time.YearMonth
import java.time.chrono.IsoChronology
import java.time.format.DateTimeFormatter
import logging.ErrorLogger

val ThirtyDayRange = 1..30
val TwentyNineDayRange = 1..29
val TwentyEightDayRange = 1..28
val ThirtyOneDayRange = 1..31

/**
 * When [isHijrahSelected] is set, returns [selected] or, if that is missing, the Hijrah [initialDate]
 * converted to the ISO calendar; otherwise returns [initialDate] or, if that is missing, [selected].
 */
fun formatHijrahDate(
    selected: String?,
    initialDate: String?,
    pattern: String,
    isHijrahSelected: Boolean
): String? = if (isHijrahSelected) {
    selected ?: initialDate?.let {
        parseHijrahDate(
            initialDate, pattern
        )?.let { it1 ->
            var dateTime: String? = null
            val formatter = DateTimeFormatter.ofPattern(pattern)
            try {
                dateTime = IsoChronology.INSTANCE.date(it1)
                    .format(formatter)
            } catch (e: Exception) {
                ErrorLogger.log(e)
            }
            // Stays null when formatting throws, so a failed conversion yields null after the
            // error is logged.
            dateTime
        }
    }
} else {
    initialDate ?: selected
}

/**
 * Month is 1-based, and any value outside the listed months, including invalid ones, gets 1..30.
 */
fun monthDayRange(month: Int, currentYear: Int): IntRange =
    when (month) {
        1, 3, 5, 7, 8, 10, 12 -> ThirtyOneDayRange
        2 -> {
            val yearMonthObject = YearMonth.of(currentYear, month)
            // For example, 2024 gives 1..29 and 2023 gives 1..28.
            val isLeapYear = yearMonthObject.isLeapYear
            if (isLeapYear) TwentyNineDayRange
            else TwentyEightDayRange
        }
        else -> ThirtyDayRange
    }
