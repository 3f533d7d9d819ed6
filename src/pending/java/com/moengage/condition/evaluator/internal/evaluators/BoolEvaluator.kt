package com.moengage.condition.evaluator.internal.evaluators

import com.moengage.condition.evaluator.LogDispatcher
import com.moengage.condition.evaluator.internal.model.AttributeFilter
import com.moengage.condition.evaluator.internal.model.SupportedOperator
import oa.i_2
import oa.k_2

internal class BoolEvaluator : Evaluator {
    override fun evaluate(
        campaignAttributeFilter: AttributeFilter,
        trackedEventAttributes: i_2
    ): Boolean {
        LogDispatcher.logVerbose { "ConditionEvaluator_BoolEvaluator evaluate(): $trackedEventAttributes" }

        val filterValue = campaignAttributeFilter.value
        val operator = campaignAttributeFilter.operator

        // With no filter value, only EXISTS passes. The tracked value is already known to be
        // present at this point.
        if (filterValue == null) {
            LogDispatcher.logVerbose { "ConditionEvaluator_BoolEvaluator evaluate(): filter value is null" }
            return operator == SupportedOperator.EXISTS
        }

        return when (operator) {
            SupportedOperator.EQUAL_TO -> {
                // Both values go through the same conversion, so equality compares them in the
                // same form.
                val trackedValueBool = k_2.c(k_2.h(trackedEventAttributes))
                val filterValueBool = k_2.c(k_2.h(filterValue))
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
