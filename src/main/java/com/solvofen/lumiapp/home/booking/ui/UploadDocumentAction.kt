/*
 * Navigation directions from the booking confirmation screen to the document upload screen. They
 * carry the order, a document type and a document source as plain ints, the screen the flow
 * started from, and the path of the image to upload. The bundle is rebuilt on every read. The
 * order and the navigation source each go in as Parcelable or Serializable according to their
 * class, and either being neither throws. Equality and hash code cover all five values.
 */
package com.solvofen.lumiapp.home.booking.ui

import androidx.navigation.NavDirections
import android.os.Bundle
import android.os.Parcelable
import com.solvofen.lumiapp.R
import com.solvofen.lumiapp.data.models.Order
import java.io.Serializable

/** an action holding navigation args for going to the UploadDocumentFragment */
class UploadDocumentAction(
  val order: Order,
  val documentType: Int,
  val documentSource: Int,
  val navigationSource: BookingConfirmationSource,
  val imagePath: String,
) : NavDirections {
  override val actionId: Int get() =
    R.id.action_bookingConfirmationFragment_to_uploadDocumentFragment

  override val arguments: Bundle get() = Bundle().apply {
    if (Parcelable::class.java.isAssignableFrom(Order::class.java)) {
      this.putParcelable("order", this@UploadDocumentAction.order as Parcelable)
    } else if (Serializable::class.java.isAssignableFrom(Order::class.java)) {
      this.putSerializable("order", this@UploadDocumentAction.order as Serializable)
    } else {
      throw UnsupportedOperationException(Order::class.java.name +
          " must implement Parcelable or Serializable or must be an Enum.")
    }
    // These ints get no range check here; any value is passed through as given.
    this.putInt("documentType", this@UploadDocumentAction.documentType)
    this.putInt("documentSource", this@UploadDocumentAction.documentSource)
    // An enum class is Serializable, so if BookingConfirmationSource is an enum that is not
    // Parcelable, it takes the second branch.
    if (Parcelable::class.java.isAssignableFrom(BookingConfirmationSource::class.java)) {
      this.putParcelable("navigationSource",
          this@UploadDocumentAction.navigationSource as Parcelable)
    } else if (Serializable::class.java.isAssignableFrom(BookingConfirmationSource::class.java)) {
      this.putSerializable("navigationSource",
          this@UploadDocumentAction.navigationSource as Serializable)
    } else {
      throw UnsupportedOperationException(BookingConfirmationSource::class.java.name +
          " must implement Parcelable or Serializable or must be an Enum.")
    }
    this.putString("imagePath", this@UploadDocumentAction.imagePath)
  }

  override fun toString(): String =
    "ActionBookingConfirmationFragmentToUploadDocumentFragment(order=$order, documentType=${documentType}, documentSource=${documentSource}, navigationSource=${navigationSource}, imagePath=${imagePath})"

  override fun equals(other: Any?): Boolean {
    if (this === other) return true
    if (other !is UploadDocumentAction) return false
    if (order != other.order) return false
    if (documentType != other.documentType) return false
    if (documentSource != other.documentSource) return false
    if (navigationSource != other.navigationSource) return false
    if (imagePath != other.imagePath) return false

    return true
  }

  override fun hashCode(): Int {
    var result = order.hashCode()
    // Each int is its own hash; for example, order hash 1, documentType 2 and documentSource 3
    // give 31 * (31 * 1 + 2) + 3 = 1026 before the last two fields.
    result = 31 * result + documentType
    result = 31 * result + documentSource
    result = 31 * result + navigationSource.hashCode()
    result = 31 * result + imagePath.hashCode()
    return result
  }
}
