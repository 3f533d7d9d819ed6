/*
 * Checks the entered code against the server with the given token and maps the outcome to flags,
 * events and analytics.
 */
package com.solvofen.lumiapp.home.partners.verify

import com.solvofen.lumiapp.common.analytics.Event
import com.solvofen.lumiapp.common.base.UiEvent
import com.solvofen.lumiapp.common.network.ServerError
import com.solvofen.lumiapp.data.models.WorkEmailOtpToken
import app.network.Failure
import app.network.ServerErrorCodes
import com.solvofen.lumiapp.common.ui.Success

private suspend fun VerifyWorkEmailViewModel.verifyOtp(otpToken: WorkEmailOtpToken) {
    isLoading.value = true
    isVerifying.value = false
    val otp = otpInput.state.value
    when (val result = repository.verifyWorkEmailOtp(otp, otpToken.token)) {
        is Failure -> {
            isVerifying.value = true
            val error = result.throwable
            // Server errors whose code is a key in the ServerErrorCodes map store the mapped value
            // in attemptCountState instead of raising an error event; all other failures go out as
            // UiEvent.Error.
            if (error is ServerError && ServerErrorCodes.getErrorMessageResIds(error)
                    .containsKey(error.code)
            ) {
                attemptCountState.value = ServerErrorCodes.getErrorMessageResIds(error)[error.code]!!
            } else {
                sendUiEvent(UiEvent.Error(error))
            }
        }
        is Success -> {
            sendUiEvent(VerifySuccess)
            analytics.sendEvent(
                Event(
                    "partners_otp_verified", hashMapOf(
                        "otp" to otpInput.state.value,
                        "promo_code" to promo.value.code,
                        "work_email" to workEmail.value,
                        "screen_name" to "work_email_verification"
                    )
                )
            )
        }
    }
    // Runs after either branch, so the spinner ends off and isVerifying ends true whatever the
    // result.
    isLoading.value = false
    isVerifying.value = true
}
