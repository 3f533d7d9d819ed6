/*
 * Decides whether an array of tracked strings satisfies a campaign attribute filter, honouring its
 * caseSensitive flag. It requires both a value and a caseSensitive flag, resolves ALL_OF or ANY_OF
 * mode, and wraps each tracked string in a StringMatcher carrying the flag. It then runs a
 * short-circuiting loop per operator. Filter text goes through normalizeCase with the same flag
 * and is compared either with getValue() or through the matcher's contains, startsWith and
 * endsWith.
 */
package com.moengage.condition.evaluator.internal.evaluators

import kotlinx.serialization.json.JsonElement
import kotlinx.serialization.json.jsonArray
import kotlinx.serialization.json.jsonPrimitive
import com.moengage.condition.evaluator.LogDispatcher
import com.moengage.condition.evaluator.internal.model.ArrayFilterType
import com.moengage.condition.evaluator.internal.model.AttributeFilter
import com.moengage.condition.evaluator.internal.model.SupportedOperator
import com.moengage.condition.evaluator.internal.normalizeCase
import app.condition.StringMatcher

/**
 * Evaluates filters against an array of string values.
 */
internal class StringArrayEvaluator : Evaluator {
    override fun evaluate(
        campaignAttributeFilter: AttributeFilter,
        trackedEventAttributes: JsonElement
    ): Boolean {

        LogDispatcher.logVerbose {
            "$TAG evaluate(): $trackedEventAttributes"
        }

        val filterValue = campaignAttributeFilter.value
        val operator = campaignAttributeFilter.operator
        // caseSensitive has no default: a null flag is handled like a missing value in the check
        // below.
        val toCheckCaseSensitive = campaignAttributeFilter.caseSensitive

        if (filterValue == null || toCheckCaseSensitive == null) {
            LogDispatcher.logVerbose {
                "$TAG evaluate(): filter value or caseSensitive or arrayFilterType is null"
            }
            // Either null returns the EXISTS test, so EXISTS passes without the tracked array
            // being read.
            return operator == SupportedOperator.EXISTS
        }

        // negate forces ANY_OF whatever arrayFilterType says, and a null type also falls back to
        // ANY_OF.
        val arrayFilterType =
            if (campaignAttributeFilter.negate) ArrayFilterType.ANY_OF
            else campaignAttributeFilter.arrayFilterType ?: ArrayFilterType.ANY_OF

        val toCheckList =
            trackedEventAttributes.jsonArray.map {
                // content gives each primitive's text, so a number 5 in the tracked array is
                // matched as the string "5".
                StringMatcher(it.jsonPrimitive.content, toCheckCaseSensitive)
            }

        // An empty tracked array fails every operator, EXISTS included, since this return precedes
        // the switch.
        if (toCheckList.isEmpty()) {
            LogDispatcher.logVerbose { "$TAG evaluate(): tracked value is empty" }
            return false
        }

        when (operator) {
            SupportedOperator.EQUAL_TO -> {
                // The filter string is normalized once, outside the loop, with the same flag
                // handed to each StringMatcher.
                val filterValueString =
                    normalizeCase(filterValue.jsonPrimitive.content, toCheckCaseSensitive)

                // Example: with ANY_OF, tracked ["a", "b"] and filter "b", the first element
                // misses and the second returns true; with ALL_OF the same input returns false at
                // "a".
                toCheckList.forEach {
                    val toCheckValue = it.getValue()
                    when (arrayFilterType) {
                        ArrayFilterType.ANY_OF -> {
                            if (toCheckValue == filterValueString) {
                                return true
                            }
                        }

                        ArrayFilterType.ALL_OF -> {
                            if (toCheckValue != filterValueString) {
                                return false
                            }
                        }

                        else -> {
                            // do nothing
                        }
                    }
                }
                // Reached with no early return: ALL_OF means every element matched and ANY_OF
                // means none did; other filter types take the no-op branch and also end false.
                return arrayFilterType == ArrayFilterType.ALL_OF
            }

            SupportedOperator.CONTAINS -> {
                val filterString =
                    normalizeCase(filterValue.jsonPrimitive.content, toCheckCaseSensitive)

                // ALL_OF needs every tracked string to pass StringMatcher.contains for the filter
                // text, while ANY_OF needs just one.
                toCheckList.forEach {
                    when (arrayFilterType) {
                        ArrayFilterType.ANY_OF -> {
                            if (it.contains(filterString)) {
                                return true
                            }
                        }

                        ArrayFilterType.ALL_OF -> {
                            if (!it.contains(filterString)) {
                                return false
                            }
                        }

                        else -> {
                            // do nothing
                        }
                    }
                }
                return arrayFilterType == ArrayFilterType.ALL_OF
            }

            SupportedOperator.STARTS_WITH -> {
                val filterString =
                    normalizeCase(filterValue.jsonPrimitive.content, toCheckCaseSensitive)

                // The same short-circuit pattern, with StringMatcher.startsWith as the test.
                toCheckList.forEach {
                    when (arrayFilterType) {
                        ArrayFilterType.ANY_OF -> {
                            if (it.startsWith(filterString)) {
                                return true
                            }
                        }

                        ArrayFilterType.ALL_OF -> {
                            if (!it.startsWith(filterString)) {
                                return false
                            }
                        }

                        else -> {
                            // do nothing
                        }
                    }
                }
                return arrayFilterType == ArrayFilterType.ALL_OF
            }

            SupportedOperator.ENDS_WITH -> {
                val filterString =
                    normalizeCase(filterValue.jsonPrimitive.content, toCheckCaseSensitive)

                // The same short-circuit pattern, with StringMatcher.endsWith as the test.
                toCheckList.forEach {
                    when (arrayFilterType) {
                        ArrayFilterType.ANY_OF -> {
                            if (it.endsWith(filterString)) {
                                return true
                            }
                        }

                        ArrayFilterType.ALL_OF -> {
                            if (!it.endsWith(filterString)) {
                                return false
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
                // Here the filter value must be a JSON array; every entry is normalized before
                // membership is tested against each matcher's getValue().
                val list = filterValue.jsonArray

                val filterValueList = list.map {
                    normalizeCase(it.jsonPrimitive.content, toCheckCaseSensitive)
                }

                toCheckList.forEach {
                    val toCheckValue = it.getValue()
                    // A hit can end ANY_OF with true and a miss can end ALL_OF with false, and any
                    // other result moves on; filter ["x", "y"] with ALL_OF and tracked ["x", "z"]
                    // returns false at "z".
                    if (filterValueList.contains(toCheckValue)) {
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
                // Operators without a branch here, including GREATER_THAN, LESS_THAN and BETWEEN,
                // yield false.
                LogDispatcher.logVerbose { "$TAG evaluate(): operator not supported" }
                return false
            }
        }
    }

    private val TAG = "ConditionEvaluator_StringArrayEvaluator"
}
