/*
 * Evaluates a boolean attribute filter against a tracked value that the caller has already found.
 * Only EQUAL_TO and EXISTS are handled, every other operator yields false, and negation is left to
 * the caller.
 */
package com.moengage.condition.evaluator.internal.evaluators

import com.moengage.condition.evaluator.LogDispatcher
import com.moengage.condition.evaluator.internal.model.AttributeFilter
import com.moengage.condition.evaluator.internal.model.SupportedOperator
import kotlinx.serialization.json.JsonElement
import kotlinx.serialization.json.boolean
import kotlinx.serialization.json.jsonPrimitive

internal class BoolEvaluator : Evaluator {
    override fun evaluate(
        campaignAttributeFilter: AttributeFilter,
        trackedEventAttributes: JsonElement
    ): Boolean {
        LogDispatcher.logVerbose { "ConditionEvaluator_BoolEvaluator evaluate(): $trackedEventAttributes" }

        val filterValue = campaignAttributeFilter.value
        val operator = campaignAttributeFilter.operator

        if (filterValue == null) {
            LogDispatcher.logVerbose { "ConditionEvaluator_BoolEvaluator evaluate(): filter value is null" }
            // Without a filter value, only EXISTS passes, since the tracked value is known to be
            // present.
            return operator == SupportedOperator.EXISTS
        }

        return when (operator) {
            SupportedOperator.EQUAL_TO -> {
                // Both sides must be JSON primitives holding true or false. kotlinx throws for
                // anything else, such as the string "yes", and that exception is not caught here.
                val trackedValueBool = trackedEventAttributes.jsonPrimitive.boolean
                val filterValueBool = filterValue.jsonPrimitive.boolean
                trackedValueBool == filterValueBool
            }

            SupportedOperator.EXISTS -> {
                // this point is reached only when value exist, so return true
                true
            }

            else -> {
                LogDispatcher.logVerbose { "ConditionEvaluator_BoolEvaluator evaluate(): operator not supported" }
                false
            }
        }
    }
}
