@file:JvmName("DateUtilsKt")

package com.solvofen.lumiapp.common.exts

import logging.ErrorLogger
import java.text.NumberFormat
import java.text.ParseException
import java.text.ParsePosition
import java.text.SimpleDateFormat
import java.time.LocalDate
import java.time.LocalDateTime
import java.time.ZoneId
import java.time.chrono.HijrahChronology
import java.time.chrono.HijrahDate
import java.time.chrono.HijrahEra
import java.time.format.DateTimeFormatter
import java.time.format.DateTimeParseException
import java.time.temporal.ChronoField
import java.util.Calendar
import java.util.Date
import java.util.Locale
import java.util.TimeZone
import java.util.concurrent.TimeUnit

const val NONE = 0

// Time constants
@JvmField
val HALF_HOUR_MILLIS = TimeUnit.MINUTES.toMillis(30)
@JvmField
val DAY_MILLIS = TimeUnit.DAYS.toMillis(1)

// Creates a Calendar instance for Riyadh timezone
fun Date.toRiyadhCalendar(): Calendar {
    // getInstance() starts in the device zone. Setting timeZone afterwards keeps the same instant
    // but reads every field in Riyadh wall-clock time.
    return Calendar.getInstance().apply {
        time = this@toRiyadhCalendar
        timeZone = TimeZone.getTimeZone("Asia/Riyadh")
    }
}

// Returns the time of day as a 12-hour (hh:mm AM/PM) formatted string
fun formatTimeOfDay(tz: String?, time: Date?): String? {
    return formatWithPattern(time, "hh:mm a", tz)
}

// Sets the time to 9:00:00.000 AM
fun Date.atNineAm(): Date {
    return toRiyadhCalendar().apply {
        set(Calendar.HOUR_OF_DAY, 9)
        set(Calendar.MINUTE, 0)
        set(Calendar.SECOND, 0)
        set(Calendar.MILLISECOND, 0)
    }.time
}

// Adds a number of days to a date and returns the new date
fun Date.addDays(days: Int): Date {
    // days is promoted to Long before multiplying, so large counts don't overflow Int. It adds
    // exact 86,400,000 ms steps, e.g. 2 days = 172,800,000 ms.
    return Date(this.time + days * DAY_MILLIS)
}

// Adds a number of minutes to a date and returns the new date
fun Date.addMinutes(minutes: Long): Date {
    // 60,000 ms per minute, e.g. 90 minutes adds 5,400,000 ms.
    return Date(this.time + minutes * 60000L)
}

// Sets the time to 00:00:00.000 (start of the day)
fun Date.startOfDay(): Date {
    return toRiyadhCalendar().apply {
        set(Calendar.HOUR_OF_DAY, 0)
        set(Calendar.MINUTE, 0)
        set(Calendar.SECOND, 0)
        set(Calendar.MILLISECOND, 0)
    }.time
}

// Sets the time to 23:59:59.000 (end of the day)
fun Date.atEndOfDay(): Date {
    // Milliseconds stay at 0, so an instant such as 23:59:59.500 falls after this value.
    return toRiyadhCalendar().apply {
        set(Calendar.HOUR_OF_DAY, 23)
        set(Calendar.MINUTE, 59)
        set(Calendar.SECOND, 59)
        set(Calendar.MILLISECOND, 0)
    }.time
}

// Checks if two Date objects represent the same calendar day
fun Date.isSameDay(other: Date): Boolean {
    // These calendars use the device default zone, not Riyadh, so the result depends on the device
    // zone.
    val cal1 = Calendar.getInstance().apply { time = this@isSameDay }
    val cal2 = Calendar.getInstance().apply { time = other }
    return cal1.get(Calendar.YEAR) == cal2.get(Calendar.YEAR) &&
            cal1.get(Calendar.MONTH) == cal2.get(Calendar.MONTH) &&
            cal1.get(Calendar.DAY_OF_MONTH) == cal2.get(Calendar.DAY_OF_MONTH)
}

