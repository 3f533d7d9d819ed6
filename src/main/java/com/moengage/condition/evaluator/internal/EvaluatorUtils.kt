/*
 * Shared helpers for the evaluators: decode uses a lenient Json that skips unknown keys and lets
 * absent nullable fields decode as null, and normalizeCase lowercases text unless matching is
 * case-sensitive.
 */
package com.moengage.condition.evaluator.internal

import kotlinx.serialization.DeserializationStrategy
import kotlinx.serialization.json.Json
import kotlinx.serialization.json.JsonObject

internal fun <T> decode(serializer: DeserializationStrategy<T>, value: JsonObject): T {
    val json = Json {
        ignoreUnknownKeys = true
        explicitNulls = false
    }
    return json.decodeFromJsonElement(serializer, value)
}

internal fun normalizeCase(value: String, caseSensitive: Boolean): String {
    return if (caseSensitive) {
        value
    } else {
        value.lowercase()
    }
}
