/*
 * Checks one campaign attribute filter against the attributes of a tracked event. evaluate looks
 * up the filter's attribute by name and hands the value it finds to a fresh evaluator chosen by
 * the filter's data type. It then flips that result when the filter is negated. A missing
 * attribute is settled here without calling any type evaluator. The filter is fixed at
 * construction, so one instance can check many events.
 */
package com.moengage.condition.evaluator.internal

import com.moengage.condition.evaluator.LogDispatcher
import com.moengage.condition.evaluator.internal.evaluators.BoolEvaluator
import com.moengage.condition.evaluator.internal.evaluators.DateEvaluator
import com.moengage.condition.evaluator.internal.evaluators.DoubleArrayEvaluator
import com.moengage.condition.evaluator.internal.evaluators.DoubleEvaluator
import com.moengage.condition.evaluator.internal.evaluators.StringArrayEvaluator
import com.moengage.condition.evaluator.internal.evaluators.StringEvaluator
import com.moengage.condition.evaluator.internal.model.AttributeFilter
import com.moengage.condition.evaluator.internal.model.SupportedDataType
import com.moengage.condition.evaluator.internal.model.SupportedOperator
import kotlinx.serialization.json.JsonObject

/**
 * This class contains methods to evaluate the conditions.
 */
internal class FilterConditionEvaluator(private val campaignAttributeFilter: AttributeFilter) {

    fun evaluate(trackedEventAttributes: JsonObject): Boolean {
        LogDispatcher.logVerbose { "ConditionEvaluator_FilterConditionEvaluator evaluate(): $trackedEventAttributes" }

        val filterValue = trackedEventAttributes[campaignAttributeFilter.name]
        if (filterValue == null) {
            LogDispatcher.logVerbose { "ConditionEvaluator_FilterConditionEvaluator evaluate(): no value exist for ${campaignAttributeFilter.name}" }
            // With the attribute absent, only a negated EXISTS filter (does not exist) passes.
            // Negate is not applied on this path, so a negated EQUAL_TO on a missing attribute
            // still returns false.
            return campaignAttributeFilter.operator == SupportedOperator.EXISTS && campaignAttributeFilter.negate
        }

        var isFilterSatisfied = false

        // Each call creates a new evaluator for the data type, and that evaluator receives only
        // the tracked value, not the whole event object.
        when (campaignAttributeFilter.dataType) {
            SupportedDataType.STRING -> {
                val evaluator = StringEvaluator()
                isFilterSatisfied = evaluator.evaluate(campaignAttributeFilter, filterValue)
            }

            SupportedDataType.BOOL -> {
                val evaluator = BoolEvaluator()
                isFilterSatisfied = evaluator.evaluate(campaignAttributeFilter, filterValue)
            }

            SupportedDataType.DOUBLE -> {
                val evaluator = DoubleEvaluator()
                isFilterSatisfied = evaluator.evaluate(campaignAttributeFilter, filterValue)
            }

            SupportedDataType.ARRAY_STRING -> {
                val evaluator = StringArrayEvaluator()
                isFilterSatisfied = evaluator.evaluate(campaignAttributeFilter, filterValue)
            }

            SupportedDataType.ARRAY_DOUBLE -> {
                val evaluator = DoubleArrayEvaluator()
                isFilterSatisfied = evaluator.evaluate(campaignAttributeFilter, filterValue)
            }

            SupportedDataType.DATE -> {
                val evaluator = DateEvaluator()
                isFilterSatisfied = evaluator.evaluate(campaignAttributeFilter, filterValue)
            }

            // An unknown data type leaves the result false, so a negated filter with no data type
            // returns true.
            null -> {}
        }

        LogDispatcher.logVerbose { "ConditionEvaluator_FilterConditionEvaluator evaluate(): isFilterSatisfied = $isFilterSatisfied, negate = ${campaignAttributeFilter.negate}" }
        // Negation is applied after the type check; for example, a negated EQUAL_TO filter whose
        // tracked value does not match yields true.
        return if (campaignAttributeFilter.negate) {
            !isFilterSatisfied
        } else {
            isFilterSatisfied
        }
    }
}
