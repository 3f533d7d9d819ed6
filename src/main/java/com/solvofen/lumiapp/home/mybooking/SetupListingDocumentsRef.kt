/*
 * Callback for the add-documents button: records an analytics event tagged "my_bookings" for the
 * order, then sends NavToDocumentsInfo.
 */
package com.solvofen.lumiapp.home.mybooking

import app.util.CommonUtils
import com.solvofen.lumiapp.common.analytics.Event
import com.solvofen.lumiapp.data.models.Order

internal class SetupListingDocumentsRef(private val receiver: MyBookingViewModel) : Function1<Order, Unit> {
    override operator fun invoke(p1: Order) {
        // Tracking happens before the action is sent, so the event is recorded even if navigation
        // later fails.
        receiver.analyticsTracker.track(
            Event("add_driver_documents_action", CommonUtils.bookingEventParams(p1, "my_bookings"))
        )
        receiver.sendAction(MyBookingNavAction.NavToDocumentsInfo(p1))
    }
}
