/*
 * Describes the navigation action from the cancellation-reason screen to the
 * cancellation-confirmation screen, carrying the order and a fromConfirmation flag. The arguments
 * getter builds a new Bundle on every read, storing the order as Parcelable when its class allows
 * and otherwise as Serializable.
 */
package com.solvofen.lumiapp.home.booking.ui

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavDirections
import com.solvofen.lumiapp.data.models.Order
import java.io.Serializable

data class BookingCancellationReasonToConfirmationAction(
    val order: Order
) : NavDirections {

    override val arguments: Bundle
        get() {
            val result = Bundle()
            if (Parcelable::class.java.isAssignableFrom(Order::class.java)) {
                result.putParcelable("order", order)
            } else if (Serializable::class.java.isAssignableFrom(Order::class.java)) {
                result.putSerializable("order", order as Serializable)
            } else {
                throw UnsupportedOperationException(Order::class.java.name + " must implement Parcelable or Serializable or must be an Enum.")
            }
            // The flag is not a constructor property; this action always writes it as false.
            result.putBoolean("fromConfirmation", false)
            return result
        }

    /**
     * Navigation resolves this action id in the graph, and the destination reads the "order" key
     * written above.
     */
    override val actionId: Int = com.solvofen.lumiapp.R.id.action_bookingCancellationReasonFragment_to_bookingCancellationConfirmationFragment

    // fromConfirmation is always false for this action.
    override fun hashCode(): Int = order.hashCode() * 31 + false.hashCode()

    override fun toString(): String =
        "ActionBookingCancellationReasonFragmentToBookingCancellationConfirmationFragment(order=" + order +
            ", fromConfirmation=false)"
}
