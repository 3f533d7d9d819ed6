/*
 * Navigation directions from the driver info screen to the driver info summary screen, carrying
 * one order. The bundle is rebuilt on every read and stores the order under "order" as Parcelable
 * or Serializable, whichever Order implements. It throws if Order is neither. Equality and hash
 * code depend only on the order.
 */
package com.solvofen.lumiapp.home.booking.ui

import androidx.navigation.NavDirections
import android.os.Bundle
import android.os.Parcelable
import com.solvofen.lumiapp.R
import com.solvofen.lumiapp.data.models.Order
import java.io.Serializable

/** an action holding navigation args for going to the DriverInfoSummaryFragment */
class DriverInfoSummaryAction(
  val order: Order,
) : NavDirections {
  override val actionId: Int get() =
    R.id.action_driverInfoFragment_to_driverInfoSummaryFragment

  override val arguments: Bundle get() = Bundle().apply {
    // The check is made on the Order class, not the instance, so every action takes the same
    // branch; if Order implements both interfaces, Parcelable wins.
    if (Parcelable::class.java.isAssignableFrom(Order::class.java)) {
      this.putParcelable("order", this@DriverInfoSummaryAction.order as Parcelable)
    } else if (Serializable::class.java.isAssignableFrom(Order::class.java)) {
      this.putSerializable("order", this@DriverInfoSummaryAction.order as Serializable)
    } else {
      throw UnsupportedOperationException(Order::class.java.name +
          " must implement Parcelable or Serializable or must be an Enum.")
    }
  }

  override fun toString(): String =
    "ActionDriverInfoFragmentToDriverInfoSummaryFragment(order=$order)"

  override fun equals(other: Any?): Boolean {
    if (this === other) return true
    if (other !is DriverInfoSummaryAction) return false
    if (order != other.order) return false

    return true
  }

  override fun hashCode(): Int = order.hashCode()
}
