/*
 * Rebuilds the extra-km policy screen's single required order argument from a bundle, and refuses
 * to produce an instance without one.
 */
package com.solvofen.lumiapp.home.booking.ui

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavArgs
import com.solvofen.lumiapp.data.models.Order
import java.io.Serializable

data class ExtraKmPolicyFragmentArgs(val order: Order) : NavArgs {
  companion object {
    @JvmStatic
    fun fromBundle(bundle: Bundle): ExtraKmPolicyFragmentArgs {
      bundle.setClassLoader(ExtraKmPolicyFragmentArgs::class.java.classLoader)
      val __order : Order?
      if (bundle.containsKey("order")) {
        if (Parcelable::class.java.isAssignableFrom(Order::class.java) ||
        Serializable::class.java.isAssignableFrom(Order::class.java)) {
          __order = bundle.get("order") as Order?
        } else {
          throw UnsupportedOperationException(
                  Order::class.java.name + " must implement Parcelable or Serializable or must be an Enum.")
        }
        // A missing key and a key that explicitly holds null both end in IllegalArgumentException,
        // so the constructor only receives a non-null Order. A value of another type fails
        // earlier, with ClassCastException at the cast.
        if (__order == null) {
          throw IllegalArgumentException("Argument \"order\" is marked as non-null but was passed a null value.")
        }
      } else {
        throw IllegalArgumentException("Required argument \"order\" is missing and does not have an android:defaultValue")
      }
      return ExtraKmPolicyFragmentArgs(__order)
    }
  }
}
