package com.solvofen.lumiapp.home.booking.ui.bookingsummary

import com.solvofen.lumiapp.common.base.UiEvent
import com.solvofen.lumiapp.data.models.Order

/**
 * Event to open the summary details of an order.
 *
 * @property order The order for which the summary details are being viewed.
 */
class OpenSummaryDetailsAction(
    val order: Order
) : UiEvent {
    override fun toString(): String {
        return "OpenSummaryDetails(order=$order)"
    }

    /**
     * Equality rests wholly on Order, so two events match whenever their orders are equal.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is OpenSummaryDetailsAction) return false

        if (order != other.order) return false

        return true
    }

    override fun hashCode(): Int {
        return order.hashCode()
    }
}
