package com.solvofen.lumiapp.home.partners.verify

import android.content.Context
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.viewModelScope
import com.solvofen.lumiapp.common.analytics.AnalyticsFlows
import com.solvofen.lumiapp.common.base.BaseViewModel
import com.solvofen.lumiapp.common.base.UiEvent
import com.solvofen.lumiapp.common.base.UiResult2
import com.solvofen.lumiapp.common.exts.execute
import com.solvofen.lumiapp.common.ui.UiResult
import com.solvofen.lumiapp.data.models.Promo
import com.solvofen.lumiapp.data.models.WorkEmailOtpToken
import com.solvofen.lumiapp.data.partners.WorkEmailApi
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.launch

class VerifyWorkEmailViewModel(
    context: Context,
    internal val analytics: AnalyticsFlows,
    private val repository: WorkEmailApi,
    private val savedStateHandle: SavedStateHandle
): BaseViewModel<UiEvent, UiResult2>(context) {

    /**
     * Read once, on first use. A missing or null saved-state entry throws NullPointerException at
     * that point, not at construction.
     */
    private val promo: Promo by lazy { savedStateHandle.get<Promo>("promo")!! }
    /**
     * Holds the work email from saved state, under the key the navigation arguments use.
     */
    internal val lazyOtpHandler: String by lazy { savedStateHandle.get<String>("workEmail")!! }

    internal var otpJob: Job? = null

    // State Flows
    internal val otpInputState = MutableStateFlow(value = "")
    internal val countdownState = MutableStateFlow(value = 30)
    /**
     * Empty until generateOtp produces data. The verify action needs data here before it sends
     * anything.
     */
    private val tokenState = MutableStateFlow<UiResult<WorkEmailOtpToken?>>(value = UiResult.Empty)
    internal val isLoadingState = MutableStateFlow(false)
    internal val isVerifyingState = MutableStateFlow(false)
    internal val isResendEnabledState = MutableStateFlow(false)
    internal val attemptCountState =
        MutableStateFlow(value = 0)

    // StateFlows
    val otpInput = otpInputState.asStateFlow()
    val countdown = countdownState.asStateFlow()
    val token = tokenState.asStateFlow()
    val isLoading = isLoadingState.asStateFlow()
    val isVerifying = isVerifyingState.asStateFlow()
    val isResendEnabled = isResendEnabledState.asStateFlow()
    val attemptCount = attemptCountState.asStateFlow()

    internal var otpRequested = false

    // Requests a new OTP and publishes the result into the token state
    internal fun generateOtp() {
        execute(tokenState, { repository.generateOtp(lazyOtpHandler) }, null)
    }

    internal fun verifyOtp(token: WorkEmailOtpToken) {
        viewModelScope.launch {
            // The code sent is read from otpInput inside the coroutine. The call is cancelled
            // together with viewModelScope when the view model is cleared.
            isVerifyingState.value = repository.verifyOtp(token.token, otpInput.value) is com.solvofen.lumiapp.common.network.Failure
        }
    }

    // ViewModel callback
    override fun onCleared() {
        super.onCleared()
        // Does nothing when no job was ever assigned.
        otpJob?.cancel()
    }
}
