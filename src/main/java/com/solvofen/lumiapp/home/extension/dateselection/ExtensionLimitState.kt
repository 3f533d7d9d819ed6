package com.solvofen.lumiapp.home.extension.dateselection

import java.util.Date
import java.util.concurrent.TimeUnit

/**
 * Holds the latest allowed extension date together with its display string, which the caller
 * supplies.
 */
data class ExtensionLimitState(
    val formattedMaxExtension: String, val maxExtensionDate: Date
) {
    /** Whole days from now until the limit; zero or less once it has passed. */
    val daysLeft: Int
        get() = TimeUnit.MILLISECONDS.toDays(maxExtensionDate.time - System.currentTimeMillis()).toInt()

    /** The limit as the hint text shows it. */
    val formattedLimitDate: String
        get() = formattedMaxExtension
}
