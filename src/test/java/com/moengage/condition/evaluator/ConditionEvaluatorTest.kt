/*
 * Builds campaign filters as JSON text and runs them through ConditionEvaluator.evaluate against
 * an attributes object. matches wraps the given filters in one group with a chosen
 * filter_operator, defaulting to "and". The tests trace how each operator, negate, case_sensitive
 * and missing attributes turn into true or false. Groups can nest: an array-typed group applies
 * its own filters to each element.
 */
package com.moengage.condition.evaluator

import java.time.Instant
import java.time.temporal.ChronoUnit
import kotlinx.serialization.json.Json
import kotlinx.serialization.json.JsonObject
import kotlinx.serialization.json.jsonObject
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test

/** Campaign conditions through ConditionEvaluator: groups, nested groups and each data type's operators. */
class ConditionEvaluatorTest {
    private fun json(text: String): JsonObject = Json.parseToJsonElement(text).jsonObject

    /**
     * The filter text is pasted raw into the array, so several filters can be passed joined by a
     * comma.
     */
    private fun matches(filter: String, attributes: String, operator: String = "and") =
        ConditionEvaluator().evaluate(json("""{"filter_operator":"$operator","filters":[$filter]}"""), json(attributes))

    @Test
    fun groupsCombineWithAndOrAndMissingFiltersMatch() {
        val branch = """{"name":"branch","data_type":"string","operator":"is","value":"ruh","case_sensitive":false,"negate":false}"""
        val days = """{"name":"days","data_type":"double","operator":"greaterThan","value":2,"negate":false}"""
        // An empty condition object matches any attributes.
        assertTrue(ConditionEvaluator().evaluate(json("{}"), json("""{"a":1}""")))
        // "ruh" matches "RUH" because case_sensitive is false, but days 1 is not greater than 2.
        // So "and" fails, "or" passes, and days 3 satisfies both filters.
        assertFalse(matches("$branch,$days", """{"branch":"RUH","days":1}"""))
        assertTrue(matches("$branch,$days", """{"branch":"RUH","days":1}""", "or"))
        assertTrue(matches("$branch,$days", """{"branch":"RUH","days":3}"""))
    }

    @Test
    fun nestedObjectGroupMatchesAnyElement() {
        // The group matches when any element of "cars" satisfies its filters. "Toyota" starts with
        // "to" ignoring case, and "Kia" alone does not.
        val nested = """{"filter_operator":"and","data_type":"array","name":"cars","filters":[
            {"name":"make","data_type":"string","operator":"startsWith","value":"to","case_sensitive":false,"negate":false}]}"""
        assertTrue(matches(nested, """{"cars":[{"make":"Kia"},{"make":"Toyota"}]}"""))
        assertFalse(matches(nested, """{"cars":[{"make":"Kia"}]}"""))
    }

    @Test
    fun stringOperatorsNegateAndMissingAttribute() {
        fun s(op: String, value: String, negate: Boolean = false) =
            """{"name":"n","data_type":"string","operator":"$op","value":$value,"case_sensitive":true,"negate":$negate}"""
        assertTrue(matches(s("contains", "\"ed\""), """{"n":"Jeddah"}"""))
        // case_sensitive is true, so "ED" is not found in "Jeddah" while "ed" is.
        assertFalse(matches(s("contains", "\"ED\""), """{"n":"Jeddah"}"""))
        // Passes when the value ends with any listed suffix, here "ah".
        assertTrue(matches(s("endsWithInTheFollowing", "[\"x\",\"ah\"]"), """{"n":"Jeddah"}"""))
        assertTrue(matches(s("in", "[\"Jeddah\"]"), """{"n":"Jeddah"}"""))
        // negate inverts the result, so "not Riyadh" holds for Jeddah.
        assertTrue(matches(s("is", "\"Riyadh\"", negate = true), """{"n":"Jeddah"}"""))
        // When the attribute is missing, the negated "is" is still false, so negate does not turn
        // absence into a match.
        assertFalse(matches(s("is", "\"Riyadh\"", negate = true), """{"other":"x"}"""))
        // A negated exists does match a missing attribute.
        assertTrue(matches(s("exists", "null", negate = true), """{"other":"x"}"""))
    }

    @Test
    fun numberBoolAndArrayOperators() {
        // The asserts show between includes 10 and excludes 20.
        val between = """{"name":"d","data_type":"double","operator":"between","value":10,"value1":20,"negate":false}"""
        assertTrue(matches(between, """{"d":10}"""))
        assertFalse(matches(between, """{"d":20}"""))
        assertTrue(matches("""{"name":"b","data_type":"bool","operator":"is","value":true,"negate":false}""", """{"b":true}"""))
        // all_of needs every element above 6, so 5 fails it, while any_of passes on 8.
        val allOf = """{"name":"p","data_type":"array_double","operator":"greaterThan","value":6,"negate":false,"array_filter_type":"all_of"}"""
        assertFalse(matches(allOf, """{"p":[5,8]}"""))
        assertTrue(matches(allOf.replace("all_of", "any_of"), """{"p":[5,8]}"""))
        val strings = """{"name":"t","data_type":"array_string","operator":"in","value":["gold"],"case_sensitive":false,"negate":false}"""
        // "GOLD" matches "gold" ignoring case, and an empty array never matches.
        assertTrue(matches(strings, """{"t":["GOLD","basic"]}"""))
        assertFalse(matches(strings, """{"t":[]}"""))
    }

    @Test
    fun dateOperators() {
        // now is read once, so the absolute and relative checks share one reference time.
        val now = Instant.now()
        val yesterday = now.minus(1, ChronoUnit.DAYS).toString()
        fun d(op: String, value: String, type: String = "absolute") =
            """{"name":"at","data_type":"datetime","operator":"$op","value":$value,"value_type":"$type","negate":false}"""
        assertTrue(matches(d("before", "\"$now\""), """{"at":"$yesterday"}"""))
        // Yesterday lies within the last 3 days, but not within the next 3.
        assertTrue(matches(d("inTheLast", "\"3\"", "relative_past"), """{"at":"$yesterday"}"""))
        assertFalse(matches(d("inTheNext", "\"3\"", "relative_future"), """{"at":"$yesterday"}"""))
        // The current instant counts as today.
        assertTrue(matches(d("today", "null"), """{"at":"$now"}"""))
    }
}
