/*
 * Runs a card checkout screen: selections published to cardStateFlow set the pay button's message
 * and choose which CVV input mediator is current. checkoutWithCard needs two values made first,
 * the captcha header map from generateAndProcessCaptcha and the CVV token that
 * generateTokenizedCvvAndProcess gets from the current mediator. checkPaymentStatus polls the
 * outcome afterwards. Every operation toggles the shared loading flag and reports progress as
 * PaymentUiEvent actions, or as error effects. Selection changes only reach the button and
 * mediator once setup has been called.
 */
package com.solvofen.lumiapp.home.booking.ui.payment

import android.content.Context
import androidx.lifecycle.viewModelScope
import app.viewmodel.InputFieldStyleFactory
import com.garvatro.base.model.CardScheme
import com.garvatro.frames.cvvinputfield.CVVComponentApiFactory
import com.garvatro.frames.cvvinputfield.api.CVVComponentApi
import com.garvatro.frames.cvvinputfield.api.CVVComponentMediator
import com.garvatro.frames.cvvinputfield.models.CVVComponentConfig
import com.garvatro.tokenization.model.CVVTokenDetails
import com.lokalise.sdk.LokaliseContextWrapper
import com.solvofen.lumiapp.R
import com.solvofen.lumiapp.common.analytics.AnalyticsFlows
import com.solvofen.lumiapp.common.base.BaseViewModel
import com.solvofen.lumiapp.common.base.ViewEffect
import com.solvofen.lumiapp.common.base.UiResult2 as UiResult
import com.solvofen.lumiapp.common.exts.getString
import com.solvofen.lumiapp.common.network.DataResult
import com.solvofen.lumiapp.config.RemoteConfigsManager
import com.solvofen.lumiapp.config.captcha.CaptchaManager
import com.solvofen.lumiapp.data.models.CheckoutStatus
import com.solvofen.lumiapp.data.models.ConfirmedResponse
import com.solvofen.lumiapp.data.models.RewardRequest
import com.solvofen.lumiapp.data.models.card.Card
import com.solvofen.lumiapp.domain.usecase.payments.PaymentsInteractor
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import com.solvofen.lumiapp.common.network.Failure
import app.network.RecaptchaActionSource
import com.solvofen.lumiapp.common.network.Success
import app.network.TokenHeaderState
import app.payment.SelectionState
import kotlin.coroutines.suspendCoroutine

/**
 * The context goes to BaseViewModel and is also used to create the CVV component API during
 * construction.
 */
