package com.solvofen.lumiapp.home.booking.ui

import com.solvofen.lumiapp.common.analytics.AnalyticsFlows
import com.solvofen.lumiapp.common.analytics.Event
import com.solvofen.lumiapp.data.booking.BookingApi
import com.solvofen.lumiapp.data.models.Order

/**
 * Reports a booking cancellation with the reason sent to the server; missing values go out as
 * empty strings.
 */
internal fun cancelBookingAnalytics(
    bookingRepository: BookingApi,
    analytics: AnalyticsFlows,
    order: Order?,
    cancellationReason: String?,
) {
    analytics.sendEvent(
        Event(
            "booking_cancelled",
            hashMapOf(
                "screen_name" to "cancel_booking",
                "reservation_number" to (order?.displayId ?: ""),
                "car_group" to (order?.carGroup?.code ?: ""),
                "cancellation_reason" to (cancellationReason ?: ""),
            )
        )
    )
}
