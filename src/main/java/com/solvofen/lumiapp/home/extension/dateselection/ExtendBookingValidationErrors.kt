/*
 * Validation results for a chosen extension; None means no error was found.
 */
package com.solvofen.lumiapp.home.extension.dateselection

enum class ExtendBookingValidationErrors {
    None, BranchClosedForDay, BranchClosedForTime;

    companion object
}
