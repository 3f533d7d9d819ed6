/*
 * Packs the arguments for the navigation action from the booking confirmation screen to the
 * booking summary screen. A NavController reads actionId to pick the destination and arguments to
 * fill that destination's Bundle. The order and loyalty summary go in by whichever of Parcelable
 * or Serializable their classes implement, checked again each time arguments is read. The
 * promotion type and the extension flag go in as plain int and boolean. equals and hashCode cover
 * all four fields, so two instances built from equal values compare equal.
 */
package com.solvofen.lumiapp.home.booking.ui

import androidx.navigation.NavDirections

import android.os.Bundle
import android.os.Parcelable
import com.solvofen.lumiapp.R
import com.solvofen.lumiapp.data.models.Order
import java.io.Serializable

public class BookingConfirmationToBookingSummaryDirections(
  public val order: Order,
  public val loyaltySummary: LoyaltyProgramSummary?,
  public val promotionType: Int,
  public val isBookingExtended: Boolean
) : NavDirections {
  public override val actionId: Int get() = R.id.action_bookingConfirmationFragment_to_bookingSummaryFragment

  @Suppress("CAST_NEVER_SUCCEEDS")
  public override val arguments: Bundle get() {
    val result = Bundle()
    // The check is on the declared class, not the value, so every call takes the same branch. If
    // Order implements both interfaces, Parcelable wins.
    if (Parcelable::class.java.isAssignableFrom(Order::class.java)) {
      result.putParcelable("order", this.order as Parcelable)
    } else if (Serializable::class.java.isAssignableFrom(Order::class.java)) {
      result.putSerializable("order", this.order as Serializable)
    } else {
      // Reached only when Order implements neither interface: building the Bundle fails instead of
      // dropping the key.
      throw UnsupportedOperationException(Order::class.java.name +
          " must implement Parcelable or Serializable or must be an Enum.")
    }
    result.putInt("promotionType", this.promotionType)
    if (Parcelable::class.java.isAssignableFrom(LoyaltyProgramSummary::class.java)) {
      // loyaltySummary may be null. The nullable cast still stores the key, so the destination
      // finds the key present with a null value.
      result.putParcelable("loyaltySummary", this.loyaltySummary as Parcelable?)
    } else if (Serializable::class.java.isAssignableFrom(LoyaltyProgramSummary::class.java)) {
      result.putSerializable("loyaltySummary", this.loyaltySummary as Serializable?)
    } else {
      throw UnsupportedOperationException(LoyaltyProgramSummary::class.java.name +
          " must implement Parcelable or Serializable or must be an Enum.")
    }
    result.putBoolean("isBookingExtended", this.isBookingExtended)
    return result
  }

  public override fun equals(other: Any?): Boolean {
    if (this === other) return true
    // Comparing this::class rejects subclasses and other types before the unchecked cast below.
    if (other == null || this::class != other::class) return false

    other as BookingConfirmationToBookingSummaryDirections
    if (order != other.order) return false
    if (loyaltySummary != other.loyaltySummary) return false
    if (promotionType != other.promotionType) return false
    if (isBookingExtended != other.isBookingExtended) return false
    return true
  }

  public override fun hashCode(): Int {
    var result = order.hashCode()
    // A null summary adds 0. For example, with order hash h, a null summary, promotionType 2 and
    // false: 31h, then 961h+2, then 29791h+62+1237, since false hashes to 1237.
    result = 31 * result + (loyaltySummary?.hashCode() ?: 0)
    result = 31 * result + promotionType
    result = 31 * result + isBookingExtended.hashCode()
    return result
  }

  /**
   * The label names the navigation action rather than this class.
   */
  public override fun toString(): String =
      "ActionBookingConfirmationFragmentToBookingSummaryFragment(order=$order," +
          " loyaltySummary=$loyaltySummary, promotionType=$promotionType, isBookingExtended=$isBookingExtended)"
}
