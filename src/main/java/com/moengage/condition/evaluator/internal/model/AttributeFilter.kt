/*
 * Holds one decoded filter condition, with each field mapped to a snake_case JSON key.
 */
package com.moengage.condition.evaluator.internal.model

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable
import kotlinx.serialization.json.JsonElement

/**
 * value and value1 stay as raw JsonElement, so each evaluator can read them as a primitive or an
 * array. StringEvaluator treats a null value or caseSensitive as leaving nothing to compare.
 */
@Serializable
internal data class AttributeFilter(
    @SerialName("name")
    val name: String,
    @SerialName("negate")
    val negate: Boolean,
    @SerialName("case_sensitive")
    val caseSensitive: Boolean?,
    @SerialName("value")
    val value: JsonElement?,
    @SerialName("value1")
    val value1: JsonElement?,
    @SerialName("value_type")
    val valueType: DateValueType?,
    @SerialName("operator")
    val operator: SupportedOperator,
    @SerialName("data_type")
    val dataType: SupportedDataType?,
    @SerialName("array_filter_type")
    val arrayFilterType: ArrayFilterType?,
)
