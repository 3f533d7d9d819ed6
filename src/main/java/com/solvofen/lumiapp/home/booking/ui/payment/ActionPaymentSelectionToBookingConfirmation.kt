/*
 * Describes the navigation step from payment selection to booking confirmation. It carries a
 * booking reference and the source that led there. Every read of arguments builds a new Bundle.
 * The source is stored as Parcelable or as Serializable, depending on which interface
 * BookingConfirmationSource implements.
 */
package com.solvofen.lumiapp.home.booking.ui.payment

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavDirections
import com.solvofen.lumiapp.R
import com.solvofen.lumiapp.home.booking.ui.BookingConfirmationSource
import java.io.Serializable

public class ActionPaymentSelectionToBookingConfirmation(
  public val referenceNo: kotlin.String,
  public val navigationSource: BookingConfirmationSource,
) : NavDirections {
  override public val actionId: kotlin.Int =
      R.id.action_payment_selection_fragment_to_booking_confirmation_fragment

  override public val arguments: Bundle
    get() {
      val result = Bundle()
      result.putString("referenceNo", this.referenceNo)
      // The test checks the declared class, not the instance, so every call takes the same branch.
      // If the type implements both interfaces, Parcelable wins.
      if (Parcelable::class.java.isAssignableFrom(BookingConfirmationSource::class.java)) {
        result.putParcelable("navigationSource", this.navigationSource as Parcelable)
      } else if (Serializable::class.java.isAssignableFrom(BookingConfirmationSource::class.java)) {
        result.putSerializable("navigationSource", this.navigationSource as Serializable)
      } else {
        // This is reached only when the type implements neither interface, so building the Bundle
        // throws instead of silently dropping the source.
        throw UnsupportedOperationException(BookingConfirmationSource::class.java.name +
            " must implement Parcelable or Serializable or must be an Enum.")
      }
      return result
    }

  override fun equals(other: Any?): kotlin.Boolean {
    if (this === other) return true
    if (other !is ActionPaymentSelectionToBookingConfirmation) return false
    if (this.referenceNo != other.referenceNo) return false
    if (this.navigationSource != other.navigationSource) return false
    return true
  }

  override fun hashCode(): kotlin.Int {
    var result = this.referenceNo.hashCode()
    result = 31 * result + this.navigationSource.hashCode()
    return result
  }

  override fun toString(): kotlin.String =
      "ActionPaymentSelectionFragmentToBookingConfirmationFragment(referenceNo=${this@ActionPaymentSelectionToBookingConfirmation.referenceNo}, navigationSource=${this@ActionPaymentSelectionToBookingConfirmation.navigationSource})"
}
