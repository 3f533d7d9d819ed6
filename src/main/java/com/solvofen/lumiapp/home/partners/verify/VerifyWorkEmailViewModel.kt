package com.solvofen.lumiapp.home.partners.verify

import android.content.Context
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.viewModelScope
import com.solvofen.lumiapp.common.analytics.AnalyticsFlows
import com.solvofen.lumiapp.common.base.BaseViewModel
import com.solvofen.lumiapp.common.base.UiEvent
import com.solvofen.lumiapp.common.base.UiResult2
import com.solvofen.lumiapp.common.base.ViewEffect
import com.solvofen.lumiapp.R
import com.solvofen.lumiapp.common.network.Failure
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
): BaseViewModel<UiEvent, ViewEffect>(context) {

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
            val result = repository.verifyOtp(token.token, otpInput.value)
            isVerifyingState.value = result is Failure
            // A wrong code is shown under the field; a right one opens the apply-promo screen.
            if (result is Failure) attemptCountState.value = R.string.work_email_wrong_code else sendEffect(VerifySuccess.INSTANCE)
        }
    }

    /** The screen opened: no code typed yet, and the resend countdown starts. */
    fun init() {
        otpInputState.value = ""
        attemptCountState.value = 0
        otpJob?.cancel()
        otpJob = viewModelScope.launch { runResendTimer() }
    }

    /** Keeps the typed digits (at most [OTP_LENGTH]); the verify button waits for a whole code. */
    fun onOtpTextChange(text: String) {
        val code = text.filter(Char::isDigit).take(OTP_LENGTH)
        otpInputState.value = code
        isResendEnabledState.value = code.length == OTP_LENGTH
        attemptCountState.value = 0
    }

    fun onAction(action: VerificationAction) = VerifyWorkEmailEventHandler(this)(action)

    /** The field took the focus after a wrong code: the request to open the keyboard is done. */
    fun onOpenKeyboardAck() {
        isVerifyingState.value = false
    }

    // ViewModel callback
    override fun onCleared() {
        super.onCleared()
        // Does nothing when no job was ever assigned.
        otpJob?.cancel()
    }
}

/** Digits in a work e-mail code. */
private const val OTP_LENGTH = 6
