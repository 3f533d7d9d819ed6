package com.solvofen.lumiapp.home.extension.summary

import android.content.Context
import androidx.lifecycle.viewModelScope
import com.solvofen.lumiapp.common.analytics.AnalyticsFlows
import com.solvofen.lumiapp.common.analytics.Event
import com.solvofen.lumiapp.common.ui.UiResult
import com.solvofen.lumiapp.config.RemoteConfigsManager
import com.solvofen.lumiapp.config.captcha.CaptchaManager
import com.solvofen.lumiapp.domain.usecase.extension.GetExtensionSummaryUseCase
import com.solvofen.lumiapp.domain.usecase.payments.PaymentsInteractor
import com.solvofen.lumiapp.home.booking.ui.payment.AbstractCheckoutViewModel
import com.solvofen.lumiapp.home.booking.ui.payment.PaymentArgs
import com.solvofen.lumiapp.home.booking.ui.payment.PaymentUiEvent
import state.ExtensionSummaryState
import com.solvofen.lumiapp.common.network.Success as Data
import com.solvofen.lumiapp.common.network.Failure
import app.payment.SelectionState
import java.util.Date
import com.solvofen.lumiapp.data.models.RewardDetails
import com.solvofen.lumiapp.data.models.card.Card
import com.solvofen.lumiapp.data.models.extension.ExtensionBreakdownResponse
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.launch

/**
 * Checkout screen for a rental extension. Card payments go to the pay-by-card screen, and
 * zero-amount extensions are confirmed here without a payment.
 */
