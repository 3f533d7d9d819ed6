/*
 * Callback for extending a booking: sends NavToExtendBooking for the order, then records an
 * "extend_booking_tapped" analytics event.
 */
package com.solvofen.lumiapp.home.mybooking

import app.util.CommonUtils
import com.solvofen.lumiapp.common.analytics.Event
import com.solvofen.lumiapp.data.models.Order

internal class SetupListingExtendRef(private val receiver: MyBookingViewModel) : Function1<Order, Unit> {
    override operator fun invoke(p1: Order) {
        // Unlike the other callbacks, here the action is sent first and the analytics event is
        // tracked afterwards.
        receiver.sendAction(MyBookingNavAction.NavToExtendBooking(p1))
        receiver.analyticsTracker.track(
            Event("extend_booking_tapped", CommonUtils.bookingEventParams(p1, "my_bookings"))
        )
    }
}
