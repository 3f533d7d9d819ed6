/*
 * Describes the navigation from the documents info screen to the driver info summary. It carries
 * one required order, which is packed into the argument bundle each time the navigation component
 * reads the arguments.
 */
package com.solvofen.lumiapp.home.booking.ui

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavDirections
import com.solvofen.lumiapp.R
import com.solvofen.lumiapp.data.models.Order
import java.io.Serializable

data class ActionDocumentsInfoToDriverInfoSummary(val order: Order): NavDirections {
  override val actionId: Int = R.id.action_documentsInfoFragment_to_driverInfoSummaryFragment

  override val arguments: Bundle
    get() = Bundle().apply {
      when {
        // The type check runs on every read of arguments. Parcelable is tried first, so an Order
        // that implements both interfaces is stored as a Parcelable under the key "order".
        Parcelable::class.java.isAssignableFrom(Order::class.java) -> {
          putParcelable("order", order as Parcelable?)
        }
        Serializable::class.java.isAssignableFrom(Order::class.java) -> {
          putSerializable("order", order as Serializable?)
        }
        else -> throw UnsupportedOperationException("${Order::class.java.name} must implement Parcelable or Serializable or must be an Enum.")
      }
    }

  override fun toString(): String = "ActionDocumentsInfoFragmentToDriverInfoSummaryFragment(order=$order)"
}
