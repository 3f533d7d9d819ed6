package com.solvofen.lumiapp.home.booking.ui.bookingsummary

import android.os.Bundle
import androidx.core.os.bundleOf
import com.solvofen.lumiapp.data.models.Order
import com.solvofen.lumiapp.home.booking.ui.LoyaltyProgramSummary

/**
 * The booking summary page's arguments inside the tabs host, under the keys BookingSummaryFragment reads;
 * the host's own app bar stands over the page, so the page hides its own.
 */
data class BookingSummaryFragmentArgs(
    val order: Order,
    val loyaltySummary: LoyaltyProgramSummary?,
    val promotionType: Int,
    val isBookingExtended: Boolean
) {
    fun toBundle(): Bundle = bundleOf(
        "order" to order,
        BookingSummaryFragment.LOYALTY_KEY to loyaltySummary,
        BookingSummaryFragment.PROMOTION_TYPE to promotionType,
        "isBookingExtended" to isBookingExtended,
        BookingSummaryFragment.HIDE_APP_BAR to true
    )
}
