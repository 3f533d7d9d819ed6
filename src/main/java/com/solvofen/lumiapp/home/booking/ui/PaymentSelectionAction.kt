/*
 * Directions from the driver info screen to payment selection, holding only an order. The "order"
 * bundle entry is built fresh on every read, as Parcelable or Serializable depending on Order's
 * class. If Order is neither, reading the bundle throws UnsupportedOperationException. Two actions
 * are equal, and hash alike, exactly when their orders are.
 */
package com.solvofen.lumiapp.home.booking.ui

import androidx.navigation.NavDirections
import android.os.Bundle
import android.os.Parcelable
import com.solvofen.lumiapp.R
import com.solvofen.lumiapp.data.models.Order
import java.io.Serializable

/** an action holding navigation args for going to the PaymentSelectionFragment */
class PaymentSelectionAction(
  val order: Order,
) : NavDirections {
  override val actionId: Int get() = R.id.action_driverInfoFragment_to_paymentSelectionFragment

  override val arguments: Bundle get() = Bundle().apply {
    // Parcelable is tested first, so an Order implementing both interfaces is always stored as
    // Parcelable.
    if (Parcelable::class.java.isAssignableFrom(Order::class.java)) {
      this.putParcelable("order", this@PaymentSelectionAction.order as Parcelable)
    } else if (Serializable::class.java.isAssignableFrom(Order::class.java)) {
      this.putSerializable("order", this@PaymentSelectionAction.order as Serializable)
    } else {
      throw UnsupportedOperationException(Order::class.java.name +
          " must implement Parcelable or Serializable or must be an Enum.")
    }
  }

  override fun toString(): String =
    "ActionDriverInfoFragmentToPaymentSelectionFragment(order=$order)"

  override fun equals(other: Any?): Boolean {
    if (this === other) return true
    if (other !is PaymentSelectionAction) return false
    if (order != other.order) return false

    return true
  }

  override fun hashCode(): Int = order.hashCode()
}
