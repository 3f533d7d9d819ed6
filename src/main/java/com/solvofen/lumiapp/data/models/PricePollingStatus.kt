/*
 * Maps raw server polling-status strings to enum constants, keeps the raw string on the constant,
 * and marks which outcomes count as failure.
 */
package com.solvofen.lumiapp.data.models

/*****
 *
 * Enum representing the current status of a Price calculation polling request
 *
 * *****/
enum class PricePollingStatus {
    IN_PROGRESS, COMPLETED, COMPLETED_WITH_FAILURE, FAILED, UNKNOWN;

    /**
     * This is shared by every use of the constant, so each parse overwrites the previous raw
     * value.
     */
    var serverValue: String? = null

    companion object {
        fun fromServerValue(serverValue: String): PricePollingStatus {
            // The server sends "COMPLETE" for COMPLETED, and any unlisted string such as "DONE"
            // becomes UNKNOWN.
            return when(serverValue) {
                "IN_PROGRESS" -> IN_PROGRESS
                "COMPLETE" -> COMPLETED
                "COMPLETED_WITH_FAILURE" -> COMPLETED_WITH_FAILURE
                "FAILED" -> FAILED
                else -> UNKNOWN
            }.apply { this.serverValue = serverValue }
        }
    }

    val isFailed: Boolean get() = when(this) {
        // Unrecognized server values count as failures.
        FAILED, COMPLETED_WITH_FAILURE, UNKNOWN -> true
        else -> false
    }
}