abstract class AbstractCheckoutViewModel constructor(
    context: Context,
    val analytics: AnalyticsFlows,
    protected val captchaManager: CaptchaManager,
    protected val paymentsInteractor: PaymentsInteractor,
    val remoteConfigsManager: RemoteConfigsManager
) : BaseViewModel<PaymentUiEvent, ViewEffect>(context) {

    /**
     * Holds the last launched payment so that checkoutWithCard can refuse to start another while
     * it runs; checkPaymentStatus does not consult it.
     */
    private var checkoutJob: Job? = null

    /**
     * Launches a collector that lives as long as viewModelScope and turns every selection change
     * into a button message. For a saved card it also builds a new mediator.
     */
    open fun setup() {
        viewModelScope.launch {
            cardStateFlow.collect { event ->
                when (event) {
                    // The prompt is built without an enabled argument, so the button takes
                    // ButtonState's default for that field.
                    SelectionState.NoSelection -> messageState.value =
                        ButtonState(
                            text = getString(
                                LokaliseContextWrapper.wrap(getContext()).resources,
                                R.string.add_a_saved_card_or_enter_a_new_card_to_pay
                            )
                        )
                    // The label is lowercased and then has its first character capitalised, so
                    // "SMART PAYMENT" becomes "Smart payment". This case enables the button.
                    SelectionState.AutoSelection -> messageState.value = ButtonState(
                        text = getString(
                            LokaliseContextWrapper.wrap(getContext()).resources,
                            R.string.smart_payment
                        ).lowercase()
                            .replaceFirstChar { it.uppercase() },
                        enabled = true
                    )
                    is SelectionState.CardSelected -> {
                        val card = event.selectedCard

                        // A saved card gets a mediator for its own scheme, published through
                        // mediatorState so later tokenization uses it. Its CVV change callback
                        // also feeds onCvvChange.
                        if (card != null) {
                            val config = CVVComponentConfig(
                                card.scheme,
                                { state ->
                                    onCvvChange(state)
                                },
                                inputFieldStyle
                            )

                            mediatorState.value = cvvComponentApi.createComponentMediator(config)

                            // Enabled is not passed here, so it stays at the default until
                            // onCvvChange reports the CVV's validity.
                            messageState.value = ButtonState(
                                text = getString(
                                    LokaliseContextWrapper.wrap(getContext()).resources,
                                    R.string.enter_valid_card_cvv_to_pay
                                )
                            )
                        } else {
                            // A null card stands for a new card, and this case sets the button
                            // enabled straight away.
                            messageState.value = ButtonState(
                                text = getString(
                                    LokaliseContextWrapper.wrap(getContext()).resources,
                                    R.string.enter_card_cvv_to_pay
                                ),
                                enabled = true
                            )
                        }
                    }
                }
            }
        }
    }

    /**
     * One style for every CVV field built here, created on first use, which is the default
     * mediator's construction below.
     */
    private val inputFieldStyle by lazy {
        InputFieldStyleFactory(
            cornerRadius = 18
        ).createStyle()

    }

    /**
     * Shared by all four operations; whichever finishes last decides the final value.
     */
    protected val loadingState = MutableStateFlow(false)
    val loading: StateFlow<Boolean> = loadingState.asStateFlow()

    private val cardState = MutableStateFlow<SelectionState>(SelectionState.NoSelection)
    val cardStateFlow = cardState.asStateFlow()

    /** The selection under the names the checkout screens' view models use. */
    protected val _selectionState get() = cardState
    protected val selectionState get() = cardStateFlow

    /** Selects [card] to pay with; null selects a new card. */
    fun selectCard(card: Card?) {
        // Every call, null included, yields CardSelected; NoSelection and AutoSelection are never
        // set by this method.
        _selectionState.value = SelectionState.CardSelected(card)
    }

    /**
     * Written by the setup collector and by onCvvChange, which copies the current value.
     */
    internal val messageState = MutableStateFlow(ButtonState())
    val messageFlow = messageState.asStateFlow()

    /**
     * Built at construction from the checkout key and environment held in remote config.
     */
    private val cvvComponentApi: CVVComponentApi = CVVComponentApiFactory.create(
        remoteConfigsManager.prodServiceKeys.checkoutKey,
        remoteConfigsManager.prodServiceKeys.checkoutEnvironment,
        context,
    )

    /**
     * Default mediator with an UNKNOWN scheme; it stays current until a saved card is selected.
     */
    protected val cvvComponentMediator: CVVComponentMediator = cvvComponentApi.createComponentMediator(
        CVVComponentConfig(
            CardScheme.UNKNOWN,
            ::onCvvChange,
            inputFieldStyle
        )
    )

    /**
     * Starts with the default mediator and is replaced on each saved-card selection; tokenization
     * reads its value at call time.
     */
    private val mediatorState = MutableStateFlow(cvvComponentMediator)
    val mediatorFlow = mediatorState.asStateFlow()

    fun checkoutWithCard(
        card: Card,
        tokenizedCvv: String,
        captchaHeader: Map<String, String>,
        rewardRequest: RewardRequest?
    ) {
        // Ignore new requests while a checkout is still running
        if (checkoutJob != null && checkoutJob?.isCompleted == false)
            return
        else {
            // Set before launching so the screen shows loading at once.
            loadingState.value = true

            // Runs on the IO dispatcher, so sendAction and the loading updates are called from
            // that dispatcher.
            checkoutJob = viewModelScope.launch(Dispatchers.IO) {
                sendAction(PaymentUiEvent.PaymentProcessing)
                val result = paymentsInteractor.payWithCard(
                    headerMap = captchaHeader,
                    card = card,
                    reward = rewardRequest,
                    tokenizedCvv = tokenizedCvv
                )
                // Sent for every result, ahead of the result-specific action.
                sendAction(PaymentUiEvent.PaymentCompleted)
                when (result) {
                    is Failure -> {
                        // A failure sends a retry analytics event tagged with the card's scheme
                        // name, then maps the throwable to an error state.
                        analytics.sendEvent(
                            paymentsInteractor.buildRetryEvent(
                                paymentFailure = result,
                                cardScheme = card.scheme.name,
                                isCreditCard = true
                            )
                        )
                        sendAction(paymentsInteractor.toErrorState(result.throwable))
                    }
                    is Success -> {
                        if (result.data is ConfirmedResponse) {
                            analytics.sendEvent(
                                paymentsInteractor.buildErrorEvent(
                                    paymentStatus = result,
                                    cardScheme = card.scheme.name
                                )
                            )
                        }
                        sendAction(paymentsInteractor.toPaymentUiState(result.data))
                    }
                }
                loadingState.value = false
            }
        }
    }

    /**
     * selectedCard only feeds the analytics scheme name; a null card gives a null scheme.
     */
    fun checkPaymentStatus(
        selectedCard: Card?
    ) {
        viewModelScope.launch {
            loadingState.value = true

            sendAction(PaymentUiEvent.PaymentProcessing)

            // Unlike checkoutWithCard, this launch keeps the scope's default dispatcher and has no
            // guard against overlapping calls.
            val result = paymentsInteractor.pollEnquireStatus()
            sendAction(PaymentUiEvent.PaymentCompleted)
            when (result) {
                is Failure -> {
                    analytics.sendEvent(
                        paymentsInteractor.buildRetryEvent(
                            paymentFailure = result,
                            cardScheme = selectedCard?.scheme?.name,
                            isCreditCard = true
                        )
                    )
                    sendAction(paymentsInteractor.toErrorState(result.throwable))
                }
                is Success -> {
                    val uiState = when (result.data.status) {
                        // A payment that is still pending is reported as a failure
                        CheckoutStatus.PENDING -> {
                            // A PENDING status becomes an exception whose message is the status
                            // name, "PENDING", so it takes the same retry-event and error-state
                            // path as a network failure.
                            val exception = Exception(result.data.status.name)
                            analytics.sendEvent(
                                paymentsInteractor.buildRetryEvent(
                                    paymentFailure = Failure(exception),
                                    cardScheme = selectedCard?.scheme?.name,
                                    isCreditCard = true
                                )
                            )
                            paymentsInteractor.toErrorState(exception)
                        }
                        CheckoutStatus.SUCCESS -> {
                            analytics.sendEvent(
                                paymentsInteractor.buildAnalyticsEvent(
                                    paymentStatus = result,
                                    cardScheme = selectedCard?.scheme?.name
                                )
                            )
                            // Only SUCCESS reaches a status state; the one action sent after the
                            // when carries either branch's result.
                            paymentsInteractor.toStatusState(result.data)
                        }
                    }
                    sendAction(uiState)
                }
            }

            loadingState.value = false
        }
    }

    fun generateAndProcessCaptcha(
        recaptchaResult: (Map<String, String>) -> Unit
    ) {
        // Loading covers only the token verification; it is cleared before the result is handled.
        viewModelScope.launch {
            loadingState.value = true

            val captchaResult =
                captchaManager.verifyToken(
                    RecaptchaActionSource.Payment,
                    appCheckAllowed = false
                )

            loadingState.value = false

            // The callback and the error effect both run on the main dispatcher.
            withContext(Dispatchers.Main) {
                when (captchaResult) {
                    // Disabled captcha still calls back, with an empty header map, so checkout
                    // proceeds without captcha headers. Failed sends an error effect and never
                    // calls back.
                    TokenHeaderState.Disabled -> recaptchaResult(emptyMap())
                    is TokenHeaderState.Failed -> sendEffect(UiResult.Error(captchaResult.throwable))
                    is TokenHeaderState.Success -> recaptchaResult(captchaResult.tokenHeader)
                }
            }
        }
    }

    fun generateTokenizedCvvAndProcess(onSuccess: (CVVTokenDetails) -> Unit) {
        viewModelScope.launch(Dispatchers.IO) {
            loadingState.value = true

            // suspendCoroutine turns the callback-based createToken into a DataResult.
            // CvvTokenCallback resumes the coroutine, and it uses the current mediator's value
            // when the call is made, meaning the selected card's mediator or the default one.
            val tokenizedCvvResult = suspendCoroutine<DataResult<CVVTokenDetails>> { continuation ->
                mediatorFlow.value.createToken(
                    CvvTokenCallback(continuation)
                )
            }

            loadingState.value = false

            // onSuccess receives the token details only on success; a failure becomes an error
            // effect.
            withContext(Dispatchers.Main) {
                when (tokenizedCvvResult) {
                    is Failure -> sendEffect(UiResult.Error(tokenizedCvvResult.throwable))
                    is Success -> onSuccess(tokenizedCvvResult.data)
                }
            }
        }
    }

    /**
     * A valid CVV sets the "enter card CVV to pay" text and enables the button. An invalid one
     * sets the "enter valid CVV" text and disables it. copy keeps every other ButtonState field.
     */
    fun onCvvChange(isValid: Boolean) {
        val context = LokaliseContextWrapper.wrap(getContext())
        messageState.value = messageFlow.value.copy(
            text = if (isValid)
                getString(context.resources, R.string.enter_card_cvv_to_pay)
            else getString(context.resources, R.string.enter_valid_card_cvv_to_pay),
            enabled = isValid
        )
    }
}
