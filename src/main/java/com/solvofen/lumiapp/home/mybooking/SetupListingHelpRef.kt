/*
 * Callback for the get-help button: records a "get_help_action" analytics event, then asks the
 * view model to open the order-status help sheet.
 */
package com.solvofen.lumiapp.home.mybooking

import app.util.CommonUtils
import com.solvofen.lumiapp.common.analytics.Event
import com.solvofen.lumiapp.data.models.Order

internal class SetupListingHelpRef(private val receiver: MyBookingViewModel) : Function1<Order, Unit> {
    override operator fun invoke(p1: Order) {
        receiver.analyticsTracker.track(
            Event("get_help_action", CommonUtils.bookingEventParams(p1, "my_bookings"))
        )
        val localStatus = p1.localStatus
        // A null displayId is sent as an empty string, so the help sheet always gets a non-null
        // booking id alongside the order's local status.
        receiver.sendAction(MyBookingNavAction.NavToOrderStatus(p1.displayId ?: "", localStatus))
    }
}
