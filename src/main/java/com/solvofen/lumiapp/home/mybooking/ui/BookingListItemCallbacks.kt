/*
 * Bundles the six click handlers of a booking list item into one value.
 */
package com.solvofen.lumiapp.home.mybooking.ui

data class BookingListItemCallbacks(
    val onItemClick: () -> Unit,
    val onAddDocumentsClick: () -> Unit,
    val onExtendBookingClick: () -> Unit,
    val onGetHelpClick: () -> Unit,
    val onDirectionClick: () -> Unit,
    val onRateExperienceClick: () -> Unit,
) {
    /**
     * Sets every handler to an empty lambda, so taps do nothing; copy can then replace individual
     * handlers.
     */
    constructor() : this(
        onItemClick = {},
        onAddDocumentsClick = {},
        onExtendBookingClick = {},
        onGetHelpClick = {},
        onDirectionClick = {},
        onRateExperienceClick = {}
    )
}
