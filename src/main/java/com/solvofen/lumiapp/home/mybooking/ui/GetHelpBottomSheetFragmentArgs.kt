/*
 * Rebuilds the get-help sheet's navigation arguments from a Bundle. fromBundle requires both
 * bookingNumber and orderStatus, and there are no defaults. It throws IllegalArgumentException
 * when either key is missing or holds null.
 */
package com.solvofen.lumiapp.home.mybooking.ui

import android.os.Bundle
import android.os.Parcelable
import com.solvofen.lumiapp.data.models.OrderLocalStatus
import java.io.Serializable
import androidx.navigation.NavArgs

data class GetHelpBottomSheetFragmentArgs(
  val bookingNumber: String,
  val orderStatus: OrderLocalStatus
) : NavArgs {
  companion object {
    @JvmStatic
    fun fromBundle(bundle: Bundle): GetHelpBottomSheetFragmentArgs {
      // Uses this class's class loader so that the stored OrderLocalStatus can be unmarshalled
      // from the bundle.
      bundle.classLoader = GetHelpBottomSheetFragmentArgs::class.java.classLoader
      val __bookingNumber : String?
      if (bundle.containsKey("bookingNumber")) {
        __bookingNumber = bundle.getString("bookingNumber")
        if (__bookingNumber == null) {
          throw IllegalArgumentException("Argument \"bookingNumber\" is marked as non-null but was passed a null value.")
        }
      } else {
        throw IllegalArgumentException("Required argument \"bookingNumber\" is missing and does not have an android:defaultValue")
      }
      val __orderStatus : OrderLocalStatus?
      if (bundle.containsKey("orderStatus")) {
        // This runtime type check decides whether the value can be read with get and cast. If not,
        // UnsupportedOperationException is thrown before anything is read.
        if (Parcelable::class.java.isAssignableFrom(OrderLocalStatus::class.java) ||
            Serializable::class.java.isAssignableFrom(OrderLocalStatus::class.java)) {
          __orderStatus = bundle.get("orderStatus") as OrderLocalStatus?
        } else {
          throw UnsupportedOperationException(OrderLocalStatus::class.java.name +
              " must implement Parcelable or Serializable or must be an Enum.")
        }
        if (__orderStatus == null) {
          throw IllegalArgumentException("Argument \"orderStatus\" is marked as non-null but was passed a null value.")
        }
      } else {
        throw IllegalArgumentException("Required argument \"orderStatus\" is missing and does not have an android:defaultValue")
      }
      return GetHelpBottomSheetFragmentArgs(__bookingNumber, __orderStatus)
    }
  }
}
