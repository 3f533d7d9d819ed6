/*
 * Rebuilds the driver info summary screen's single required order argument from a Bundle.
 * fromBundle sets the class loader so the stored Order can be read back. It then rejects a missing
 * key, a null value, or an Order type that is neither Parcelable nor Serializable.
 */
package com.solvofen.lumiapp.home.booking.ui

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavArgs
import com.solvofen.lumiapp.data.models.Order
import java.io.Serializable

data class DriverInfoSummaryFragmentArgs(val order: Order) : NavArgs {

    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): DriverInfoSummaryFragmentArgs {
            bundle.setClassLoader(DriverInfoSummaryFragmentArgs::class.java.classLoader)
            // A missing key fails here, while a key that is present with a null value fails at the
            // null check below.
            if (!bundle.containsKey("order")) {
                throw IllegalArgumentException("Required argument \"order\" is missing and does not have an android:defaultValue")
            }

            val order = if (Parcelable::class.java.isAssignableFrom(Order::class.java) ||
                Serializable::class.java.isAssignableFrom(Order::class.java)
            ) {
                bundle.get("order") as Order?
                    ?: throw IllegalArgumentException("Argument \"order\" is marked as non-null but was passed a null value.")
            } else {
                throw UnsupportedOperationException(Order::class.java.name + " must implement Parcelable or Serializable or must be an Enum.")
            }
            return DriverInfoSummaryFragmentArgs(order)
        }

    }
}
