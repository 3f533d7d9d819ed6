/*
 * Closed set of navigation events that the booking screen can emit as UiEvent values. A when over
 * the type can list every case without an else branch.
 */
package com.solvofen.lumiapp.home.mybooking

import com.solvofen.lumiapp.common.base.UiEvent
import com.solvofen.lumiapp.data.models.Order
import com.solvofen.lumiapp.data.models.OrderLocalStatus
import com.solvofen.lumiapp.home.booking.ui.BookingConfirmationSource
import com.solvofen.lumiapp.home.booking.ui.bookingsummary.BookingSummaryDirections

sealed class MyBookingNavAction : UiEvent {

    /**
     * This is a plain class, so two events with equal fields still compare unequal.
     */
    class NavToOrderStatus(val bookingId: String, val orderLocalStatus: OrderLocalStatus) : MyBookingNavAction()
    data class NavToFeedback(val order: Order) : MyBookingNavAction()
    data class NavToExtendBooking(val order: Order) : MyBookingNavAction()
    data class NavToDocumentsInfo(val order: Order) : MyBookingNavAction()
    data class NavToConfirmation(val refNo: String, val navigationSource: BookingConfirmationSource) :
        MyBookingNavAction()

    /**
     * These are singletons with no payload, so every emission is the same instance.
     */
    object NavToHelp : MyBookingNavAction()
    object NavToHome : MyBookingNavAction()
    object NavToSupport : MyBookingNavAction()

    object NavBack : MyBookingNavAction()
    /**
     * This is also a plain class, so its equality is by identity.
     */
    class NavToDirections(val label: String, val directions: BookingSummaryDirections) : MyBookingNavAction()

}
