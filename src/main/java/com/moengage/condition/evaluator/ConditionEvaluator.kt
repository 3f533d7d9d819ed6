/*
 * Decides whether a campaign's filter condition matches a tracked event's attributes. evaluate
 * walks the condition's "filters" array. It sends plain filters to FilterConditionEvaluator, and
 * grouped filters (those with their own "filter_operator") to evaluateFilters, which calls
 * evaluate again, so nesting is handled by mutual recursion. Results are combined by the top-level
 * "filter_operator", which can stop the loop early. Any exception inside evaluate's body is logged
 * and yields false.
 */
package com.moengage.condition.evaluator

import com.moengage.condition.evaluator.internal.decode
import com.moengage.condition.evaluator.internal.FilterConditionEvaluator
import com.moengage.condition.evaluator.internal.model.AttributeFilter
import com.moengage.condition.evaluator.internal.model.SupportedFilterOperator
import kotlinx.serialization.json.JsonArray
import kotlinx.serialization.json.JsonObject
import kotlinx.serialization.json.jsonArray
import kotlinx.serialization.json.jsonObject
import kotlinx.serialization.json.jsonPrimitive
import kotlin.jvm.internal.Ref

class ConditionEvaluator {
    private val tag = "ConditionEvaluator_ConditionEvaluator"

    fun evaluate(campaignFilterCondition: JsonObject, trackedEventAttributes: JsonObject): Boolean {
        LogDispatcher.logVerbose {
            "$tag evaluate(): campaignFilterCondition = $campaignFilterCondition, trackedEventAttributes = $trackedEventAttributes"
        }
        return try {
            val campaignFilter = campaignFilterCondition["filters"]
                ?: run {
                    LogDispatcher.logVerbose { "$tag evaluate(): no campaign filter available" }
                    // A condition with no "filters" key matches every event.
                    return true
                }

            val campaignFilters = campaignFilter.jsonArray
            // Holds only the latest filter's result, which is the outcome when no early return
            // fires; for example, filters giving [true, false] with no operator yield false.
            var isFilterSatisfied = Ref.BooleanRef()

            campaignFilters.forEach {
                val filter = it.jsonObject
                isFilterSatisfied.element = if (filter.containsKey("filter_operator")) evaluateFilters(filter, trackedEventAttributes) else {

                    val attributeFilter = decode(AttributeFilter.serializer(), filter)
                    FilterConditionEvaluator(attributeFilter).evaluate(trackedEventAttributes)
                }

                // The operator is read again on each pass; any value other than OR or AND, or none
                // at all, never exits early.
                val localConditionOperator = campaignFilterCondition["filter_operator"]
                val filterOperator = localConditionOperator?.let { operator -> operator.jsonPrimitive.content }
                // Stop early once the outcome of an OR / AND condition is already decided
                if (filterOperator == SupportedFilterOperator.OR.value && isFilterSatisfied.element) {
                    LogDispatcher.logVerbose {
                        "$tag evaluate(): success for OR condition"
                    }
                    return true
                } else if (filterOperator == SupportedFilterOperator.AND.value && !isFilterSatisfied.element) {
                    LogDispatcher.logVerbose {
                        "$tag evaluate(): Failure for AND condition"
                    }
                    return false
                }
            }
            val conditionMatrixToEvaluate = campaignFilters
            LogDispatcher.logVerbose {
                "$tag evaluate(): evaluation success? ${conditionMatrixToEvaluate.isEmpty() || isFilterSatisfied.element}"
            }
            // An empty "filters" array counts as a match.
            return conditionMatrixToEvaluate.isEmpty() || isFilterSatisfied.element
        } catch (ex: Throwable) {
            LogDispatcher.log(LogLevel.ERROR, ex) {
                "$tag evaluate(): "
            }
            // A "filters" value that is not an array makes jsonArray throw; such failures are
            // logged and reported as no match.
            false
        }
    }

    /**
     * With "data_type", the named tracked attribute becomes a list of objects, and the filter
     * passes if evaluate accepts any one of them. Without "data_type", the group is evaluated
     * against the whole attribute set.
     */
    fun evaluateFilters(campaignFilter: JsonObject, trackedEventAttribute: JsonObject): Boolean {
        LogDispatcher.logVerbose {
            "$tag evaluateFilters(): campaignFilter = $campaignFilter, trackedEventAttribute = $trackedEventAttribute"
        }
        if (campaignFilter.containsKey("data_type")) {
            val localAttributeDatatype = campaignFilter["data_type"]?.let { it.jsonPrimitive.content }
            val localAttributeName = campaignFilter["name"]?.let { it.jsonPrimitive.content }

            var targetedAttributes = JsonArray(emptyList())
            if (trackedEventAttribute.containsKey(localAttributeName)) {
                // An "object" attribute is wrapped as a one-element array; any other data type
                // must already be an array of objects, or jsonArray or jsonObject throws.
                if (localAttributeDatatype == "object") {
                    trackedEventAttribute[localAttributeName]?.let {
                        targetedAttributes = JsonArray(targetedAttributes + it.jsonObject)
                    }
                } else {
                    trackedEventAttribute[localAttributeName]?.let {
                        targetedAttributes = it.jsonArray
                    }
                }
            }

            // If the named attribute is absent, the array stays empty and the filter fails.
            JsonArray(targetedAttributes.toList()).forEach {
                val attributeObject = it.jsonObject
                if (evaluate(campaignFilter, attributeObject))
                    return LogDispatcher.logVerbose({
                        "$tag evaluateFilters(): success"
                    }).let { true }
            }
            return LogDispatcher.logVerbose {
                "$tag evaluateFilters(): failed, no matching attribute"
            }.let { false }
        }

        return evaluate(campaignFilter, trackedEventAttribute)
    }

}
