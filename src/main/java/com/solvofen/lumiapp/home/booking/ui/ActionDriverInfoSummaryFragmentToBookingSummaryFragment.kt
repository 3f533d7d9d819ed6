/*
 * Carries an order, a promotion type and an extension flag from the driver info summary screen to
 * the booking summary screen. The arguments getter builds a new Bundle on each read, storing each
 * value under a fixed key. It picks Parcelable or Serializable storage by checking the declared
 * type at runtime, and adds a loyaltySummary entry that is always null.
 */
package com.solvofen.lumiapp.home.booking.ui

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavDirections
import com.solvofen.lumiapp.R
import com.solvofen.lumiapp.data.models.Order
import java.io.Serializable

data class ActionDriverInfoSummaryFragmentToBookingSummaryFragment(val order: Order, val promotionType: Int, val isBookingExtended: Boolean) : NavDirections {
    override val actionId: Int
        get() = R.id.action_driverInfoSummaryFragment_to_bookingSummaryFragment

    override val arguments: Bundle
        get() {
            val result = Bundle()
            // Parcelable is checked before Serializable, so a type that implements both is stored
            // as Parcelable. A type that implements neither makes every read of arguments throw.
            if (Parcelable::class.java.isAssignableFrom(Order::class.java)) {
                result.putParcelable("order", order as Parcelable)
            } else if (Serializable::class.java.isAssignableFrom(Order::class.java)) {
                result.putSerializable("order", order as Serializable)
            } else {
                throw UnsupportedOperationException(Order::class.java.name + " must implement Parcelable or Serializable or must be an Enum.")
            }
            result.putInt("promotionType", promotionType)
            // the loyalty summary is always passed as null
            if (Parcelable::class.java.isAssignableFrom(LoyaltyProgramSummary::class.java)) {
                result.putParcelable("loyaltySummary", null)
            } else if (Serializable::class.java.isAssignableFrom(LoyaltyProgramSummary::class.java)) {
                result.putSerializable("loyaltySummary", null)
            } else {
                throw UnsupportedOperationException(LoyaltyProgramSummary::class.java.name + " must implement Parcelable or Serializable or must be an Enum.")
            }
            result.putBoolean("isBookingExtended", isBookingExtended)
            return result
        }

    /**
     * Expands to order.hashCode() * 29791 + promotionType * 31 + the flag's hash. The extra factor
     * of 31 on order leaves a slot for the null loyalty summary, which adds zero.
     */
    override fun hashCode(): Int = (order.hashCode() * 961 + promotionType) * 31 + isBookingExtended.hashCode()

    override fun toString(): String =
        "ActionDriverInfoSummaryFragmentToBookingSummaryFragment(order=$order, loyaltySummary=null, promotionType=$promotionType, isBookingExtended=$isBookingExtended)"
}
