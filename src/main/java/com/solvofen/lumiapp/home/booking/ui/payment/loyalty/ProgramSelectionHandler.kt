/*
 * Reacts to the user picking a loyalty program by checking the identifier already held in the view
 * model's state, storing the error flag, and then either sending an analytics error event or
 * starting enrollment. AlFursan is checked remotely on the view model's scope, with callbacks for
 * loading, success and failure. Qitaf, Mokafaa and Walaone go straight to onStartEarningTapped.
 */
package com.solvofen.lumiapp.home.booking.ui.payment.loyalty

import androidx.lifecycle.viewModelScope
import com.solvofen.lumiapp.common.analytics.UserAndLoyaltyEvents
import com.solvofen.lumiapp.common.ui.LoyaltyProgramClientConfig
import kotlinx.coroutines.launch

class ProgramSelectionHandler(
    val fragment: RegisterLoyaltyProgramFragment,
) : (LoyaltyProgramClientConfig) -> Unit {
    override fun invoke(it: LoyaltyProgramClientConfig) {
        fragment.viewModel.apply {
            val order = fragment.navArgs.order
            // This snapshot is taken once, and every later state write copies from it, including
            // the writes made by the asynchronous callbacks, rather than from the current value.
            val previousState = uiStateFlow.value
            val customerIdentifier = previousState.number
            val hasError = !it.isValid(customerIdentifier)

            // Written before branching, so isValidating is reset even when the local check fails.
            uiState.value = previousState.copy(hasError = hasError, isValidating = false)

            if (hasError) {
                UserAndLoyaltyEvents.loyaltyErrorEvent(it, null).let(analytics::sendEvent)
            } else {
                when (it) {
                    LoyaltyProgramClientConfig.AlFursan -> {
                        val loading: () -> Unit =
                            { uiState.value = previousState.copy(hasError = false, isValidating = true) }
                        val onSuccess: () -> Unit =
                            MuteClickListener(this@apply, it, previousState, order)
                        val onFailure: (Throwable?) -> Unit =
                            LoyaltyErrorHandler(this@apply, previousState, it)

                        // Launched on viewModelScope, so the remote check is cancelled together
                        // with the view model.
                        viewModelScope.launch {
                            RegisterLoyaltyProgramViewModelValidateAlFursanRemotely1(
                                loading = loading,
                                viewModel = this@apply,
                                customerIdentifier = customerIdentifier,
                                onFailure = onFailure,
                                onSuccess = onSuccess,
                            )()
                        }
                    }

                    LoyaltyProgramClientConfig.Qitaf,
                    LoyaltyProgramClientConfig.Mokafaa,
                    LoyaltyProgramClientConfig.Walaone,
                    -> onStartEarningTapped(it, previousState, order)
                }
            }
        }
    }
}
