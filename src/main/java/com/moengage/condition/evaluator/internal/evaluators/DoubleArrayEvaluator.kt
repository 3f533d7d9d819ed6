/*
 * Decides whether an array of tracked doubles satisfies a campaign attribute filter. It first
 * settles a missing filter value, then wraps each tracked number in a DoubleRangeChecker and picks
 * ALL_OF or ANY_OF mode. It then runs one loop per operator that exits as soon as the outcome is
 * known. In ALL_OF mode the first failing element returns false; in ANY_OF mode the first passing
 * element returns true.
 */
package com.moengage.condition.evaluator.internal.evaluators

import kotlinx.serialization.json.JsonElement
import kotlinx.serialization.json.jsonArray
import kotlinx.serialization.json.double
import kotlinx.serialization.json.jsonPrimitive
import com.moengage.condition.evaluator.LogDispatcher
import com.moengage.condition.evaluator.internal.model.ArrayFilterType
import com.moengage.condition.evaluator.internal.model.AttributeFilter
import com.moengage.condition.evaluator.internal.model.SupportedOperator
import app.condition.DoubleRangeChecker

/**
 * Evaluates filters against an array of double values.
 */
internal class DoubleArrayEvaluator : Evaluator {
    /**
     * Returns whether the tracked array matches the filter's operator and bounds; a tracked value
     * that is not an array of numbers makes the kotlinx accessors throw rather than return false.
     */
    override fun evaluate(
        campaignAttributeFilter: AttributeFilter,
        trackedEventAttributes: JsonElement,
    ): Boolean {
        LogDispatcher.logVerbose {
            "$TAG evaluate(): $trackedEventAttributes"
        }

        val filterValue = campaignAttributeFilter.value
        val operator = campaignAttributeFilter.operator

        // This is checked before the tracked data is parsed, so with no value EXISTS passes and
        // every other operator fails without reading trackedEventAttributes.
        if (filterValue == null) {
            LogDispatcher.logVerbose { "$TAG evaluate(): filter value or arrayFilterType is null" }
            return operator == SupportedOperator.EXISTS
        }

        val matchers = trackedEventAttributes.jsonArray.map {
            DoubleRangeChecker(it.jsonPrimitive.double)
        }

        // An empty tracked array fails every operator, EXISTS included, because this return comes
        // before the operator switch.
        if (matchers.isEmpty()) {
            LogDispatcher.logVerbose { "$TAG evaluate(): tracked value is empty" }
            return false
        }

        // negate forces ANY_OF whatever arrayFilterType says; otherwise a null arrayFilterType
        // also falls back to ANY_OF.
        val arrayFilterType =
            if (campaignAttributeFilter.negate) ArrayFilterType.ANY_OF
            else campaignAttributeFilter.arrayFilterType ?: ArrayFilterType.ANY_OF

        when (operator) {
            SupportedOperator.EQUAL_TO -> {
                val toCheckValue = filterValue.jsonPrimitive.double

                // Example: ALL_OF with tracked [3.0, 3.0] and filter 3.0 never meets a mismatch
                // and ends true, while ANY_OF with tracked [1.0, 2.0] finds no match and ends
                // false.
                matchers.forEach {
                    when (arrayFilterType) {
                        ArrayFilterType.ALL_OF -> {
                            if (it.value != toCheckValue) {
                                return false
                            }
                        }

                        ArrayFilterType.ANY_OF -> {
                            if (it.value == toCheckValue) {
                                return true
                            }
                        }

                        else -> {
                            // do nothing
                        }
                    }
                }
                // Reached only when no early return fired: true for ALL_OF, where every element
                // passed, and false for ANY_OF, where none did, and for any other filter type,
                // whose branch does nothing.
                return arrayFilterType == ArrayFilterType.ALL_OF
            }

            SupportedOperator.GREATER_THAN -> {
                val toCheckValue = filterValue.jsonPrimitive.double

                matchers.forEach {
                    when (arrayFilterType) {
                        ArrayFilterType.ALL_OF -> {
                            // Any element that is not strictly greater, one equal to the filter
                            // value included, stops ALL_OF; for filter 4.0 and tracked [5.0, 4.0]
                            // this returns false at 4.0.
                            if (!(it.value > toCheckValue)) {
                                return false
                            }
                        }

                        ArrayFilterType.ANY_OF -> {
                            if (it.value > toCheckValue) {
                                return true
                            }
                        }

                        else -> {
                            // do nothing
                        }
                    }
                }
                return arrayFilterType == ArrayFilterType.ALL_OF
            }

            SupportedOperator.LESS_THAN -> {
                val toCheckValue = filterValue.jsonPrimitive.double
                matchers.forEach {
                    when (arrayFilterType) {
                        ArrayFilterType.ALL_OF -> {
                            if (!(it.value < toCheckValue)) {
                                return false
                            }
                        }

                        ArrayFilterType.ANY_OF -> {
                            if (it.value < toCheckValue) {
                                return true
                            }
                        }

                        else -> {
                            // do nothing
                        }
                    }
                }
                return arrayFilterType == ArrayFilterType.ALL_OF
            }

            SupportedOperator.BETWEEN -> {
                // BETWEEN needs a second bound in value1; without it the method returns false
                // before reading either bound.
                val value1 = campaignAttributeFilter.value1
                    ?: run {
                        LogDispatcher.logVerbose {
                            "$TAG evaluate(): value1 can't be null for between operator"
                        }
                        return false
                    }

                // value is the lower bound and value1 the upper; each element is tested with
                // DoubleRangeChecker.isInRangeInclusiveStart.
                val lowerBound = filterValue.jsonPrimitive.double
                val upperBound = value1.jsonPrimitive.double

                matchers.forEach {
                    when (arrayFilterType) {
                        ArrayFilterType.ALL_OF -> {
                            if (!it.isInRangeInclusiveStart(lowerBound, upperBound)) {
                                return false
                            }
                        }

                        ArrayFilterType.ANY_OF -> {
                            if (it.isInRangeInclusiveStart(lowerBound, upperBound)) {
                                return true
                            }
                        }

                        else -> {
                            // do nothing
                        }
                    }
                }
                return arrayFilterType == ArrayFilterType.ALL_OF
            }

            SupportedOperator.IN -> {
                // Here the filter value must be a JSON array of numbers; membership is tested with
                // List.contains.
                val toCheckValue = filterValue.jsonArray.map {
                    it.jsonPrimitive.double
                }
                matchers.forEach {
                    // One test serves both modes: a member ends ANY_OF with true and a non-member
                    // ends ALL_OF with false; filter [1.0, 2.0] with ALL_OF and tracked [1.0, 5.0]
                    // returns false at 5.0.
                    if (toCheckValue.contains(it.value)) {
                        if (arrayFilterType == ArrayFilterType.ANY_OF) {
                            return true
                        }
                    } else {
                        if (arrayFilterType == ArrayFilterType.ALL_OF) {
                            return false
                        }
                    }
                }
                return arrayFilterType == ArrayFilterType.ALL_OF
            }

            SupportedOperator.EXISTS -> {
                return true
            }

            else -> {
                // Operators without a branch here yield false.
                LogDispatcher.logVerbose { "$TAG evaluate(): operator not supported" }
                return false
            }
        }
    }

    private val TAG = "ConditionEvaluator_DoubleArrayEvaluator"
}
