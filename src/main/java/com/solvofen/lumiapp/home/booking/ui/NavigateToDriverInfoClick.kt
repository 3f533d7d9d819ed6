/*
 * Logs a driver_card_tapped analytics event for the driver summary screen, then sends
 * NavigateToDriverInfo with the current order. The !! throws when orderState is still null.
 */
package com.solvofen.lumiapp.home.booking.ui

import com.solvofen.lumiapp.common.analytics.Event

internal class NavigateToDriverInfoClick(private val receiver: DriverInfoSummaryViewModel) :
    Function0<Unit> {
    override fun invoke() {
        receiver.analytics.sendEvent(
            Event(
                name = "driver_card_tapped",
                params = hashMapOf(
                    "screen_name" to "driver_summary"
                )
            )
        )
        receiver.sendAction(NavigateToDriverInfo(receiver.orderState.value!!))
    }
}
