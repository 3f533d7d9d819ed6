/*
 * Sends the credit-card-required popup effect when the order's booking extras require a card and
 * no submission is running; otherwise continues to payment.
 */
package com.solvofen.lumiapp.home.booking.ui

import extensions.isTrue

internal class ContinueClick(private val receiver: DriverInfoSummaryViewModel) : Function0<Unit> {
    override fun invoke() {
        if (receiver.orderFlow.value?.bookingExtraDetails?.creditCardRequired.isTrue() && !receiver.submittingState.value) {
            receiver.sendEffect(ShowCreditCardRequiredPopupAction.INSTANCE)
        } else {
            receiver.continueToPayment()
        }
    }
}