// Checks if the current time is after or equal to another date's time, ignoring date
fun Date.isTimeAtOrAfter(other: Date?): Boolean {
    if (other == null) return false
    val calendar = toRiyadhCalendar()
    val otherCalendar = other.toRiyadhCalendar()
    // Only hour and minute are compared; seconds are ignored, so 10:30:59 counts as at-or-after
    // 10:30:00 and the reverse too.
    return if (calendar.get(Calendar.HOUR_OF_DAY) == otherCalendar.get(Calendar.HOUR_OF_DAY)) {
        calendar.get(Calendar.MINUTE) >= otherCalendar.get(Calendar.MINUTE)
    } else {
        calendar.get(Calendar.HOUR_OF_DAY) >= otherCalendar.get(Calendar.HOUR_OF_DAY)
    }
}

// Checks if the current time is before or equal to another date's time, ignoring date
fun Date.isTimeAtOrBefore(other: Date?): Boolean {
    if (other == null) return false
    val calendar = toRiyadhCalendar()
    val otherCalendar = other.toRiyadhCalendar()
    // Same hour-then-minute rule as isTimeAtOrAfter, with seconds ignored.
    return if (calendar.get(Calendar.HOUR_OF_DAY) == otherCalendar.get(Calendar.HOUR_OF_DAY)) {
        calendar.get(Calendar.MINUTE) <= otherCalendar.get(Calendar.MINUTE)
    } else {
        calendar.get(Calendar.HOUR_OF_DAY) <= otherCalendar.get(Calendar.HOUR_OF_DAY)
    }
}

/**
 * Checks if a Date (including both date and time components) is before another Date.
 * */
fun Date.isBeforeDate(other: Date?, allowSameDay: Boolean = false): Boolean {
    if (other == null) return false
    // equals needs the exact same millisecond, so allowSameDay admits only identical instants, not
    // other times on that day.
    return before(other) || (allowSameDay && equals(other))
}

// Builds a date from numeric parts and formats it with the given pattern
fun formatDateParts(day: Int, month1Based: Int, year: Int, format: String): String? {
    return try {
        // Throws DateTimeException for impossible parts such as day 31 in February; it is logged
        // and null returned.
        val date = LocalDate.of(year, month1Based, day)
        val formatterEn = DateTimeFormatter.ofPattern(format)
        date.format(formatterEn)
    } catch (e: Exception) {
        ErrorLogger.log(e)
        null
    }
}

// Rounds a Date down to the nearest half-hour (—:00 or —:30), zeroing seconds.
fun Date.roundToHalfHour(): Date {
    val calendar = toRiyadhCalendar()
    val minute = calendar.get(Calendar.MINUTE)

    // MINUTE is always 0..59, so one branch always applies, e.g. 10:47:12 becomes 10:30:00.000.
    when (minute) {
        in 0..29 -> calendar.set(Calendar.MINUTE, 0)
        in 30..59 -> calendar.set(Calendar.MINUTE, 30)
    }
    calendar.set(Calendar.SECOND, 0)
    calendar.set(Calendar.MILLISECOND, 0)
    return calendar.time
}
// Formats a Date to the given [pattern] in the default locale, with English digits.
fun formatWithPattern(time: Date?, pattern: String, tz: String? = null): String? {
    val locale = Locale.getDefault()
    if (time != null) {
        val sdfE = SimpleDateFormat(pattern, locale)
        tz?.let {
            sdfE.timeZone = TimeZone.getTimeZone(tz)
        }
        // Digits stay English whatever the default locale. Grouping is off so a year never prints
        // as "2,024".
        sdfE.numberFormat = NumberFormat.getNumberInstance(Locale.ENGLISH)
        sdfE.numberFormat.isGroupingUsed = false
        sdfE.isLenient = false
        return try {
            sdfE.format(time)
        } catch (_: ParseException) {
            null
        }
    }
    return null
}

