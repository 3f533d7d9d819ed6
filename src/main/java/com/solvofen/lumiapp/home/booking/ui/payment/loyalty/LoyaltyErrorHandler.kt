/*
 * Handles a loyalty failure as a plain function of Throwable?: it marks the view model's input
 * state as errored and not validating, then sends an analytics error event for the program.
 */
package com.solvofen.lumiapp.home.booking.ui.payment.loyalty

import com.solvofen.lumiapp.common.analytics.UserAndLoyaltyEvents
import com.solvofen.lumiapp.common.ui.LoyaltyProgramClientConfig
import com.solvofen.lumiapp.home.booking.ui.LoyaltyProgramInputState

class LoyaltyErrorHandler(
    private val viewModel: PaymentLoyaltyViewModel,
    private val paymentState: LoyaltyProgramInputState,
    private val loyaltyProgramClientConfig: LoyaltyProgramClientConfig,
) : (Throwable?) -> Unit {
    override fun invoke(error: Throwable?) {
        // The new state is built from paymentState as captured at construction, not from the
        // current uiState value, so any later edits are overwritten.
        viewModel.uiState.value =
            paymentState.copy(
                hasError = true,
                isValidating = false,
            )

        val event =
            UserAndLoyaltyEvents.loyaltyErrorEvent(
                loyaltyProgramClientConfig,
                error,
            )
        viewModel.analytics.sendEvent(event)
    }
}
