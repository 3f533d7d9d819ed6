/*
 * Renders the payment screen's loyalty program list from two view model flows and turns list
 * callbacks into UI events. The first callback sends a confirm-removal navigation event for a
 * provider. The second sends an event to open that provider's registration screen and then logs a
 * selection analytics event.
 */
package com.solvofen.lumiapp.home.booking.ui.payment.loyalty

import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import com.solvofen.lumiapp.common.analytics.Event
import com.solvofen.lumiapp.common.ui.LoyaltyProgramList
import com.solvofen.lumiapp.home.booking.ui.payment.PaymentSelectionViewModel
import com.solvofen.lumiapp.home.booking.ui.payment.PaymentUiEvent

@Composable
fun LoyaltyProgramSelectionSection(viewModel: PaymentSelectionViewModel) {
    // Starts with an empty list until the providers flow emits, so the list can render before any
    // data arrives.
    val loyaltyProviders = viewModel.loyaltyProgramProviders.collectAsState(listOf())
    // No initial value is passed, so loyaltyProgram must be a StateFlow that already holds a
    // current value.
    val selectedLoyaltyProgram = viewModel.loyaltyProgram.collectAsState()
    LoyaltyProgramList(
        selectedLoyaltyProgram.value,
        loyaltyProviders.value,
        { provider ->
            viewModel.sendAction(PaymentUiEvent.NavToConfirmRemoveLoyaltyProgram(provider))
        },
        { provider, campaignMultiplier, order ->
            viewModel.sendAction(
                PaymentUiEvent.OpenLoyaltyProgramRegisterScreen(
                    provider,
                    campaignMultiplier,
                    order
                )
            )

            // Sent after the navigation event, with the same provider name and order that went
            // into that event.
            viewModel.analytics.sendEvent(
                Event(
                    "loyalty_program_selected",
                    hashMapOf(
                        "screen_name" to "payment",
                        "reward_partner" to provider.providerName,
                        "order" to order
                    )
                )
            )
        }
    )
}
