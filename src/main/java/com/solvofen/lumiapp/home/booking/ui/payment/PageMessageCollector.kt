/*
 * Turns each emitted pager page index into a payment_page_message_scrolled analytics event, tagged
 * with the BookingMessage at that position and the order's pickup branch.
 */
package com.solvofen.lumiapp.home.booking.ui.payment

import com.solvofen.lumiapp.common.analytics.Event
import kotlinx.coroutines.flow.FlowCollector

class PageMessageCollector<T>(
    private val fragment: PaymentSelectionFragment,
) : FlowCollector<T> {

    override suspend fun emit(value: T) {
        // T must be a Number, and the index must lie within BookingMessage.entries, or this cast
        // or lookup throws.
        val index = (value as Number).toInt()
        val bookingMessage = BookingMessage.entries[index]
        fragment.analyticsLazy.sendEvent(
            Event(
                name = "payment_page_message_scrolled",
                params = hashMapOf(
                    "screen_name" to "payment",
                    "pickup_branch_name" to (fragment.navArgsLazy.order.pickupBranch?.name?.en.orEmpty()),
                    "card_value" to bookingMessage.analyticsName
                )
            )
        )
    }
}
