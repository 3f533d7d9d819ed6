/*
 * Logs a documents_card_tapped analytics event for the driver summary screen, then sends
 * NavigateToDriverDocumentsInfo with the current order. The !! throws if orderState holds no
 * order.
 */
package com.solvofen.lumiapp.home.booking.ui

import com.solvofen.lumiapp.common.analytics.Event

internal class NavigateToDocumentsInfoClick(private val receiver: DriverInfoSummaryViewModel) :
    Function0<Unit> {
    override fun invoke() {
        receiver.analytics.sendEvent(
            Event(
                name = "documents_card_tapped",
                params = hashMapOf(
                    "screen_name" to "driver_summary"
                )
            )
        )
        receiver.sendAction(NavigateToDriverDocumentsInfo(receiver.orderState.value!!))
    }
}
