/*
 * Navigation directions from payment selection to the loyalty program registration screen. They
 * carry the program config, the last used reward partner if there is one, an order number and a
 * campaign multiplier. Each read of arguments builds a new Bundle, choosing Parcelable or
 * Serializable storage for the two object fields by their declared types and then storing the two
 * numbers as primitives. equals and hashCode cover all four fields.
 */
package com.solvofen.lumiapp.home.booking.ui.payment

import android.annotation.SuppressLint
import android.os.Bundle
import android.os.Parcelable

import androidx.navigation.NavDirections
import com.solvofen.lumiapp.R
import com.solvofen.lumiapp.common.ui.LoyaltyProgramClientConfig
import com.solvofen.lumiapp.data.models.LastUsedRewardPartner

import java.io.Serializable

public class LoyaltyRegisterArgs(
    public val loyaltyProgram: LoyaltyProgramClientConfig,
    public val lastUsedReward: LastUsedRewardPartner?,
    public val order: Int,
    public val campaignMultiplier: Float
) : NavDirections {
    public override val actionId: Int = R.id.action_paymentSelectionFragment_to_loyaltyProgramRegisterFragment

    public override val arguments: Bundle
        @SuppressLint("RestrictedApi")
        get() {
            val result = Bundle()
            if (Parcelable::class.java.isAssignableFrom(LoyaltyProgramClientConfig::class.java)) {
                result.putParcelable("loyaltyProgram", this.loyaltyProgram as Parcelable)
            } else if (Serializable::class.java.isAssignableFrom(LoyaltyProgramClientConfig::class.java)) {
                result.putSerializable("loyaltyProgram", this.loyaltyProgram as Serializable)
            } else {
                throw UnsupportedOperationException(LoyaltyProgramClientConfig::class.java.name +
                        " must implement Parcelable or Serializable or must be an Enum.")
            }
            // lastUsedReward may be null; either branch then stores the key with a null value
            // instead of omitting it.
            if (Parcelable::class.java.isAssignableFrom(LastUsedRewardPartner::class.java)) {
                result.putParcelable("lastUsedReward", this.lastUsedReward)
            } else if (Serializable::class.java.isAssignableFrom(LastUsedRewardPartner::class.java)) {
                result.putSerializable("lastUsedReward", this.lastUsedReward as Serializable?)
            } else {
                // As with the config, an unsupported type fails on every read of arguments, even
                // when lastUsedReward is null.
                throw UnsupportedOperationException(LastUsedRewardPartner::class.java.name +
                        " must implement Parcelable or Serializable or must be an Enum.")
            }
            result.putInt("order", this.order)
            result.putFloat("campaignMultiplier", this.campaignMultiplier)
            return result
        }

    override fun hashCode(): Int {
        var result = loyaltyProgram.hashCode()
        result = 31 * result + (lastUsedReward?.hashCode() ?: 0)
        // Example: with config hash h, no reward and order 2, the running value is 31*(31*h + 0) +
        // 2 before the multiplier is mixed in.
        result = 31 * result + order
        result = 31 * result + campaignMultiplier.hashCode()
        return result
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is LoyaltyRegisterArgs) return false

        if (loyaltyProgram != other.loyaltyProgram) return false
        if (lastUsedReward != other.lastUsedReward) return false
        if (order != other.order) return false
        // compareTo is used instead of ==, so NaN equals NaN and 0.0 differs from -0.0, which
        // matches the Float.hashCode used above.
        if (campaignMultiplier.compareTo(other.campaignMultiplier) != 0) return false

        return true
    }

    override fun toString(): String =
        "ActionPaymentSelectionFragmentToLoyaltyProgramRegisterFragment(loyaltyProgram=$loyaltyProgram, lastUsedReward=$lastUsedReward, order=$order, campaignMultiplier=$campaignMultiplier)"
}
