/*
 * Failures validateCriteria can report; one list may hold several.
 */
package com.solvofen.lumiapp.data.models.searchcriteria

enum class SearchValidationsErrors {
    PICKUP_EMPTY,
    DROP_OFF_EMPTY,
    DATES_ERROR,
    PICKUP_BRANCH_CLOSED,
    DROP_OFF_BRANCH_CLOSES,
    PICKUP_MIN_HOURS_FROM_BOOKING

}
