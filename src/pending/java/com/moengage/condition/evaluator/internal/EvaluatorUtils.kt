package com.moengage.condition.evaluator.internal

import ja.b_2
import kotlinx.serialization.json.internal.s_2
import oa.r_2
import oa.x_2

/**
 * Decodes value with serializer, using the configuration set in the block below.
 */
internal fun <T> decode(serializer: b_2<T>, value: x_2): T {
    val json = r_2.a {
        c = true
        b = false
    }
    val input = s_2(json, value)
    return input.B(serializer)
}

/**
 * Case is ignored only if both compared values are passed through this with caseSensitive false.
 */
internal fun normalizeCase(value: String, caseSensitive: Boolean): String {
    return if (caseSensitive) {
        value
    } else {
        value.lowercase()
    }
}
