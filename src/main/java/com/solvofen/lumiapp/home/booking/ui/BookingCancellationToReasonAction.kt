/*
 * Describes the navigation action from the cancellation screen to the cancellation-reason screen,
 * packing an order and its navigation source into a Bundle. It is the writing side of
 * BookingCancellationReasonFragmentArgs.fromBundle and uses the same "order" and
 * "navigationSource" keys, so a renamed key must change in both places.
 */
package com.solvofen.lumiapp.home.booking.ui

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavDirections
import com.solvofen.lumiapp.data.models.Order
import java.io.Serializable

data class BookingCancellationToReasonAction(
    val order: Order,
    val navigationSource: BookingConfirmationSource
) : NavDirections {

    override val arguments: Bundle
        get() {
            val result = Bundle()
            if (Parcelable::class.java.isAssignableFrom(Order::class.java)) {
                result.putParcelable("order", order as Parcelable)
            } else if (Serializable::class.java.isAssignableFrom(Order::class.java)) {
                result.putSerializable("order", order as Serializable)
            } else {
                throw UnsupportedOperationException(Order::class.java.name + " must implement Parcelable or Serializable or must be an Enum.")
            }
            // Parcelable is tried before Serializable; a type that is only Serializable, such as
            // an enum, takes the second branch.
            if (Parcelable::class.java.isAssignableFrom(BookingConfirmationSource::class.java)) {
                result.putParcelable("navigationSource", navigationSource as Parcelable)
            } else if (Serializable::class.java.isAssignableFrom(BookingConfirmationSource::class.java)) {
                result.putSerializable("navigationSource", navigationSource as Serializable)
            } else {
                throw UnsupportedOperationException(BookingConfirmationSource::class.java.name + " must implement Parcelable or Serializable or must be an Enum.")
            }
            // The Bundle is rebuilt on every access to arguments, so each navigate call gets a
            // fresh copy that holds both keys.
            return result
        }

    override val actionId: Int = com.solvofen.lumiapp.R.id.action_bookingCancellationFragment_to_bookingCancellationReasonFragment

    override fun toString(): String =
        "ActionBookingCancellationFragmentToBookingCancellationReasonFragment(order=" + order + ", navigationSource=" +
            navigationSource + ")"
}