class ExtensionSummaryViewModel(
    context: Context,
    remoteConfigsManager: RemoteConfigsManager,
    captchaManager: CaptchaManager,
    internal val getExtensionSummary: GetExtensionSummaryUseCase,
    analytics: AnalyticsFlows,
    internal val args: PaymentArgs,
    paymentsInteractor: PaymentsInteractor
) : AbstractCheckoutViewModel(
    context,
    analytics,
    captchaManager,
    paymentsInteractor,
    remoteConfigsManager
) {

    internal val mutableState = MutableStateFlow<UiResult<ExtensionSummaryState>>(UiResult.Loading)
    val uiState = mutableState.asStateFlow()

    val extendedDate = MutableStateFlow<Date?>(null)

    fun onPayClicked() {
        val state = uiState.value
        // Taps before the summary has loaded do nothing: no analytics event is sent and there is
        // no navigation.
        val summaryState = state.dataOrNull() ?: return
        val extendDate = extendedDate.value
        val selectedCard = cardStateFlow.value
        val branchName = args.order?.dropOffBranch?.name?.en
        val breakdown = summaryState.breakdown
        val loyaltyDetail = summaryState.loyaltyRedemption
        // "PAY_CHECKOUT" means a card selection with no saved card, and "SAVED_CARD" means a saved
        // card is chosen. Any other selection state is reported as an empty string.
        val paymentMethod = if (selectedCard is SelectionState.CardSelected) {
            if (selectedCard.selectedCard == null) {
                "PAY_CHECKOUT"
            } else {
                "SAVED_CARD"
            }
        } else {
            ""
        }
        analytics.sendEvent(
            Event(
                "extension_pay_tapped",
                hashMapOf(
                    "screen_name" to "extend_confirmation",
                    "dropoff_branch_name" to branchName.orEmpty(),
                    "reservation_number" to breakdown.reservationNo,
                    "extended_date" to (extendDate ?: ""),
                    "due_amount" to breakdown.dueAmount,
                    "payment_method" to paymentMethod,
                    "total_rental_duration" to breakdown.totalBookingDuration,
                    "reward_partner" to loyaltyDetail?.clientConfig?.providerName.orEmpty(),
                    "reward_earned" to (loyaltyDetail != null)
                )
            )
        )
        // Requires args.extensionBreakdown to be set. The analytics event above has already been
        // sent by this point.
        sendEvent(PaymentUiEvent.ExtensionNavToPayByCard(args.extensionBreakdown!!))
    }

    private var zeroPaymentJob: Job? = null
    fun proceedWithZeroPaymentExtension(captchaHeader: Map<String, String>) {
        // True when no job exists yet or the last one has completed. Taps while a checkout is
        // still running are dropped, so only one request is in flight.
        if (zeroPaymentJob?.isCompleted != false) {
            zeroPaymentJob = viewModelScope.launch {
                loadingState.value = true
                sendEvent(PaymentUiEvent.PaymentProcessing)

                val result = paymentsInteractor.payWithCheckoutData(captchaHeader)
                // Sent after both success and failure, so the processing indicator ends before the
                // result is handled.
                sendEvent(PaymentUiEvent.PaymentCompleted)
                when (result) {
                    is Data -> {
                        val extendDate = extendedDate.value
                        // Null when the summary state holds no data.
                        val day = uiState.value.dataOrNull()?.duration?.durationDays
                        analytics.sendEvent(
                            paymentsInteractor.buildExtendConfirmationEvent(
                                day,
                                extendDate
                            )
                        )
                        sendEvent(paymentsInteractor.toPaymentUiState(result.data))
                    }

                    is Failure -> {
                        analytics.sendEvent(
                            paymentsInteractor.buildRetryEvent(
                                result,
                                null,
                                null
                            )
                        )
                        sendEvent(paymentsInteractor.toErrorState(result.throwable))
                    }
                }
                // Loading is cleared only after the success or failure branch has run.
                loadingState.value = false
            }
        }
    }

    /** Payment events go out as the screen's actions. */
    private fun sendEvent(event: PaymentUiEvent) = sendAction(event)

    /** The analytics the summary collector reports the screen's load to. */
    internal val tracker get() = analytics

    /** The card the customer pays with, as the summary's list and pay button set it. */
    internal val cardState get() = _selectionState

    /** The pay button's text and whether it can be tapped. */
    val buttonState get() = messageFlow

    /**
     * Loads the summary of the priced extension (payment options, loyalty points, periods) and
     * starts following the card selection for the pay button.
     */
    fun setup(extensionPriceBreakdown: ExtensionBreakdownResponse, newDropOff: Date, rewardDetails: RewardDetails?) {
        extendedDate.value = newDropOff
        setup()
        viewModelScope.launch { collectSummary(extensionPriceBreakdown, rewardDetails) }
    }

    /** Back to the date selection to change the new drop-off. */
    fun onClickEdit() = sendEvent(PaymentUiEvent.EditExtensionDate)

    /** The breakdown opens and closes within the screen; nothing else follows from it. */
    @Suppress("UNUSED_PARAMETER")
    fun onClickSummary(isExpanded: Boolean) = Unit

    fun onSelectSavedCard(card: Card) {
        cardState.value = SelectionState.CardSelected(card)
    }

    /** A new card: it is entered on the pay-by-card screen. */
    fun onSelectAddCard() {
        cardState.value = SelectionState.CardSelected(null)
    }

    fun onClickAddCard() {
        onSelectAddCard()
        onPayClicked()
    }

    /**
     * Nothing to pay confirms the extension at once; a new card goes on to the pay-by-card screen;
     * a saved card is charged with its tokenized CVV; with no choice made the screen asks for one.
     */
    fun onClickPayNow() {
        val summary = uiState.value.dataOrNull() ?: return
        val selection = cardStateFlow.value
        when {
            summary.paymentOptions.zeroPayment -> generateAndProcessCaptcha(::proceedWithZeroPaymentExtension)
            selection !is SelectionState.CardSelected -> sendEffect(PaymentTypeNotSelected.instance)
            selection.selectedCard == null -> onPayClicked()
            else -> generateAndProcessCaptcha { captchaHeader ->
                generateTokenizedCvvAndProcess { cvv ->
                    checkoutWithCard(selection.selectedCard, cvv.token, captchaHeader, args.rewardRequest)
                }
            }
        }
    }

    /** The card's 3-D Secure page has returned: the payment's outcome is asked for. */
    fun dispatchIntent(intent: ConfirmPayByCreditCardIntent) {
        checkPaymentStatus((cardStateFlow.value as? SelectionState.CardSelected)?.selectedCard)
    }
}
