/*
 * Checks a single tracked double against a campaign attribute filter. A null filter value
 * short-circuits to the EXISTS test before the tracked value is touched. Otherwise the tracked
 * element is read as a double once and compared according to the operator. Unsupported operators
 * and a BETWEEN without value1 return false.
 */
package com.moengage.condition.evaluator.internal.evaluators

import kotlinx.serialization.json.JsonElement
import kotlinx.serialization.json.jsonArray
import kotlinx.serialization.json.double
import kotlinx.serialization.json.jsonPrimitive
import com.moengage.condition.evaluator.LogDispatcher
import com.moengage.condition.evaluator.internal.model.AttributeFilter
import com.moengage.condition.evaluator.internal.model.SupportedOperator

/**
 * Evaluates filters against a double value.
 */
internal class DoubleEvaluator : Evaluator {
    override fun evaluate(
        campaignAttributeFilter: AttributeFilter,
        trackedEventAttributes: JsonElement,
    ): Boolean {
        LogDispatcher.logVerbose {
            "$TAG evaluate(): $trackedEventAttributes"
        }

        val filterValue = campaignAttributeFilter.value
        val operator = campaignAttributeFilter.operator

        if (filterValue == null) {
            LogDispatcher.logVerbose { "$TAG evaluate(): filter value is null" }
            return operator == SupportedOperator.EXISTS
        }

        // Parsing happens before the operator switch, so a non-numeric tracked value throws even
        // when the operator is EXISTS.
        val toCheckValue = trackedEventAttributes.jsonPrimitive.double

        when (operator) {
            SupportedOperator.EQUAL_TO -> {
                return toCheckValue == filterValue.jsonPrimitive.double
            }

            SupportedOperator.GREATER_THAN -> {
                return toCheckValue > filterValue.jsonPrimitive.double
            }

            SupportedOperator.LESS_THAN -> {
                return toCheckValue < filterValue.jsonPrimitive.double
            }

            SupportedOperator.BETWEEN -> {
                val value1 = campaignAttributeFilter.value1
                    ?: run {
                        LogDispatcher.logVerbose {
                            "$TAG evaluate(): value1 can't be null for between operator"
                        }
                        return false
                    }

                val lowerBound = filterValue.jsonPrimitive.double
                val upperBound = value1.jsonPrimitive.double

                // Because && binds tighter than ||, this reads as (lower < x < upper) or x ==
                // lower, so the start is inclusive and the end exclusive; with bounds 10 and 20 it
                // gives true for 10 and 15 and false for 20.
                return toCheckValue > lowerBound
                        && toCheckValue < upperBound
                        || toCheckValue == lowerBound

            }

            SupportedOperator.IN -> {
                // The filter array is scanned in order and returns true at the first entry equal
                // to the tracked value; an empty array yields false.
                val list = filterValue.jsonArray

                for (i in list) {
                    if (i.jsonPrimitive.double == toCheckValue) {
                        return true
                    }
                }
                return false
            }

            SupportedOperator.EXISTS -> {
                return true
            }

            else -> {
                // Operators without a branch here, such as CONTAINS, yield false.
                LogDispatcher.logVerbose { "$TAG evaluate(): operator not supported" }
                return false
            }
        }
    }

    /**
     * Prefix on every log line from this class.
     */
    private val TAG = "ConditionEvaluator_DoubleEvaluator"
}
