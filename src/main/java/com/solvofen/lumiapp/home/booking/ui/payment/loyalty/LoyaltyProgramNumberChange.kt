/*
 * Text-change callback that replaces the view model's UI state with a new input state wrapping the
 * typed text.
 */
package com.solvofen.lumiapp.home.booking.ui.payment.loyalty

import com.solvofen.lumiapp.home.booking.ui.LoyaltyProgramInputState

class LoyaltyProgramNumberChange(val viewModel: PaymentLoyaltyViewModel) : (String) -> Unit {
    override fun invoke(text: String) {
        viewModel.uiState.value = LoyaltyProgramInputState(text)
    }
}
