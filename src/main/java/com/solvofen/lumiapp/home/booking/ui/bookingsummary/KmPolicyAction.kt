package com.solvofen.lumiapp.home.booking.ui.bookingsummary

import com.solvofen.lumiapp.common.base.UiEvent
import com.solvofen.lumiapp.data.models.Order

/**
 * Event to navigate to the km policy screen of [order].
 */
class KmPolicyAction(val order: Order?) : UiEvent {

    override fun toString(): String {
        return "NavigateToKmPolicy(order=null)"
    }

    /**
     * Two instances are equal when they carry equal orders.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is KmPolicyAction) return false

        return order == other.order
    }

    override fun hashCode(): Int {
        // The order may be null, which hashes to 0
        return order?.hashCode() ?: 0
    }
}
