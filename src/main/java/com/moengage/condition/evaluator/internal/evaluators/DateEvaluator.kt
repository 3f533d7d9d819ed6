/*
 * Evaluates a date attribute filter against a tracked value. The tracked value is always read as
 * an absolute date, while the filter's value and value1 are read with the filter's valueType and
 * then compared as local date-times. Relative windows such as TODAY, IN_THE_LAST and IN_THE_NEXT
 * are anchored on the current UTC time from the system clock. Negation is left to the caller.
 */
package com.moengage.condition.evaluator.internal.evaluators

import com.moengage.condition.evaluator.LogDispatcher
import com.moengage.condition.evaluator.internal.model.AttributeFilter
import com.moengage.condition.evaluator.internal.model.DateValueType
import com.moengage.condition.evaluator.internal.model.SupportedOperator
import dates.DateTimeValue
import kotlinx.datetime.TimeZone
import kotlinx.datetime.toKotlinInstant
import kotlinx.datetime.toLocalDateTime
import java.time.Clock
import kotlinx.serialization.json.JsonElement
import kotlinx.serialization.json.jsonPrimitive

internal class DateEvaluator : Evaluator {

    override fun evaluate(
        campaignAttributeFilter: AttributeFilter,
        trackedEventAttributes: JsonElement
    ): Boolean {
        LogDispatcher.logVerbose { "ConditionEvaluator_DateEvaluator evaluate(): $trackedEventAttributes" }

        // valueType is required even for operators that need no value, so EXISTS with a missing
        // valueType returns false.
        val campaignFilterValueType = campaignAttributeFilter.valueType ?: run {
            LogDispatcher.logVerbose { "ConditionEvaluator_DateEvaluator evaluate(): valueType can't be null for date type" }
            return false
        }

        // content gives the primitive's text whether or not it was quoted in the JSON.
        val trackedDateValueString = trackedEventAttributes.jsonPrimitive.content
        val trackedEventDateValue =
            DateTimeValue(trackedDateValueString, DateValueType.ABSOLUTE)

        val operator = campaignAttributeFilter.operator
        val filterDateValueString = campaignAttributeFilter.value

        // Without a filter value, only EXISTS and TODAY can pass; TODAY compares the tracked date
        // with the current UTC date.
        if (filterDateValueString == null) { // when value is not present
            return when (operator) {
                SupportedOperator.EXISTS -> true

                SupportedOperator.TODAY -> {
                    val todayDateValue = Clock.systemUTC().instant().toKotlinInstant().toLocalDateTime(
                        TimeZone.UTC
                    )

                    trackedEventDateValue.isSameDay(todayDateValue)
                }

                else -> false
            }
        }

        val filterDateValue = DateTimeValue(
            filterDateValueString.jsonPrimitive.content, campaignFilterValueType
        ).toLocalDateTime()

        return when (operator) {
            SupportedOperator.ON -> {
                trackedEventDateValue.isSameDay(filterDateValue)
            }

            SupportedOperator.AFTER -> {
                trackedEventDateValue.toLocalDateTime() > filterDateValue
            }

            SupportedOperator.BEFORE -> {
                trackedEventDateValue.toLocalDateTime() < filterDateValue
            }

            // BETWEEN uses value as the first bound and value1 as the second, and a missing value1
            // fails the filter.
            SupportedOperator.BETWEEN -> {
                val filterDateValueString1 = campaignAttributeFilter.value1
                if (filterDateValueString1 == null) {
                    LogDispatcher.logVerbose { "ConditionEvaluator_DateEvaluator evaluate(): value1 can't be null for between operator" }
                    return false
                }
                val filterDateValue1 = DateTimeValue(
                    filterDateValueString1.jsonPrimitive.content, campaignFilterValueType
                ).toLocalDateTime()
                trackedEventDateValue.isBetween(filterDateValue, filterDateValue1)
            }

            // The window passed to isBetween runs from the filter date to now, while IN_THE_NEXT
            // below passes now first and the filter date second.
            SupportedOperator.IN_THE_LAST -> {
                val currentDate = Clock.systemUTC().instant().toKotlinInstant()
                trackedEventDateValue.isBetween(
                    filterDateValue,
                    currentDate.toLocalDateTime(TimeZone.UTC)
                )
            }

            SupportedOperator.IN_THE_NEXT -> {
                val currentDate = Clock.systemUTC().instant().toKotlinInstant()
                trackedEventDateValue.isBetween(
                    currentDate.toLocalDateTime(TimeZone.UTC),
                    filterDateValue
                )
            }

            // EXISTS with a value set also passes, because the tracked value is present by this
            // point.
            SupportedOperator.EXISTS -> true

            else -> {
                LogDispatcher.logVerbose { "ConditionEvaluator_DateEvaluator evaluate(): operator not supported" }
                return false
            }
        }
    }
}
