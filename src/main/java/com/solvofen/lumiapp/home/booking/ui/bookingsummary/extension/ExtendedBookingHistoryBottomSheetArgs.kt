/*
 * Carries the one navigation argument, an Order, that the extended booking history bottom sheet
 * needs, and rebuilds it from a Bundle. fromBundle sets the Bundle's class loader, checks that the
 * "order" key is present and that Order is Parcelable or Serializable, and then casts the stored
 * value. A missing key, a null value or an unsupported type each throws instead of falling back to
 * a default.
 */
package com.solvofen.lumiapp.home.booking.ui.bookingsummary.extension

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavArgs
import com.solvofen.lumiapp.data.models.Order
import java.io.Serializable

public data class ExtendedBookingHistoryBottomSheetArgs(
  public val order: Order
) : NavArgs {
  public override fun toString(): String = buildString {
    append("ExtendedBookingHistoryBottomSheetArgs")
    append("(")
    append("order=")
    append(order)
    append(")")
  }

  public override fun equals(other: Any?): Boolean {
    if (this === other) return true
    if (other !is ExtendedBookingHistoryBottomSheetArgs) return false
    if (order != other.order) return false
    return true
  }

  /**
   * Hashes only order, matching equals, which compares only that field.
   */
  public override fun hashCode(): Int = order.hashCode()

  public companion object {
    @JvmStatic
    public fun fromBundle(bundle: Bundle): ExtendedBookingHistoryBottomSheetArgs {
      // Set before any read so that the app's Order class can be unmarshalled from the Bundle.
      bundle.classLoader = ExtendedBookingHistoryBottomSheetArgs::class.java.classLoader
      val __order : Order?
      if (bundle.containsKey("order")) {
        // This checks the Order class itself, not the stored value, so the outcome is the same on
        // every call.
        if (Parcelable::class.java.isAssignableFrom(Order::class.java) ||
            Serializable::class.java.isAssignableFrom(Order::class.java)) {
          // A key that is present but mapped to null yields null here, which the next check
          // rejects.
          __order = bundle.get("order") as Order?
          if (__order == null) {
            throw IllegalArgumentException("Argument \"order\" is marked as non-null but was passed a null value.")
          }
        } else {
          throw UnsupportedOperationException(Order::class.java.name +
              " must implement Parcelable or Serializable or must be an Enum.")
        }
      } else {
        throw IllegalArgumentException("Required argument \"order\" is missing and does not have an android:defaultValue")
      }
      return ExtendedBookingHistoryBottomSheetArgs(__order)
    }
  }
}
