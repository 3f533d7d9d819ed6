/*
 * Checks tracking data against opt-out rules: a JSON flag that blocks tracking, a blank-or-regex
 * block list for unique ids, and an emptiness test for array-typed attribute values. Both instance
 * checks log failures through Logger2 and then return true.
 */
package app.sdk

import app.config.Attribute
import app.lambdas.DeferredAction
import app.logging.Logger2
import app.logging.ReportMessageSupplier
import core.notifier.LogMessageSupplier
import org.json.JSONArray
import org.json.JSONObject
import java.util.regex.Pattern

internal class DataValidator {

    fun isTrackingAllowed(dataPointString: String): Boolean {
        return try {
            val dataPointJson = JSONObject(dataPointString)
            // A present, non-zero N_I_E blocks tracking; an absent key or 0 allows it, and JSON
            // that fails to parse is caught and also allows it.
            if (dataPointJson.has("N_I_E") && dataPointJson.getInt(
                    "N_I_E"
                ) != 0
            ) {
                return false
            }
            true
        } catch (e: Throwable) {
            Logger2.log(1, e, job = DeferredAction(this, 10))
            true
        }
    }

    fun isUniqueIdAllowed(trackedUniqueId: String, uniqueIdRegexList: Set<String>): Boolean {
        if (trackedUniqueId.isBlank()) {
            Logger2.log(2, job = ReportMessageSupplier(7))
            return false
        }
        try {
            uniqueIdRegexList.forEach {
                // Pattern.matches needs the whole id to match, so pattern "abc" blocks "abc" but
                // not "abcd". A pattern that fails to compile throws, which ends the loop and
                // returns true without trying later patterns.
                if (Pattern.matches(it, trackedUniqueId)) {
                    return false
                }
            }
        } catch (e: Throwable) {
            Logger2.log(1, e, job = LogMessageSupplier(this, 6))
        }
        return true
    }

    companion object {
        fun isEmptyAttribute(attribute: Attribute): Boolean {
            val value = attribute.value
            return when (value) {
                is Array<*> -> value.isEmpty()
                is IntArray -> value.isEmpty()
                is FloatArray -> value.isEmpty()
                is DoubleArray -> value.isEmpty()
                is ShortArray -> value.isEmpty()
                is LongArray -> value.isEmpty()
                is JSONArray -> value.length() == 0
                else -> false
            }
        }
    }
}
