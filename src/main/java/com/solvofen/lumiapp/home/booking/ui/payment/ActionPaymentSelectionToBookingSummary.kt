/*
 * Describes the navigation step from payment selection to booking summary. It carries the order,
 * an optional loyalty summary, a promotion type code and whether the booking is being extended.
 * Each read of arguments builds a new Bundle, and the storage for the two object values is chosen
 * from their declared types. equals and hashCode cover all four values, so two directions with the
 * same content compare equal and hash alike.
 */
package com.solvofen.lumiapp.home.booking.ui.payment

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavDirections
import com.solvofen.lumiapp.R
import com.solvofen.lumiapp.data.models.Order
import com.solvofen.lumiapp.home.booking.ui.LoyaltyProgramSummary
import java.io.Serializable

class ActionPaymentSelectionToBookingSummary(
    val order: Order,
    val loyaltySummary: LoyaltyProgramSummary?,
    val promotionType: Int,
    val isBookingExtended: Boolean,
) : NavDirections {
    /**
     * The getter runs on each read but always returns the same resource id.
     */
    override val actionId: Int
        get() {
            return R.id.action_payment_selection_fragment_to_booking_summary_fragment
        }

    override val arguments: Bundle
        get() {
            val bundle = Bundle()
            if (Parcelable::class.java.isAssignableFrom(Order::class.java)) {
                bundle.putParcelable("order", order as Parcelable)
            } else if (Serializable::class.java.isAssignableFrom(Order::class.java)) {
                bundle.putSerializable("order", order as Serializable)
            } else {
                throw UnsupportedOperationException(
                    Order::class.java.getName() + " must implement Parcelable or Serializable or must be an Enum."
                )
            }
            // promotionType is stored as a plain Int, with no range check.
            bundle.putInt("promotionType", promotionType)
            if (Parcelable::class.java.isAssignableFrom(LoyaltyProgramSummary::class.java)) {
                // loyaltySummary may be null and is put as it is, so the key is always present in
                // the Bundle, possibly with a null value.
                bundle.putParcelable("loyaltySummary", loyaltySummary)
            } else if (Serializable::class.java.isAssignableFrom(LoyaltyProgramSummary::class.java)) {
                bundle.putSerializable("loyaltySummary", loyaltySummary as Serializable?)
            } else {
                throw UnsupportedOperationException(
                    LoyaltyProgramSummary::class.java.getName() + " must implement Parcelable or Serializable or must be an Enum."
                )
            }
            bundle.putBoolean("isBookingExtended", isBookingExtended)
            return bundle
        }

    override fun hashCode(): Int {
        var result = order.hashCode()
        result = 31 * result + (loyaltySummary?.hashCode() ?: 0)
        result = 31 * result + promotionType
        // Booleans add 1231 for true and 1237 for false, as java.lang.Boolean.hashCode does. For
        // example, when isBookingExtended is true the running result is multiplied by 31 and then
        // 1231 is added.
        result = 31 * result + (if (isBookingExtended) 1231 else 1237)
        return result
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is ActionPaymentSelectionToBookingSummary) return false
        if (this.order != other.order) return false
        if (this.loyaltySummary != other.loyaltySummary) return false
        if (this.promotionType != other.promotionType) return false
        if (this.isBookingExtended != other.isBookingExtended) return false
        return true
    }

    override fun toString(): String {
        return ("ActionPaymentSelectionFragmentToBookingSummaryFragment(order=" + order + ", loyaltySummary=" + loyaltySummary + ", promotionType=" + promotionType + ", isBookingExtended=" + isBookingExtended + ")")
    }
}
