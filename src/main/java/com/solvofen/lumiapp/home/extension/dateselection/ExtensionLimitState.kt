package com.solvofen.lumiapp.home.extension.dateselection

import java.util.Date

/**
 * Holds the latest allowed extension date together with its display string, which the caller
 * supplies.
 */
data class ExtensionLimitState(
    val formattedMaxExtension: String, val maxExtensionDate: Date
)
