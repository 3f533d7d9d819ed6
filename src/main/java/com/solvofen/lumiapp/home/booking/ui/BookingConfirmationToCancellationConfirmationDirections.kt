/*
 * Builds the arguments for the action from booking confirmation to the cancellation confirmation
 * screen. The only caller-given value is the order. arguments also writes a fromConfirmation flag
 * that is fixed to true, so the destination can tell this route apart. equals, hashCode and
 * toString treat that flag as a constant.
 */
package com.solvofen.lumiapp.home.booking.ui

import androidx.navigation.NavDirections

import android.os.Bundle
import android.os.Parcelable
import com.solvofen.lumiapp.R
import com.solvofen.lumiapp.data.models.Order
import java.io.Serializable

public class BookingConfirmationToCancellationConfirmationDirections(
  public val order: Order
) : NavDirections {
  public override val actionId: Int get() = R.id.action_bookingConfirmationFragment_to_bookingCancellationConfirmationFragment

  @Suppress("CAST_NEVER_SUCCEEDS")
  public override val arguments: Bundle get() {
    val result = Bundle()
    if (Parcelable::class.java.isAssignableFrom(Order::class.java)) {
      result.putParcelable("order", this.order as Parcelable)
    } else if (Serializable::class.java.isAssignableFrom(Order::class.java)) {
      result.putSerializable("order", this.order as Serializable)
    } else {
      throw UnsupportedOperationException(Order::class.java.name +
          " must implement Parcelable or Serializable or must be an Enum.")
    }
    // fromConfirmation is not a constructor field: every navigation through this action sets it to
    // true.
    result.putBoolean("fromConfirmation", true)
    return result
  }

  public override fun equals(other: Any?): Boolean {
    if (this === other) return true
    if (other == null || this::class != other::class) return false

    other as BookingConfirmationToCancellationConfirmationDirections
    // Only order decides equality, because the flag never varies.
    if (order != other.order) return false
    return true
  }

  public override fun hashCode(): Int {
    var result = order.hashCode()
    // The flag adds the same term to every instance: with order hash h the result is 31h + 1231,
    // since true hashes to 1231.
    result = 31 * result + true.hashCode()
    return result
  }

  public override fun toString(): String = 
      "ActionBookingConfirmationFragmentToBookingCancellationConfirmationFragment(order=$order, fromConfirmation=${true})"
}
