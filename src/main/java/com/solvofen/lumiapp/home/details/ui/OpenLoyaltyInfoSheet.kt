/*
 * UI event that opens the loyalty info sheet with a client config and an optional campaign
 * multiplier.
 */
package com.solvofen.lumiapp.home.details.ui

import com.solvofen.lumiapp.common.base.UiEvent
import com.solvofen.lumiapp.common.ui.LoyaltyProgramClientConfig

data class OpenLoyaltyInfoSheet(
    val loyaltyProgramClientConfig: LoyaltyProgramClientConfig,
    val campaignMultiplier: Double?
) : UiEvent
