package com.moengage.condition.evaluator.internal.evaluators

import com.moengage.condition.evaluator.LogDispatcher
import com.moengage.condition.evaluator.internal.model.AttributeFilter
import com.moengage.condition.evaluator.internal.model.DateValueType
import com.moengage.condition.evaluator.internal.model.SupportedOperator
import dates.DateTimeValue
import ea.d_2
import ea.j_2
import java.time.Clock
import oa.i_2
import oa.k_2

internal class DateEvaluator : Evaluator {

    override fun evaluate(
        campaignAttributeFilter: AttributeFilter,
        trackedEventAttributes: i_2
    ): Boolean {
        LogDispatcher.logVerbose { "ConditionEvaluator_DateEvaluator evaluate(): $trackedEventAttributes" }

        // Without valueType the filter fails for every operator, even EXISTS and TODAY, which do
        // not use it.
        val campaignFilterValueType = campaignAttributeFilter.valueType ?: run {
            LogDispatcher.logVerbose { "ConditionEvaluator_DateEvaluator evaluate(): valueType can't be null for date type" }
            return false
        }

        // The tracked value is always read as ABSOLUTE. Only the filter values use
        // campaignFilterValueType.
        val trackedDateValueString = k_2.h(trackedEventAttributes).b()
        val trackedEventDateValue =
            DateTimeValue(trackedDateValueString, DateValueType.ABSOLUTE)

        val operator = campaignAttributeFilter.operator
        val filterDateValueString = campaignAttributeFilter.value

        // Without a filter value, only EXISTS and TODAY can pass.
        if (filterDateValueString == null) { // when value is not present
            return when (operator) {
                SupportedOperator.EXISTS -> true

                SupportedOperator.TODAY -> {
                    // "Today" is taken from the UTC system clock, not the device time zone.
                    val todayDateValue = j_2.a(
                        d_2(Clock.systemUTC().instant()),
                        ea.i_2.a()
                    )

                    trackedEventDateValue.isSameDay(todayDateValue)
                }

                else -> false
            }
        }

        val filterDateValue = DateTimeValue(
            k_2.h(filterDateValueString).b(), campaignFilterValueType
        ).toLocalDateTime()

        return when (operator) {
            SupportedOperator.ON -> {
                trackedEventDateValue.isSameDay(filterDateValue)
            }

            SupportedOperator.AFTER -> {
                // The comparison is strict, so a tracked date equal to the filter date is neither
                // AFTER nor BEFORE.
                trackedEventDateValue.toLocalDateTime().e() > filterDateValue.e()
            }

            SupportedOperator.BEFORE -> {
                trackedEventDateValue.toLocalDateTime().e() < filterDateValue.e()
            }

            SupportedOperator.BETWEEN -> {
                val filterDateValueString1 = campaignAttributeFilter.value1
                // BETWEEN needs both bounds. A missing value1 fails the filter.
                if (filterDateValueString1 == null) {
                    LogDispatcher.logVerbose { "ConditionEvaluator_DateEvaluator evaluate(): value1 can't be null for between operator" }
                    return false
                }
                val filterDateValue1 = DateTimeValue(
                    k_2.h(filterDateValueString1).b(), campaignFilterValueType
                ).toLocalDateTime()
                // value is passed as the first bound and value1 as the second.
                trackedEventDateValue.isBetween(filterDateValue, filterDateValue1)
            }

            // The range runs from the filter date up to the current UTC time.
            SupportedOperator.IN_THE_LAST -> {
                val currentDate = d_2(Clock.systemUTC().instant())
                trackedEventDateValue.isBetween(
                    filterDateValue,
                    j_2.a(currentDate, ea.i_2.a())
                )
            }

            // The range runs from the current UTC time up to the filter date, the reverse order of
            // IN_THE_LAST.
            SupportedOperator.IN_THE_NEXT -> {
                val currentDate = d_2(Clock.systemUTC().instant())
                trackedEventDateValue.isBetween(
                    j_2.a(currentDate, ea.i_2.a()),
                    filterDateValue
                )
            }

            else -> {
                // Operators such as EQUAL_TO, and TODAY when a value is given, fail here.
                LogDispatcher.logVerbose { "ConditionEvaluator_DateEvaluator evaluate(): operator not supported" }
                return false
            }
        }
    }
}
