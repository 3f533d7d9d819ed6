/*
 * Builds the arguments for the action from booking confirmation to the booking cancellation
 * screen, carrying the order and the navigation source. Unlike the cancellation confirmation
 * directions, it writes no fromConfirmation flag. Both values go into the Bundle as Parcelable or
 * Serializable, chosen by their declared classes. Either class implementing neither interface
 * makes arguments throw. equals and hashCode cover both fields.
 */
package com.solvofen.lumiapp.home.booking.ui

import androidx.navigation.NavDirections

import android.os.Bundle
import android.os.Parcelable
import com.solvofen.lumiapp.R
import com.solvofen.lumiapp.data.models.Order
import java.io.Serializable

/**
 * Both fields are non-null, so the Bundle always holds a value under "order" and
 * "navigationSource".
 */
public class BookingConfirmationToCancellationDirections(
  public val order: Order,
  public val navigationSource: BookingConfirmationSource
) : NavDirections {
  public override val actionId: Int get() = R.id.action_bookingConfirmationFragment_to_bookingCancellationFragment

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
    // This step runs only after order has been written. A failure here throws away that partly
    // filled Bundle.
    if (Parcelable::class.java.isAssignableFrom(BookingConfirmationSource::class.java)) {
      result.putParcelable("navigationSource", this.navigationSource as Parcelable)
    } else if (Serializable::class.java.isAssignableFrom(BookingConfirmationSource::class.java)) {
      result.putSerializable("navigationSource", this.navigationSource as Serializable)
    } else {
      // The message names the failing class, so the exception shows which argument type is
      // unsupported.
      throw UnsupportedOperationException(BookingConfirmationSource::class.java.name +
          " must implement Parcelable or Serializable or must be an Enum.")
    }
    return result
  }

  public override fun equals(other: Any?): Boolean {
    if (this === other) return true
    // Rejects null and any other runtime class before the cast, so the cast below cannot fail.
    if (other == null || this::class != other::class) return false

    other as BookingConfirmationToCancellationDirections
    if (order != other.order) return false
    if (navigationSource != other.navigationSource) return false
    return true
  }

  public override fun hashCode(): Int {
    var result = order.hashCode()
    // For example, order hash 5 and source hash 7 give 31*5+7 = 162.
    result = 31 * result + navigationSource.hashCode()
    return result
  }

  public override fun toString(): String =
      "ActionBookingConfirmationFragmentToBookingCancellationFragment(order=$order, navigationSource=$navigationSource)"
}
