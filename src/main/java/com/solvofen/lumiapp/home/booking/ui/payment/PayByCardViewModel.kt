/*
 * Runs the pay-by-card screen: the card form, the save-card switch, a one-time card payment and a
 * later status check. proceedWithPayment and checkPayment each take a snapshot of the form and
 * raise loadingState. Each sends PaymentProcessing, then PaymentCompleted, around its
 * PaymentsInteractor call, logs an analytics event and then sends the UI event the interactor
 * builds from the result. The switch state lives in mutableLoading. Its isLoading value goes to
 * the payment and to every analytics event as isEasyLoadEnabled, so it must be set before paying.
 */
package com.solvofen.lumiapp.home.booking.ui.payment

import android.content.Context
import androidx.lifecycle.viewModelScope
import com.solvofen.lumiapp.common.network.Success
import com.solvofen.lumiapp.common.network.Failure
import com.solvofen.lumiapp.common.analytics.AnalyticsFlows
import com.solvofen.lumiapp.common.base.UiEvent
import com.solvofen.lumiapp.common.preferences.UserSessionPreferences
import com.solvofen.lumiapp.config.RemoteConfigsManager
import com.solvofen.lumiapp.config.captcha.CaptchaManager
import com.solvofen.lumiapp.data.models.CheckoutStatus
import com.solvofen.lumiapp.data.models.CheckoutStatusResponse
import com.solvofen.lumiapp.data.models.ConfirmedResponse
import com.solvofen.lumiapp.domain.usecase.payments.PaymentsInteractor
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.launch

