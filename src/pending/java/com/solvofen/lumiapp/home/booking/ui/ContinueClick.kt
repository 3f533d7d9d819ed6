package com.solvofen.lumiapp.home.booking.ui

import com.solvofen.lumiapp.common.utils.isTrue

/**
 * Shows the card popup only if a card is required and nothing is submitting. Otherwise it
 * continues straight to payment.
 */
internal class ContinueClick(private val receiver: DriverInfoSummaryViewModel) : Function0<Unit> {
    override fun invoke() {
        if (receiver.orderFlow.value?.bookingExtraDetails?.creditCardRequired.isTrue() && !receiver.submittingState.value) {
            receiver.sendEffect(ShowCreditCardRequiredPopupAction)
        } else {
            receiver.continueToPayment()
        }
    }
}
