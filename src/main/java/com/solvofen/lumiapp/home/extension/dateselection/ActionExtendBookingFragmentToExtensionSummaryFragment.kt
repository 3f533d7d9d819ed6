/*
 * Builds the navigation Bundle for the move from the extend-booking screen to the extension
 * summary, carrying the order, the price breakdown, optional reward details and the new drop-off
 * time. Each model is stored as Parcelable if its class implements it, otherwise as Serializable.
 * If a class implements neither, reading `arguments` throws UnsupportedOperationException.
 */
package com.solvofen.lumiapp.home.extension.dateselection

import androidx.navigation.NavDirections
import android.os.Bundle
import android.os.Parcelable
import com.solvofen.lumiapp.R
import com.solvofen.lumiapp.data.models.Order
import com.solvofen.lumiapp.data.models.RewardDetails
import com.solvofen.lumiapp.data.models.extension.ExtensionBreakdownResponse
import java.io.Serializable

data class ActionExtendBookingFragmentToExtensionSummaryFragment(
    val order: Order,
    val extensionBreakdown: ExtensionBreakdownResponse,
    val rewardDetails: RewardDetails?,
    val newDropOff: Long
) :
    NavDirections {
    /**
     * Resource ID of the navigation action that this object triggers.
     */
    override val actionId: Int get() = R.id.action_extendBookingFragment_to_extensionSummaryFragment

    override val arguments: Bundle get() {
        val result = Bundle()
        // The check is made on the class, not the instance, so the same branch is taken every
        // time. Parcelable is tried first, so a class that implements both is stored as
        // Parcelable.
        if (Parcelable::class.java.isAssignableFrom(Order::class.java)) {
            result.putParcelable("order", order as Parcelable)
        } else if (Serializable::class.java.isAssignableFrom(Order::class.java)) {
            result.putSerializable("order", order as Serializable)
        } else {
            throw UnsupportedOperationException(Order::class.java.name + " must implement Parcelable or Serializable or must be an Enum.")
        }

        // The drop-off time is stored as a plain Long under its own key, which the receiving side
        // must read back with the same name.
        result.putLong("newDropOff", this.newDropOff)
        if (Parcelable::class.java.isAssignableFrom(ExtensionBreakdownResponse::class.java)) {
            result.putParcelable("extensionBreakdown", this.extensionBreakdown as Parcelable)
        } else if (Serializable::class.java.isAssignableFrom(ExtensionBreakdownResponse::class.java)) {
            result.putSerializable(
                "extensionBreakdown",
                this.extensionBreakdown as Serializable
            )
        } else {
            throw UnsupportedOperationException(ExtensionBreakdownResponse::class.java.name + " must implement Parcelable or Serializable or must be an Enum.")
        }

        if (Parcelable::class.java.isAssignableFrom(RewardDetails::class.java)) {
            // rewardDetails may be null; the nullable cast lets a null be stored under the key
            // instead of throwing.
            result.putParcelable("rewardDetails", this.rewardDetails as Parcelable?)
        } else if (Serializable::class.java.isAssignableFrom(RewardDetails::class.java)) {
            result.putSerializable("rewardDetails", this.rewardDetails as Serializable?)
        } else {
            throw UnsupportedOperationException(RewardDetails::class.java.name + " must implement Parcelable or Serializable or must be an Enum.")
        }

        return result
    }
}
