package com.solvofen.lumiapp.home.booking.ui.bookingsummary

import android.os.Bundle
import androidx.core.os.bundleOf
import com.solvofen.lumiapp.data.models.Order

/** The summary's second page: the order, the branch ([storeId]) whose time its dates show in, and the action. */
data class BookingSummaryExtendedFragmentArgs(
    val order: Order,
    val storeId: Int,
    val bookingActionType: BookingActionType
) {
    fun toBundle(): Bundle = bundleOf("order" to order, "storeId" to storeId, "bookingActionType" to bookingActionType)

    companion object {
        fun fromBundle(bundle: Bundle) = BookingSummaryExtendedFragmentArgs(
            bundle.getOrder()!!,
            bundle.getInt("storeId"),
            @Suppress("DEPRECATION") (bundle.getSerializable("bookingActionType") as BookingActionType)
        )
    }
}
