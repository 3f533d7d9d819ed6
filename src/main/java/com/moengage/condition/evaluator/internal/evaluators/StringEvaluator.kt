/*
 * Decides whether one tracked event attribute meets a string condition from a campaign filter.
 * evaluate takes the operator, case flag and value from the AttributeFilter, wraps the attribute's
 * primitive text in a StringMatcher, and checks it against either one filter value or each element
 * of a filter array. The class keeps no state between calls.
 */
package com.moengage.condition.evaluator.internal.evaluators

import app.condition.StringMatcher
import com.moengage.condition.evaluator.LogDispatcher
import com.moengage.condition.evaluator.internal.normalizeCase
import com.moengage.condition.evaluator.internal.model.AttributeFilter
import com.moengage.condition.evaluator.internal.model.SupportedOperator
import kotlinx.serialization.json.JsonElement
import kotlinx.serialization.json.jsonArray
import kotlinx.serialization.json.jsonPrimitive

internal class StringEvaluator : Evaluator {

    override fun evaluate(
        campaignAttributeFilter: AttributeFilter,
        trackedEventAttributes: JsonElement,
    ): Boolean {
        LogDispatcher.logVerbose { "ConditionEvaluator_StringEvaluator evaluate(): $trackedEventAttributes" }

        val caseSensitive = campaignAttributeFilter.caseSensitive
        val operator = campaignAttributeFilter.operator
        val filterValue = campaignAttributeFilter.value

        // A null caseSensitive also ends here, even when a value is present.
        if (caseSensitive == null || filterValue == null) {
            LogDispatcher.logVerbose { "ConditionEvaluator_StringEvaluator evaluate(): caseSensitive or value is null" }
            // Without a value to compare against, only EXISTS can match.
            return operator == SupportedOperator.EXISTS
        }

        // jsonPrimitive throws IllegalArgumentException when the tracked attribute is a JSON
        // object or array, so only primitives get past this line. The matcher is built once and
        // shared by every branch below.
        val matcher = StringMatcher(trackedEventAttributes.jsonPrimitive.content, caseSensitive)
        var result = false;

        when (operator) {
            SupportedOperator.EQUAL_TO -> {
                // Each filter value goes through normalizeCase with the same caseSensitive flag
                // that built the matcher, so both sides follow one case rule. Here filterValue
                // must be a primitive, or jsonPrimitive throws.
                result = matcher.value() == normalizeCase(filterValue.jsonPrimitive.content, caseSensitive)
            }
            // List operators need filterValue to be a JSON array, or jsonArray throws. They return
            // true at the first matching item, so later items are never checked. An empty array,
            // or one with no match, leaves result false.
            SupportedOperator.IN -> {
                for (item in filterValue.jsonArray) {
                    if (matcher.value() == normalizeCase(item.jsonPrimitive.content, caseSensitive)) {
                        return true
                    }
                }
            }
            SupportedOperator.EMPTY -> {
                // isBlank also counts whitespace-only text such as "  " as empty.
                result = matcher.value().isBlank()
            }
            SupportedOperator.CONTAINS -> {
                result = matcher.contains(normalizeCase(filterValue.jsonPrimitive.content, caseSensitive))
            }
            SupportedOperator.CONTAINS_IN_THE_FOLLOWING -> {
                for (item in filterValue.jsonArray) {
                    if (matcher.contains(normalizeCase(item.jsonPrimitive.content, caseSensitive))) {
                        return true
                    }
                }
            }
            SupportedOperator.STARTS_WITH -> {
                result = matcher.startsWith(normalizeCase(filterValue.jsonPrimitive.content, caseSensitive))
            }
            SupportedOperator.ENDS_WITH -> {
                result = matcher.endsWith(normalizeCase(filterValue.jsonPrimitive.content, caseSensitive))
            }
            SupportedOperator.STARTS_WITH_IN_THE_FOLLOWING -> {
                for (item in filterValue.jsonArray) {
                    if (matcher.startsWith(normalizeCase(item.jsonPrimitive.content, caseSensitive))) {
                        return true
                    }
                }
            }
            SupportedOperator.ENDS_WITH_IN_THE_FOLLOWING -> {
                for (item in filterValue.jsonArray) {
                    if (matcher.endsWith(normalizeCase(item.jsonPrimitive.content, caseSensitive))) {
                        return true
                    }
                }
            }
            SupportedOperator.EXISTS -> {
                // Reaching this line already means caseSensitive and value were non-null, so the
                // attribute's content is not checked.
                result = true
            }
            else -> {
                // This branch gets the numeric and date operators, such as LESS_THAN, BETWEEN and
                // IN_THE_LAST.
                LogDispatcher.logVerbose { "ConditionEvaluator_StringEvaluator evaluate(): operator not supported" }
                result = false
            }
        }

        return result
    }
}
