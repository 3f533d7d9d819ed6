/*
 * Declares the payment operations a booking screen needs: paying by card, by card details, by
 * reward code or by raw checkout data, with each returning a DataResult<CheckoutResponse>. It also
 * declares how results and errors become PaymentUiEvent states and how analytics Events are built
 * from them. Two default methods work from the other members: pollEnquireStatus combines
 * getCheckoutRepository with getCheckoutRequest().id to follow a pending checkout, and
 * buildExtendConfirmationEvent reads order. Implementations supply everything else.
 */
package com.solvofen.lumiapp.domain.usecase.payments

import com.solvofen.lumiapp.common.analytics.Event
import com.solvofen.lumiapp.common.network.DataResult
import com.solvofen.lumiapp.data.checkout.CheckoutApi
import com.solvofen.lumiapp.data.models.CheckoutResponse
import com.solvofen.lumiapp.data.models.CheckoutStatus
import com.solvofen.lumiapp.data.models.CheckoutStatusResponse
import com.solvofen.lumiapp.data.models.Order
import com.solvofen.lumiapp.data.models.RewardRequest
import com.solvofen.lumiapp.data.models.card.Card
import com.solvofen.lumiapp.home.booking.ui.payment.CardDetailsForm
import com.solvofen.lumiapp.home.booking.ui.payment.PaymentUiEvent
import java.util.Date
import kotlinx.coroutines.delay
import com.solvofen.lumiapp.common.network.Success
import com.solvofen.lumiapp.common.network.Failure

interface PaymentsInteractor {
    val order: Order

    fun toPaymentUiState(data: CheckoutResponse): PaymentUiEvent

    // Re-queries the checkout status every 2 seconds while it is pending, for at most 5 queries.
    suspend fun pollEnquireStatus(): DataResult<CheckoutStatusResponse> {
        // Built once before the loop and returned only when the last allowed query still reports
        // PENDING, so callers get a Failure, not a Success, for a checkout that never settled.
        val pendingFailure = Failure(Exception("status_pending"))
        var retryCount = 5
        while (true) {
            // The counter is decremented before each query: queries one to five leave it at 4, 3,
            // 2, 1 and 0, and the fifth PENDING result hits the check below.
            retryCount--
            when (val result = getCheckoutRepository().fetchCheckoutStatus(getCheckoutRequest().id)) {
                is Failure -> {
                    // A failed status request ends polling at once with that failure; it is not
                    // retried.
                    return result
                }
                is Success -> {
                    when (result.data.status) {
                        CheckoutStatus.SUCCESS -> {
                            return result
                        }
                        CheckoutStatus.PENDING -> {
                            // The wait comes before the retry check, so a fifth PENDING result
                            // still waits 2 seconds before pendingFailure is returned, which makes
                            // 10 seconds of waiting in total.
                            delay(2000L)
                            if (retryCount <= 0) {
                                return pendingFailure
                            }
                        }
                    }
                }
            }
        }
    }

    suspend fun payWithCard(
        headerMap: Map<String, String>,
        card: Card,
        reward: RewardRequest?,
        tokenizedCvv: String
    ): DataResult<CheckoutResponse>

    suspend fun payWithRewardCode(
        checkoutData: Map<String, String>,
        rewardCode: RewardRequest?
    ): DataResult<CheckoutResponse>

    suspend fun payWithCardDetails(
        captchaHeaderParams: Map<String, String>,
        cardDetails: CardDetailsForm.CardDetails,
        isEasyLoadEnabled: Boolean,
        rewardRequest: RewardRequest?
    ): DataResult<CheckoutResponse>

    suspend fun payWithCheckoutData(
        checkoutData: Map<String, String>
    ): DataResult<CheckoutResponse>

    fun getCheckoutRequest(): PaymentServicePayload

    fun getCheckoutRepository(): CheckoutApi

    fun createScreenEvent(): Event

    fun buildCheckoutEvent(
        data: Success<CheckoutResponse>,
        cardDetails: CardDetailsForm.CardDetails,
        isEasyLoadEnabled: Boolean
    ): Event

    fun buildPaymentStatusEvent(
        data: Success<CheckoutStatusResponse>,
        cardDetails: CardDetailsForm.CardDetails,
        isEasyLoadEnabled: Boolean
    ): Event

    fun buildErrorEvent(paymentStatus: Success<*>, cardScheme: String?): Event

    fun buildAnalyticsEvent(paymentStatus: Success<*>, cardScheme: String?): Event

    fun buildFailedEvent(
        data: Failure,
        cardDetails: CardDetailsForm.CardDetails,
        isEasyLoadEnabled: Boolean
    ): Event


    fun buildRetryEvent(
        paymentFailure: Failure,
        cardScheme: String?,
        isCreditCard: Boolean?
    ): Event

    fun buildExtendConfirmationEvent(
        extendHrs: Double?,
        newReturnDate: Date?
    ): Event {
        // The map holds non-null Any values, so missing hours, reservation number or return date
        // are stored as an empty string. The return date is stored as the Date object itself, not
        // as formatted text.
        val params = hashMapOf<String, Any>(
            "screen_name" to "extend_confirmation",
            "paid_amount" to order.bookingPrice.totalPrice.toDouble(),
            "extended_hours" to (extendHrs ?: ""),
            "car_name" to order.carGroup.carNameAnalytics(),
            "car_group" to order.carGroup.code,
            "dropoff_branch_name" to order.dropOffBranch.name.en,
            "reservation_number" to (order.displayId ?: ""),
            "dropoff_date_time" to (newReturnDate ?: "")
        )
        return Event(
            name = "extend_no_charge",
            params = params
        )
    }

    fun toErrorState(
        error: Throwable,
    ): PaymentUiEvent.PaymentError

    fun toStatusState(status: CheckoutStatusResponse): PaymentUiEvent.NavToConfirmation
}
