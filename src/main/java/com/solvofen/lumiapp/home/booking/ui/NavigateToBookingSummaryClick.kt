/*
 * Sends a NavigateToBookingSummery action with the view model's current order, which must not be
 * null.
 */
package com.solvofen.lumiapp.home.booking.ui

internal class NavigateToBookingSummaryClick(private val receiver: DriverInfoSummaryViewModel) :
    Function0<Unit> {
    override fun invoke() {
        receiver.sendAction(NavigateToBookingSummery(receiver.orderState.value!!))
    }
}
