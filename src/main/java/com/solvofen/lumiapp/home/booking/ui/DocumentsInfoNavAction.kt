/*
 * Describes a navigation action to the documents info screen that carries an optional order and
 * driver plus two flags. The navigation component reads actionId to pick the route and arguments
 * for the Bundle passed along, which is rebuilt on every read.
 */
package com.solvofen.lumiapp.home.booking.ui

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavDirections
import com.solvofen.lumiapp.R
import com.solvofen.lumiapp.data.models.Driver
import com.solvofen.lumiapp.data.models.Order
import java.io.Serializable

public data class DocumentsInfoNavAction(
  public val order: Order? = null,
  public val driver: Driver? = null,
  public val isRegistrationFlow: Boolean = false,
  public val editMode: Boolean = false,
) : NavDirections {
  public override val actionId: Int = R.id.action_driverInfoSummaryFragment_to_documentsInfoFragment

  @Suppress("CAST_NEVER_SUCCEEDS")
  public override val arguments: Bundle
    get() {
      val result = Bundle()
      // Parcelable is checked before Serializable, so a type implementing both is stored as a
      // parcel; if Order is neither, no "order" entry is written.
      if (Parcelable::class.java.isAssignableFrom(Order::class.java)) {
        result.putParcelable("order", this.order as Parcelable?)
      } else if (Serializable::class.java.isAssignableFrom(Order::class.java)) {
        result.putSerializable("order", this.order as Serializable?)
      }
      if (Parcelable::class.java.isAssignableFrom(Driver::class.java)) {
        result.putParcelable("driver", this.driver as Parcelable?)
      } else if (Serializable::class.java.isAssignableFrom(Driver::class.java)) {
        result.putSerializable("driver", this.driver as Serializable?)
      }
      // Both flags are always written, so the receiver gets the false defaults instead of missing
      // keys.
      result.putBoolean("isRegistrationFlow", this.isRegistrationFlow)
      result.putBoolean("editMode", this.editMode)
      return result
    }

  public override fun toString(): String =
    "ActionDriverInfoSummaryFragmentToDocumentsInfoFragment(order=$order, driver=$driver" +
      ", isRegistrationFlow=$isRegistrationFlow, editMode=$editMode)"
}
