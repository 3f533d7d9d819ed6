/*
 * Holds the loyalty input state for the payment screen and turns user actions into state changes,
 * analytics events and view effects. setup stores the last used reward partner, which
 * onStartEarningTapped later compares with the entered number. Remote validation runs in
 * viewModelScope and sets isValidating first, and LoyaltyErrorHandler writes uiState directly to
 * clear it.
 */
package com.solvofen.lumiapp.home.booking.ui.payment.loyalty

import android.content.Context
import com.solvofen.lumiapp.common.analytics.AnalyticsFlows
import com.solvofen.lumiapp.common.analytics.Event
import com.solvofen.lumiapp.common.base.BaseViewModel
import com.solvofen.lumiapp.common.base.ViewEffect
import com.solvofen.lumiapp.common.ui.LoyaltyProgramClientConfig
import com.solvofen.lumiapp.config.RemoteConfigsManager
import com.solvofen.lumiapp.data.loyalty.LoyaltyApi
import com.solvofen.lumiapp.data.models.LastUsedRewardPartner
import com.solvofen.lumiapp.home.booking.ui.LoyaltyProgramInputState
import com.solvofen.lumiapp.home.booking.ui.payment.LoyaltyProgramRegistered
import com.solvofen.lumiapp.home.booking.ui.payment.PaymentUiEvent
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asStateFlow
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.launch

class PaymentLoyaltyViewModel(
    context: Context,
    val loyaltyProgramRepository: LoyaltyApi,
    val analytics: AnalyticsFlows,
    val remoteConfigsManager: RemoteConfigsManager,
) : BaseViewModel<PaymentUiEvent, ViewEffect>(context) {
    /**
     * Null until setup runs with a partner; onStartEarningTapped reads it to tell whether the
     * entered number was the prefilled one.
     */
    val lastUsedPartnerState: MutableStateFlow<LastUsedRewardPartner?> =
        MutableStateFlow(value = null)
    val uiState = MutableStateFlow(LoyaltyProgramInputState())
    val uiStateFlow = uiState.asStateFlow()

    val isLoading = MutableStateFlow(value = false)
    val isLoadingFlow = isLoading.asStateFlow()

    fun onStartEarningTapped(
        config: LoyaltyProgramClientConfig,
        currentState: LoyaltyProgramInputState,
        programsCount: Int,
    ) {
        val prefillNumber = lastUsedPartnerState.value?.customerIdentifier
        // True only when the entered number equals the last used partner's identifier, e.g.
        // prefilled "123" left unchanged.
        val hasPreFilledNumberUsed = currentState.number == prefillNumber

        val event =
            Event(
                name = "start_earning_tapped",
                params =
                    hashMapOf(
                        "screen_name" to "payment",
                        "prefilled_number_used" to hasPreFilledNumberUsed,
                        "reward_partner" to config.providerName,
                        "order" to programsCount,
                    ),
            )
        analytics.sendEvent(event)

        // Rebuilds the state from constructor defaults, keeping only the number, so earlier error
        // or validating flags are dropped.
        uiState.value =
            LoyaltyProgramInputState(
                number = currentState.number,
            )

        // Sent after the state reset and carries both the program config and the entered number.
        sendEffect(
            LoyaltyProgramRegistered(program = config, customerIdentifier = currentState.number),
        )
    }

    /**
     * Opens the register screen for [program]: keeps the last used reward partner, prefills its
     * number and sets [isLoading] from the remote rewards config (see [RegisterLoyaltyProgramViewModelSetup1]).
     */
    fun setup(program: LoyaltyProgramClientConfig, lastUsedReward: LastUsedRewardPartner?) {
        lastUsedPartnerState.value = lastUsedReward
        // Only a non-null identifier replaces uiState; otherwise the current input is kept.
        lastUsedReward?.customerIdentifier?.let { uiState.value = LoyaltyProgramInputState(number = it) }
        // Runs in viewModelScope, so the setup step is cancelled if the view model is cleared
        // before it finishes.
        viewModelScope.launch { RegisterLoyaltyProgramViewModelSetup1(this@PaymentLoyaltyViewModel, program)() }
    }

    /** Checks an AlFursan membership number with the loyalty service before it is registered. */
    fun validateAlFursanRemotely(customerIdentifier: String, onFailure: (Throwable?) -> Unit, onSuccess: () -> Unit) {
        viewModelScope.launch {
            // The first lambda sets isValidating and clears hasError, the opposite of what
            // LoyaltyErrorHandler writes on failure.
            RegisterLoyaltyProgramViewModelValidateAlFursanRemotely1(
                { uiState.value = uiState.value.copy(isValidating = true, hasError = false) },
                this@PaymentLoyaltyViewModel, customerIdentifier, onFailure, onSuccess,
            )()
        }
    }
}
