/*
 * Wraps a single Order as the navigation action from the booking screen to the feedback sheet. It
 * stores the order under the key "order" in a new Bundle built on each read of arguments.
 */
package com.solvofen.lumiapp.home.mybooking

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavDirections
import com.solvofen.lumiapp.R
import com.solvofen.lumiapp.data.models.Order
import java.io.Serializable

data class FeedbackSheetArgs(
    val order: Order
) : NavDirections {
    override val actionId: Int get() {
        return R.id.action_bookingFragment_to_feedbackBottomSheet
    }

    /**
     * Each cast is reached only after its isAssignableFrom check passes. If Order is neither
     * Parcelable nor Serializable, reading arguments throws instead.
     */
    @Suppress("CAST_NEVER_SUCCEEDS")
    override val arguments: Bundle get() {
        val result = Bundle()
        if (Parcelable::class.java.isAssignableFrom(Order::class.java)) {
            result.putParcelable("order", this.order as Parcelable)
        } else if (Serializable::class.java.isAssignableFrom(Order::class.java)) {
            result.putSerializable("order", this.order as Serializable)
        } else {
            throw UnsupportedOperationException(Order::class.java.name +
                    " must implement Parcelable or Serializable or must be an Enum.")
        }
        return result
    }

    override fun toString(): String {
        return "ActionBookingFragmentToFeedbackBottomSheet(order=$order)"
    }
}
