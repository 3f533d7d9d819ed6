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
import extension.ExtensionSummaryState
import network.Data
import network.Failure
import app.payment.SelectionState
import java.util.Date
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
    internal val analytics: AnalyticsFlows,
    internal val args: PaymentArgs,
    private val paymentsInteractor: PaymentsInteractor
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
                    "reward_partner" to loyaltyDetail?.rewardDetails?.providerName.orEmpty(),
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

                val result = paymentsInteractor.checkoutWithoutPayment(captchaHeader)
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
}
