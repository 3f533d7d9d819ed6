/*
 * Reads the driver info screen's arguments back out of a Bundle into an immutable value. Each key
 * is optional: an absent key falls back to the same default the constructor declares, so
 * fromBundle of an empty Bundle equals DriverInfoFragmentArgs(). Equality and hashing come from
 * the data class.
 */
package com.solvofen.lumiapp.home.booking.ui

import androidx.navigation.NavArgs

import android.os.Bundle
import android.os.Parcelable
import com.solvofen.lumiapp.data.models.Order
import java.io.Serializable

public data class DriverInfoFragmentArgs(
  public val order: Order? = null,
  public val editMode: Boolean = false,
  public val isRegistrationFlow: Boolean = false,
  public val requestCode: String? = null
) : NavArgs {
  public companion object {
    @JvmStatic
    public fun fromBundle(bundle: Bundle): DriverInfoFragmentArgs {
      // The class loader is set before any read, so Parcelable app classes such as Order can be
      // unmarshalled.
      bundle.setClassLoader(DriverInfoFragmentArgs::class.java.classLoader)
      val __order : Order?
      if (bundle.containsKey("order")) {
        // The check is on Order's declared class. If it implements neither interface, the read
        // throws even when the key is present.
        if (Parcelable::class.java.isAssignableFrom(Order::class.java) ||
            Serializable::class.java.isAssignableFrom(Order::class.java)) {
          // A stored null gives a null order. A value of another type fails this cast with
          // ClassCastException.
          __order = bundle.get("order") as Order?
        } else {
          throw UnsupportedOperationException(Order::class.java.name +
              " must implement Parcelable or Serializable or must be an Enum.")
        }
      } else {
        __order = null
      }
      val __editMode : Boolean
      // A boolean is only read when its key exists, so an absent key keeps the declared default of
      // false.
      if (bundle.containsKey("editMode")) {
        __editMode = bundle.getBoolean("editMode")
      } else {
        __editMode = false
      }
      val __isRegistrationFlow : Boolean
      if (bundle.containsKey("isRegistrationFlow")) {
        __isRegistrationFlow = bundle.getBoolean("isRegistrationFlow")
      } else {
        __isRegistrationFlow = false
      }
      val __requestCode : String?
      if (bundle.containsKey("requestCode")) {
        // A present key holding null still yields null, the same as an absent key.
        __requestCode = bundle.getString("requestCode")
      } else {
        __requestCode = null
      }
      // The positional order must match the constructor's parameter order.
      return DriverInfoFragmentArgs(__order, __editMode, __isRegistrationFlow, __requestCode)
    }
  }
}
