/*
 * Builds the arguments for the action from the driver info screen to the documents info screen. It
 * carries an optional order, an optional driver and two flags that default to false. arguments
 * stores the order and the driver as Parcelable or Serializable and the flags as booleans. A class
 * implementing neither interface has its key skipped without an error. equals and hashCode compare
 * all four fields.
 */
package com.solvofen.lumiapp.home.booking.ui

import androidx.navigation.NavDirections

import android.os.Bundle
import android.os.Parcelable
import com.solvofen.lumiapp.R
import com.solvofen.lumiapp.data.models.Driver
import com.solvofen.lumiapp.data.models.Order
import java.io.Serializable

/**
 * All defaults make a valid instance: both objects null and both flags false.
 */
public class DriverInfoToDocumentsInfoDirections(
  public val order: Order? = null,
  public val driver: Driver? = null,
  public val isRegistrationFlow: Boolean = false,
  public val editMode: Boolean = false
) : NavDirections {
  /**
   * Fixed at construction, so every instance gives the same action id.
   */
  public override val actionId: Int = R.id.action_driverInfoFragment_to_documentsInfoFragment

  @Suppress("CAST_NEVER_SUCCEEDS")
  public override val arguments: Bundle get() {
    val result = Bundle()
    if (Parcelable::class.java.isAssignableFrom(Order::class.java)) {
      // A null order is still put under the key, so the destination sees it present with a null
      // value.
      result.putParcelable("order", this.order as Parcelable?)
    } else if (Serializable::class.java.isAssignableFrom(Order::class.java)) {
      result.putSerializable("order", this.order as Serializable?)
    }
    if (Parcelable::class.java.isAssignableFrom(Driver::class.java)) {
      // The driver follows the same rule as the order: its key is written even when the driver is
      // null.
      result.putParcelable("driver", this.driver as Parcelable?)
    } else if (Serializable::class.java.isAssignableFrom(Driver::class.java)) {
      result.putSerializable("driver", this.driver as Serializable?)
    }
    // The flags are written after the objects. Their keys are always present, even when false.
    result.putBoolean("isRegistrationFlow", this.isRegistrationFlow)
    result.putBoolean("editMode", this.editMode)
    return result
  }

  public override fun equals(other: Any?): Boolean {
    if (this === other) return true
    // The safe call makes a null other unequal, because no class equals null.
    if (javaClass != other?.javaClass) return false

    other as DriverInfoToDocumentsInfoDirections
    if (order != other.order) return false
    if (driver != other.driver) return false
    if (isRegistrationFlow != other.isRegistrationFlow) return false
    if (editMode != other.editMode) return false
    return true
  }

  public override fun hashCode(): Int {
    // A null order starts the sum at 0. For example, all defaults give ((0*31+0)*31+1237)*31+1237
    // = 39584.
    var result = order?.hashCode() ?: 0
    result = 31 * result + (driver?.hashCode() ?: 0)
    result = 31 * result + isRegistrationFlow.hashCode()
    result = 31 * result + editMode.hashCode()
    return result
  }

  public override fun toString(): String =
      "ActionDriverInfoFragmentToDocumentsInfoFragment(order=$order, driver=$driver," +
          " isRegistrationFlow=$isRegistrationFlow, editMode=$editMode)"
}
