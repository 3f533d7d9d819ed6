package dates

import com.moengage.condition.evaluator.internal.model.DateValueType
import java.time.Clock
import kotlinx.datetime.DateTimeUnit
import kotlinx.datetime.Instant
import kotlinx.datetime.LocalDateTime
import kotlinx.datetime.TimeZone
import kotlinx.datetime.minus
import kotlinx.datetime.plus
import kotlinx.datetime.toKotlinInstant
import kotlinx.datetime.toLocalDateTime

/**
 * A date value of a condition, in UTC. ABSOLUTE values are ISO-8601 instants (or local date-times);
 * relative values are a count of days before (PAST) or after (FUTURE) the current UTC time.
 */
internal class DateTimeValue(private val value: String, private val valueType: DateValueType) {

    fun toLocalDateTime(): LocalDateTime {
        return when (valueType) {
            DateValueType.ABSOLUTE -> parseAbsolute(value)
            DateValueType.PAST -> now().minus(value.trim().toDouble().toLong(), DateTimeUnit.DAY, TimeZone.UTC)
                .toLocalDateTime(TimeZone.UTC)
            DateValueType.FUTURE -> now().plus(value.trim().toDouble().toLong(), DateTimeUnit.DAY, TimeZone.UTC)
                .toLocalDateTime(TimeZone.UTC)
        }
    }

    fun isSameDay(other: LocalDateTime): Boolean = toLocalDateTime().date == other.date

    /** Both bounds are included. */
    fun isBetween(start: LocalDateTime, end: LocalDateTime): Boolean {
        val dateTime = toLocalDateTime()
        return dateTime >= start && dateTime <= end
    }

    private fun now(): Instant = Clock.systemUTC().instant().toKotlinInstant()

    private fun parseAbsolute(text: String): LocalDateTime {
        return try {
            Instant.parse(text).toLocalDateTime(TimeZone.UTC)
        } catch (e: IllegalArgumentException) {
            LocalDateTime.parse(text)
        }
    }
}
