/*
 * Holds the payment selection screen's single required order argument, and fromBundle rebuilds it
 * from a Bundle. Equality and hashing depend on the order alone.
 */
package com.solvofen.lumiapp.home.booking.ui.payment

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavArgs
import com.solvofen.lumiapp.data.models.Order
import java.io.Serializable

public class PaymentSelectionFragmentArgs(
  public val order: Order,
) : NavArgs {
  override fun toString(): String =
      "PaymentSelectionFragmentArgs(order=${this@PaymentSelectionFragmentArgs.order})"

  override fun equals(other: Any?): Boolean {
    if (this === other) return true
    if (other !is PaymentSelectionFragmentArgs) return false
    if (this.order != other.order) return false
    return true
  }

  override fun hashCode(): Int {
    var result = this.order.hashCode()
    return result
  }

  public companion object {
    @JvmStatic
    public fun fromBundle(bundle: Bundle): PaymentSelectionFragmentArgs {
      // Setting this class's class loader lets the Bundle unparcel the app's own Order type.
      bundle.setClassLoader(PaymentSelectionFragmentArgs::class.java.classLoader)
      val order : Order?
      if (bundle.containsKey("order")) {
        // The test checks the declared Order type, so implementing either interface is enough for
        // the untyped get and the cast below.
        if (Parcelable::class.java.isAssignableFrom(Order::class.java) ||
            Serializable::class.java.isAssignableFrom(Order::class.java)) {
          order = bundle.get("order") as Order?
        } else {
          throw UnsupportedOperationException(Order::class.java.name +
              " must implement Parcelable or Serializable or must be an Enum.")
        }
        // A key that holds null and a missing key both throw IllegalArgumentException, with
        // different messages, so callers never receive a null order.
        if (order == null) {
          throw IllegalArgumentException("Argument \"order\" is marked as non-null but was passed a null value.")
        }
      } else {
        throw IllegalArgumentException("Required argument \"order\" is missing and does not have an android:defaultValue")
      }
      return PaymentSelectionFragmentArgs(order)
    }
  }
}