class PayByCardViewModel(
    context: Context,
    captchaManager: CaptchaManager,
    remoteConfigsManager: RemoteConfigsManager,
    analytics: AnalyticsFlows,
    private val userPreferences: UserSessionPreferences,
    paymentsInteractor: PaymentsInteractor,
    private val paymentScreensArgs: PaymentArgs,
) : AbstractCheckoutViewModel(context, analytics, captchaManager, paymentsInteractor, remoteConfigsManager) {

    // True while the user already has 5 or more saved cards
    val isMaxSavedCardLimitReached: StateFlow<Boolean> by lazy {
        // A null user counts as zero cards. Until the first user value arrives, the value is true,
        // so turning the switch on shows the replace sheet instead of setting the flag.
        userPreferences.observeUser()
            .map { (it?.cards ?: emptyList()).size >= 5 }
            .stateIn(viewModelScope, SharingStarted.Eagerly, initialValue = true)
    }

    /**
     * cardState exposes this same mutable flow. Its value is turned into card details with
     * toCardDetails each time a payment or status check starts.
     */
    private val mutableCardState = MutableStateFlow(CardDetailsForm())
    val cardState = mutableCardState

    /**
     * The last payment launched, kept so proceedWithPayment can ignore taps while it is still
     * running.
     */
    private var paymentJob: Job? = null

    /**
     * Amount and currency are read once from the checkout request at construction. The backing
     * flow is not kept, so this value never changes afterwards.
     */
    val cardDetailsFlow: StateFlow<PaymentButtonState> = MutableStateFlow(
        PaymentButtonState(
            paymentsInteractor.getCheckoutRequest().amount.toString(),
            paymentsInteractor.getCheckoutRequest().currency
        )
    ).asStateFlow()

    val isCaptchaEnabled = remoteConfigsManager.featureFlags.recaptchaEnabled

    internal val mutableLoading = MutableStateFlow(false)
    val isLoading = mutableLoading.asStateFlow()

    fun proceedWithPayment(captchaHeader: Map<String, String>) {

        // The snapshot is taken at the tap, so edits to the form while the request runs do not
        // change this payment or its analytics.
        val cardDetails = cardState.value.toCardDetails()

        // A null or completed job passes, because null != false is true. So the first tap, or a
        // tap after the last payment finished, starts one, and a tap while paymentJob is still
        // active is dropped.
        if (paymentJob?.isCompleted != false) {

            paymentJob = viewModelScope.launch {
                loadingState.value = true

                sendAction(PaymentUiEvent.PaymentProcessing)
                val result = paymentsInteractor.payWithCardDetails(
                    captchaHeaderParams = captchaHeader,
                    cardDetails = cardDetails,
                    isEasyLoadEnabled = isLoading.value,
                    rewardRequest = paymentScreensArgs.rewardRequest,
                )

                // Sent as soon as the call returns, whatever the outcome, before the event for the
                // result.
                sendAction(PaymentUiEvent.PaymentCompleted)

                when (result) {
                    is Success -> {
                        // Only a ConfirmedResponse is logged as a checkout event. Other success
                        // data goes straight to the UI mapping.
                        if(result.data is ConfirmedResponse){
                            analytics.sendEvent(
                                paymentsInteractor.buildCheckoutEvent(
                                    data = result,
                                    cardDetails = cardDetails,
                                    isEasyLoadEnabled = isLoading.value
                                ))
                        }
                        sendAction(paymentsInteractor.toPaymentUiState(data = result.data))
                    }
                    is Failure -> {
                        analytics.sendEvent(
                            paymentsInteractor.buildFailedEvent(
                                data = result,
                                cardDetails = cardDetails,
                                isEasyLoadEnabled = isLoading.value
                            )
                        )
                        sendAction(paymentsInteractor.toErrorState(result.throwable))
                    }
                }
                loadingState.value = false
            }
        }
    }

    /**
     * Fetches the status through pollEnquireStatus and reports it the way proceedWithPayment does.
     * Each call launches its own coroutine.
     */
    fun checkPayment() {
        viewModelScope.launch {

            loadingState.value = true

            val cardDetails = cardState.value.toCardDetails()

            sendAction(PaymentUiEvent.PaymentProcessing)
            val result = paymentsInteractor.pollEnquireStatus()

            sendAction(PaymentUiEvent.PaymentCompleted)

            val uiEvent: PaymentUiEvent = when (result) {
                is Success -> {
                    // A successful result is cast to CheckoutStatusResponse. The when below is an
                    // expression, so its two branches cover every CheckoutStatus.
                    val data = result.data as CheckoutStatusResponse
                    when (data.status) {
                        CheckoutStatus.SUCCESS -> {
                            analytics.sendEvent(
                                paymentsInteractor.buildPaymentStatusEvent(
                                    data = result,
                                    cardDetails = cardDetails,
                                    isEasyLoadEnabled = isLoading.value
                                )
                            )
                            paymentsInteractor.toStatusState(data)
                        }

                        // A status that is still PENDING is reported as a failure. An Exception
                        // whose message is the status name, "PENDING", goes to both the failed
                        // analytics event and the error UI event.
                        CheckoutStatus.PENDING -> {
                            val exception = Exception(data.status.name)
                            analytics.sendEvent(
                                paymentsInteractor.buildFailedEvent(
                                    data = Failure(exception),
                                    cardDetails = cardDetails,
                                    isEasyLoadEnabled = isLoading.value
                                )
                            )
                            paymentsInteractor.toErrorState(exception)
                        }
                    }
                }

                is Failure -> {
                    analytics.sendEvent(
                        paymentsInteractor.buildFailedEvent(
                            data = result,
                            cardDetails = cardDetails,
                            isEasyLoadEnabled = isLoading.value
                        )
                    )
                    paymentsInteractor.toErrorState(result.throwable)
                }
            }
            sendAction(uiEvent)

            loadingState.value = false
        }
    }

    /**
     * The save-card switch of the card screen: its checked state is [isLoading], sent as the
     * payment's save-for-future flag. With the saved-card limit reached, switching it on first asks
     * which saved card to replace.
     */
    fun onVerifyCaptchaToggle(checked: Boolean) {
        // Turning the switch on at the limit leaves the flag unchanged and asks the screen for the
        // replace sheet. Turning it off, or on below the limit, sets the flag directly.
        if (checked && isMaxSavedCardLimitReached.value) {
            sendAction(PaymentUiEvent.ShowReplaceSavedCardSheet)
        } else {
            mutableLoading.value = checked
        }
    }

    /** A saved card was replaced: the card entered here is saved with the payment. */
    fun addCard() {
        // Skips the limit check that onVerifyCaptchaToggle applies.
        mutableLoading.value = true
    }

    /** Runs [action] in this view model's scope. */
    fun runAction(action: suspend () -> Unit) {
        // The coroutine is cancelled when the view model is cleared.
        viewModelScope.launch { action() }
    }
}
