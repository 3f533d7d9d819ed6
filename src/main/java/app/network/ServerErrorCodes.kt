/*
 * Extension properties and code sets for server errors: a map from error code to message string
 * resource, a check for HTTP 417, and sets of retryable, ignored and silent codes.
 */
package app.network

import com.solvofen.lumiapp.R
import com.solvofen.lumiapp.common.network.ServerError

/**
 * Builds a new map on every read and never looks at the receiver. Codes not listed have no entry.
 */
val ServerError.errorMessageResIds: Map<String, Int>
    get() {
        return mapOf(
            "CT3000" to R.string.server_error_general,
            "CT3002" to R.string.server_error_code_CT3002,
            "CT3003" to R.string.server_error_code_CT3003,
            "CT3004" to R.string.server_error_code_CT3004,
            "CT3035" to R.string.server_error_emirates_id_invalid_key
        )
    }

val ServerError.isExpectationFailed: Boolean
    get() = httpCode == 417

val retryableCodes = setOf(
    "CP3024",
    "BK3018",
    "CP3033",
)

val ignoredCodes = setOf("BK3019", "BK3003")

val silentCodes = setOf("CT3034", "BK3104")
