/*
 * Turns each otp-request state into updates of the view model's loading, sent and verifying flags,
 * its resend countdown, its error events and its analytics.
 */
package com.solvofen.lumiapp.home.partners.verify

import androidx.lifecycle.viewModelScope
import com.solvofen.lumiapp.common.analytics.Event
import com.solvofen.lumiapp.common.base.UiEvent
import com.solvofen.lumiapp.common.ui.UiResult
import kotlinx.coroutines.launch
import kotlinx.coroutines.flow.FlowCollector

class UiResultCollector(private val viewModel: VerifyWorkEmailViewModel) :
    FlowCollector<UiResult<*>> {

    /**
     * Loading and Empty show the spinner and clear isVerifying; Failure hides it and forwards the
     * throwable as an error event.
     */
    override suspend fun emit(value: UiResult<*>) {
        when (value) {
            UiResult.Loading, UiResult.Empty -> {
                viewModel.isVerifying.value = false
                viewModel.isLoading.value = true
            }
            is UiResult.Failure -> {
                viewModel.isLoading.value = false
                viewModel.sendUiEvent(UiEvent.Error(value.throwable))
            }
            is UiResult.Success -> {
                viewModel.isLoading.value = false
                viewModel.isOtpSent.value = true
                // Restart the resend countdown for the newly sent code
                viewModel.otpJob?.cancel()
                // Keeping the job lets the next Success cancel it, so a newly sent code does not
                // start a second countdown alongside the first.
                viewModel.otpJob = viewModel.viewModelScope.launch { viewModel.runResendTimer() }
                viewModel.analytics.sendEvent(
                    if (viewModel.otpRequested)
                        Event(
                            "partners_otp_resent", hashMapOf(
                                "screen_name" to "work_email_verification"
                            )
                        )
                    else Event(
                        "partners_otp_sent", hashMapOf(
                            "screen_name" to "work_email_verification"
                        )
                    )
                )
                // Set only after the event is chosen, so the first Success logs partners_otp_sent
                // and later ones log partners_otp_resent while the flag stays set.
                viewModel.otpRequested = true
            }
        }
    }
}