// The receiver form of [formatWithPattern]: the date in [zoneString] (the default zone when null).
@JvmName("formatDateWithPattern")
fun Date?.formatWithPattern(pattern: String, zoneString: String? = null): String? =
    formatWithPattern(this, pattern, zoneString)

fun parseHijrahDate(dateString: String?, pattern: String): HijrahDate? {
    // The triple is (day, month, year), matching parseDateParts' order.
    val (day, month, year) = parseDateParts(dateString, pattern) ?: return null
    return try {
        // Parsed numbers are read as AH era values; out-of-range parts throw and yield null.
        HijrahChronology.INSTANCE.date(HijrahEra.AH, year, month, day)
    } catch (e: Exception) {
        ErrorLogger.log(e)
        null
    }
}

fun LocalDateTime.toHijrahDate(): HijrahDate =
    HijrahChronology.INSTANCE.date(this)

fun parseDateParts(dateString: String?, pattern: String): Triple<Int, Int, Int>? {
    return try {
        val formatter = DateTimeFormatter.ofPattern(pattern)
        // A null string, unparseable text or a pattern lacking day, month or year throws; the
        // error is logged and null returned. Fields are read as parsed, without ISO date resolution.
        val position = ParsePosition(0)
        val temporal = formatter.parseUnresolved(dateString, position)
        if (temporal == null || position.errorIndex >= 0 || position.index != dateString?.length) {
            throw DateTimeParseException("Unparseable date", dateString ?: "", maxOf(position.errorIndex, 0))
        }
        val day = temporal.get(ChronoField.DAY_OF_MONTH)
        val month = temporal.get(ChronoField.MONTH_OF_YEAR)
        val year = if (temporal.isSupported(ChronoField.YEAR)) temporal.get(ChronoField.YEAR)
        else temporal.get(ChronoField.YEAR_OF_ERA)
        Triple(day, month, year)
    } catch (e: Exception) {
        ErrorLogger.log(e)
        null
    }
}

// Formats a time string (HH:mm) into 12-hour format with AM/PM.
fun formatTime12h(timeString: String?): String? {
    // Null input gives null; unparseable input is returned unchanged rather than null.
    return timeString?.let {
        try {
            // English locale keeps AM/PM in English, e.g. "14:05" becomes "02:05 PM".
            val inputFormat = SimpleDateFormat("HH:mm", Locale.ENGLISH)
            val outputFormat = SimpleDateFormat("hh:mm a", Locale.ENGLISH)
            val time = inputFormat.parse(timeString)
            outputFormat.format(time)
        } catch (e: Exception) {
            timeString
        }
    }
}

// Sets the day, month, and year from another Date, keeping the original date time's time
fun Date.copyDateFrom(other: Date) {
    // Mutates the receiver in place; fields are read and written in Riyadh time.
    val cal = toRiyadhCalendar()
    val otherCal = other.toRiyadhCalendar()

    cal.set(Calendar.YEAR, otherCal.get(Calendar.YEAR))
    cal.set(Calendar.MONTH, otherCal.get(Calendar.MONTH))
    cal.set(Calendar.DAY_OF_MONTH, otherCal.get(Calendar.DAY_OF_MONTH))

    time = cal.time.time
}

// Sets the hour, minute, second, and millisecond from another Date, keeping the original date component
fun Date.copyTimeFrom(other: Date) {
    val cal = toRiyadhCalendar()
    val otherCal = other.toRiyadhCalendar()

    cal.set(Calendar.HOUR_OF_DAY, otherCal.get(Calendar.HOUR_OF_DAY))
    cal.set(Calendar.MINUTE, otherCal.get(Calendar.MINUTE))
    cal.set(Calendar.SECOND, otherCal.get(Calendar.SECOND))
    cal.set(Calendar.MILLISECOND, otherCal.get(Calendar.MILLISECOND))

    time = cal.time.time
}

