/*
 * Acts as a function object that receives a loyalty config, an optional campaign multiplier and an
 * order position. It asks the view model to open the loyalty info sheet, then logs an analytics
 * event.
 */
package com.solvofen.lumiapp.home.booking.ui.bookingsummary

import com.solvofen.lumiapp.common.analytics.Event
import com.solvofen.lumiapp.common.ui.LoyaltyProgramClientConfig

internal class LoyaltyProgramInfoClickHandler(private val viewModel: BookingSummaryViewModel) :
    (LoyaltyProgramClientConfig, Double?, Int) -> Unit {

    override fun invoke(
        config: LoyaltyProgramClientConfig,
        campaignMultiplier: Double?,
        order: Int
    ) {
        viewModel.sendAction(
            OpenLoyaltyInfoSheetAction(config, campaignMultiplier)
        )
        // The event name is built from the provider name plus "_tapped"; the order parameter is
        // sent as the position.
        viewModel.analytics.sendEvent(
            Event(
                "${config.providerName}_tapped",
                hashMapOf(
                    "screen_name" to "booking_summary",
                    "order" to order,
                )
            )
        )
    }
}
