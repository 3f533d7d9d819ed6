package com.moengage.condition.evaluator.internal.evaluators

import com.moengage.condition.evaluator.internal.model.AttributeFilter
import kotlinx.serialization.json.JsonElement

/**
 * Tests one tracked attribute value against a campaign attribute filter.
 */
internal interface Evaluator {
    fun evaluate(campaignAttributeFilter: AttributeFilter, trackedEventAttributes: JsonElement): Boolean
}
