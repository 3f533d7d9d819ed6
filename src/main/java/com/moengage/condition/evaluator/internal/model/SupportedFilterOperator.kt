/*
 * Pairs or and and with their lowercase text; not Serializable, so callers read value.
 */
package com.moengage.condition.evaluator.internal.model

internal enum class SupportedFilterOperator(val value: String) {
    OR("or"),
    AND("and"),
}
