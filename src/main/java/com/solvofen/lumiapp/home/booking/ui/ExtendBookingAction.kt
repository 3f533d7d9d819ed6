/*
 * Navigation directions from the booking confirmation screen to the extend booking screen. They
 * carry a reference number, an order, optional reward details and a fixed navigation source of
 * "Booking". The bundle is rebuilt on every read. Order and reward details go in as Parcelable or
 * Serializable, depending on which interface their class implements.
 */
package com.solvofen.lumiapp.home.booking.ui

import androidx.navigation.NavDirections
import android.os.Bundle
import android.os.Parcelable
import com.solvofen.lumiapp.R
import com.solvofen.lumiapp.data.models.Order
import com.solvofen.lumiapp.data.models.RewardDetails
import java.io.Serializable

/** an action holding navigation args for going to the ExtendBookingFragment */
class ExtendBookingAction(
  val referenceNo: String,
  val order: Order,
  val rewardDetails: RewardDetails?,
) : NavDirections {
  override val actionId: Int get() = R.id.action_bookingConfirmationFragment_to_extendBookingFragment

  override val arguments: Bundle get() = Bundle().apply {
    this.putString("referenceNo", this@ExtendBookingAction.referenceNo)
    // An Order that is neither Parcelable nor Serializable is not rejected here; the "order" key
    // is simply left out.
    if (Parcelable::class.java.isAssignableFrom(Order::class.java)) {
      this.putParcelable("order", this@ExtendBookingAction.order as Parcelable)
    } else if (Serializable::class.java.isAssignableFrom(Order::class.java)) {
      this.putSerializable("order", this@ExtendBookingAction.order as Serializable)
    }
    if (Parcelable::class.java.isAssignableFrom(RewardDetails::class.java)) {
      // A null rewardDetails is still written under its key, as a null value.
      this.putParcelable("rewardDetails", this@ExtendBookingAction.rewardDetails as Parcelable?)
    } else if (Serializable::class.java.isAssignableFrom(RewardDetails::class.java)) {
      this.putSerializable("rewardDetails", this@ExtendBookingAction.rewardDetails as Serializable?)
    }
    this.putString("navigationSource", "Booking")
  }

  override fun equals(other: Any?): Boolean {
    if (this === other) return true
    if (other !is ExtendBookingAction) return false
    if (referenceNo != other.referenceNo) return false
    if (order != other.order) return false
    if (rewardDetails != other.rewardDetails) return false

    return true
  }

  override fun hashCode(): Int {
    var result = referenceNo.hashCode()
    // The constant source string is mixed into the hash but not compared in equals; since it is
    // the same for every instance, equal objects still hash alike.
    result = 31 * result + "Booking".hashCode()
    result = 31 * result + order.hashCode()
    result = 31 * result + (rewardDetails?.hashCode() ?: 0)
    return result
  }

  override fun toString(): String =
    "ActionBookingConfirmationFragmentToExtendBookingFragment(referenceNo=${referenceNo}, navigationSource=${"Booking"}, order=${order}, rewardDetails=${rewardDetails})"
}