// Converts a date string from one pattern to another, taken at the start of the day in Riyadh
fun reformatDate(dateString: String?, fromPattern: String, toPattern: String): String? {
    return dateString?.let {
        try {
            val inputFormat = DateTimeFormatter.ofPattern(fromPattern)
            val outputFormat = DateTimeFormatter.ofPattern(toPattern)

            // Parse input string
            val date = LocalDate.parse(it, inputFormat)

            // Return normalized output
            date.atStartOfDay(ZoneId.of("Asia/Riyadh")).format(outputFormat)
        } catch (e: Exception) {
            ErrorLogger.log(e)
            null
        }
    }
}

// Shifts the time by the difference between the device's offset and the given zone's offset
fun Date.toZoneTime(toTimeZone: String?): Long {
    val deviceTimeZone = TimeZone.getDefault()
    // Offsets are taken at this instant so daylight saving is applied.
    val deviceOffset = deviceTimeZone.getOffset(this.time)
    val toTimeZoneOffset = TimeZone.getTimeZone(toTimeZone).getOffset(this.time)
    // Example: device UTC+1 (3,600,000) and Riyadh UTC+3 (10,800,000) give -7,200,000, moving the
    // time back two hours.
    val offsetDiff = deviceOffset - toTimeZoneOffset
    return this.time + offsetDiff
}

fun formatDayAndDate(timeZone: String?, time: Date?): String? {
    // A null zone falls back to Riyadh, unlike formatDayMonth, which then uses the device zone.
    return formatWithPattern(time, "EEE dd MMM", timeZone ?: "Asia/Riyadh")
}
fun formatDayAndDateComma(timeZone: String?, time: Date?): String? {
    return formatWithPattern(time, "EEE, dd MMM", timeZone ?: "Asia/Riyadh")
}

/** Moves [date] to the day of [day] (year, month and day of month), keeping its time of day. */
fun applyDate(date: Date, day: Date) {
    val picked = Calendar.getInstance().apply { time = day }
    date.time = Calendar.getInstance().apply {
        time = date
        set(picked.get(Calendar.YEAR), picked.get(Calendar.MONTH), picked.get(Calendar.DAY_OF_MONTH))
    }.timeInMillis
}

fun formatDayMonth(timeZone: String?, time: Date?): String? {
    return formatWithPattern(time, "d MMM", timeZone)
}

fun parseDate(dateString: String?, dateFormat: String, tz: String?): Date? {
    return dateString?.let {
        val locale = Locale.ENGLISH
        val sdfE = SimpleDateFormat(dateFormat, locale)
        sdfE.numberFormat = NumberFormat.getNumberInstance(locale)
        sdfE.numberFormat.isGroupingUsed = false
        // Strict parsing rejects out-of-range values such as month 13, giving null.
        sdfE.isLenient = false
        tz?.let { sdfE.timeZone = TimeZone.getTimeZone(tz) }
        return try {
            sdfE.parse(dateString)
        } catch (_: ParseException) {
            null
        }
    }
}

fun toLocalDateTime2(tz: String?, time: Date): LocalDateTime {
    // ZoneId.of throws on an unknown ID instead of falling back.
    return time.toInstant().atZone(ZoneId.of(tz ?: "Asia/Riyadh")).toLocalDateTime()
}

// Call shapes the callers use: the receiver-first forms of the functions above.
@JvmName("parseDateReceiver")
fun String?.parseDate(dateFormat: String, timeZone: String?): Date? = parseDate(this, dateFormat, timeZone)

@JvmName("formatTime12hReceiver")
fun String?.formatTime12h(): String? = formatTime12h(this)

@JvmName("toLocalDateTime2Receiver")
fun String?.toLocalDateTime2(time: Date): LocalDateTime = toLocalDateTime2(this, time)

@JvmName("toZoneTimeReceiver")
fun String?.toZoneTime(time: Date): Long = time.toZoneTime(this)

fun toZoneTime(timeZone: String?, time: Date): Long = time.toZoneTime(timeZone)

fun addMinutes(minutes: Long, date: Date): Date = date.addMinutes(minutes)
