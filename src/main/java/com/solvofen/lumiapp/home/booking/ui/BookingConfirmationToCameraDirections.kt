/*
 * Builds the arguments for the action from booking confirmation to the camera screen, carrying the
 * order, an int document type and the navigation source. arguments writes the order and the source
 * by whichever serialization interface their classes implement, and the document type as an int.
 * An UnsupportedOperationException stops the build if either class implements neither interface.
 * equals and hashCode use all three fields.
 */
package com.solvofen.lumiapp.home.booking.ui

import androidx.navigation.NavDirections

import android.os.Bundle
import android.os.Parcelable
import com.solvofen.lumiapp.R
import com.solvofen.lumiapp.data.models.Order
import java.io.Serializable

public class BookingConfirmationToCameraDirections(
  public val order: Order,
  public val documentType: Int,
  public val navigationSource: BookingConfirmationSource
) : NavDirections {
  /**
   * The getter gives the same action id on every read.
   */
  public override val actionId: Int get() = R.id.action_bookingConfirmationFragment_to_cameraFragment

  @Suppress("CAST_NEVER_SUCCEEDS")
  public override val arguments: Bundle get() {
    val result = Bundle()
    // Order is checked first, so an unsupported Order throws before documentType or
    // navigationSource is written.
    if (Parcelable::class.java.isAssignableFrom(Order::class.java)) {
      result.putParcelable("order", this.order as Parcelable)
    } else if (Serializable::class.java.isAssignableFrom(Order::class.java)) {
      result.putSerializable("order", this.order as Serializable)
    } else {
      throw UnsupportedOperationException(Order::class.java.name +
          " must implement Parcelable or Serializable or must be an Enum.")
    }
    // documentType is stored as given, with no range check here.
    result.putInt("documentType", this.documentType)
    if (Parcelable::class.java.isAssignableFrom(BookingConfirmationSource::class.java)) {
      // navigationSource is non-null, so unlike a nullable argument the key always holds a value.
      result.putParcelable("navigationSource", this.navigationSource as Parcelable)
    } else if (Serializable::class.java.isAssignableFrom(BookingConfirmationSource::class.java)) {
      result.putSerializable("navigationSource", this.navigationSource as Serializable)
    } else {
      throw UnsupportedOperationException(BookingConfirmationSource::class.java.name +
          " must implement Parcelable or Serializable or must be an Enum.")
    }
    return result
  }

  public override fun equals(other: Any?): Boolean {
    if (this === other) return true
    // Instances of a subclass never equal an instance of this class, even with equal fields.
    if (other == null || this::class != other::class) return false

    other as BookingConfirmationToCameraDirections
    if (order != other.order) return false
    if (documentType != other.documentType) return false
    if (navigationSource != other.navigationSource) return false
    return true
  }

  public override fun hashCode(): Int {
    var result = order.hashCode()
    result = 31 * result + documentType
    // navigationSource has no null fallback because the field is non-nullable. Result: 961 times
    // the order hash, plus 31 times documentType, plus the source hash.
    result = 31 * result + navigationSource.hashCode()
    return result
  }

  public override fun toString(): String =
      "ActionBookingConfirmationFragmentToCameraFragment(order=$order, documentType=$documentType, navigationSource=$navigationSource)"
}
