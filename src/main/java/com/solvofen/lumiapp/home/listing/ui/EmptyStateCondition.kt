/*
 * Lists the empty-listing cases, each pairing a string resource for the message with one for the
 * call-to-action text.
 */
package com.solvofen.lumiapp.home.listing.ui

import androidx.annotation.StringRes
import com.solvofen.lumiapp.R

enum class EmptyStateCondition(@StringRes val description: Int, @StringRes val ctaText: Int) {
    NO_SEARCH_RESULTS(R.string.car_group_no_results, R.string.car_group_reset_search_criteria),
    FILTER_APPLIED(R.string.car_group_no_results_filter_applied, R.string.car_group_reset_search_criteria_filter_applied)
}
