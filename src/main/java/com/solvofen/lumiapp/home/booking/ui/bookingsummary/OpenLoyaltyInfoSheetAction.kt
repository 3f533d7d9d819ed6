/*
 * A UI event that carries a loyalty config and an optional Double multiplier. In equals the config
 * is compared by identity and the multiplier by value.
 */
package com.solvofen.lumiapp.home.booking.ui.bookingsummary

import com.solvofen.lumiapp.common.base.UiEvent
import com.solvofen.lumiapp.common.ui.LoyaltyProgramClientConfig

/**
 * Event to open the loyalty information bottom sheet.
 *
 * @property loyaltyProgramClientConfig The configuration for the loyalty program.
 * @property campaignMultiplier An optional campaign multiplier.
 */
class OpenLoyaltyInfoSheetAction(
    val loyaltyProgramClientConfig: LoyaltyProgramClientConfig,
    val campaignMultiplier: Double?,
) : UiEvent {
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is OpenLoyaltyInfoSheetAction) return false

        // Identity check: a config built separately with the same content makes the events
        // unequal.
        if (loyaltyProgramClientConfig !== other.loyaltyProgramClientConfig) return false
        if (campaignMultiplier != other.campaignMultiplier) return false

        return true
    }

    override fun hashCode(): Int {
        var result = loyaltyProgramClientConfig.hashCode()
        // A null multiplier adds 0, so the result is 31 times the config's hash.
        result = 31 * result + (campaignMultiplier?.hashCode() ?: 0)
        return result
    }

    override fun toString(): String {
        return "OpenLoyaltyInfoSheet(loyaltyProgramClientConfig=$loyaltyProgramClientConfig, campaignMultiplier=$campaignMultiplier)"
    }
}
