/*
 * Runs the checkout step for a new booking. Each payment method sends the encrypted card data and
 * `payload.id` to one `CheckoutApi` call and returns that call's result unchanged. The mapping
 * methods then turn a checkout result into a navigation or error `PaymentUiEvent`, or into an
 * analytics event built from `order`. The payload, repository, order and context are fixed at
 * construction, and no method changes them. Confirmations are always tagged with
 * `BookingConfirmationSource.Booking`.
 */
package com.solvofen.lumiapp.domain.usecase.payments

import android.content.Context
import com.solvofen.lumiapp.common.network.Success
import com.solvofen.lumiapp.common.network.Failure
import com.solvofen.lumiapp.common.analytics.PaymentEvents
import com.solvofen.lumiapp.data.checkout.CheckoutApi
import com.solvofen.lumiapp.data.models.CheckoutResponse
import com.solvofen.lumiapp.data.models.CheckoutStatusResponse
import com.solvofen.lumiapp.data.models.ConfirmedResponse
import com.solvofen.lumiapp.data.models.Order
import com.solvofen.lumiapp.data.models.RedirectResponse
import com.solvofen.lumiapp.data.models.RewardRequest
import com.solvofen.lumiapp.data.models.card.Card
import com.solvofen.lumiapp.home.booking.ui.BookingConfirmationSource
import com.solvofen.lumiapp.home.booking.ui.payment.CardDetailsForm.CardDetails
import com.solvofen.lumiapp.home.booking.ui.payment.PaymentUiEvent

/**
 * The implementation for the checkout process during booking.
 */
internal class BookingPaymentsInteractor(
    private val payload: PaymentServicePayload, private val checkoutRepo: CheckoutApi, override val order: Order,
    private val context: Context,
) : PaymentsInteractor {

    /**
     * Returns the payload given at construction, so callers see the same id and amount that the
     * payment calls use.
     */
    override fun getCheckoutRequest(): PaymentServicePayload = payload

    override fun getCheckoutRepository(): CheckoutApi = checkoutRepo

    /**
     * Saved-card path: `card.id` goes to the repository as the stored-card token, together with
     * the optional reward request and the language code.
     */
    override suspend fun payWithCard(encryptedCardData: Map<String, String>, card: Card, rewardRequest: RewardRequest?, languageCode: String) =
        checkoutRepo.payWithRewardAndToken(encryptedCardData, payload.id, rewardRequest, card.id, languageCode)

    override suspend fun payWithRewardCode(encryptedCardData: Map<String, String>, rewardRequest: RewardRequest?) =
        checkoutRepo.payWithReward(encryptedCardData, payload.id, rewardRequest)

    /**
     * Both the reward request and the `useRewardPoints` flag are forwarded. The context is passed
     * to the repository along with the entered card details.
     */
    override suspend fun payWithCardDetails(
        encryptedCardData: Map<String, String>, cardDetails: CardDetails, useRewardPoints: Boolean, rewardRequest: RewardRequest?
    ) = checkoutRepo.payWithCardAndReward(encryptedCardData, context, payload.id, cardDetails, rewardRequest, useRewardPoints)

    override suspend fun payWithCheckoutData(encryptedCardData: Map<String, String>) =
        checkoutRepo.confirmCheckout(encryptedCardData, payload.id)

    /**
     * A confirmed response navigates with the server's reference number. A redirect carries the
     * redirect and return URLs for an external step. Any other `CheckoutResponse` subtype throws
     * `IllegalStateException` through `error()`, so a new subtype must get its own branch here.
     */
    override fun toPaymentUiState(res: CheckoutResponse): PaymentUiEvent = when (res) {
        is ConfirmedResponse -> PaymentUiEvent.NavToConfirmation(res.referenceNo, BookingConfirmationSource.Booking)
        is RedirectResponse -> PaymentUiEvent.NavToRedirection(res.redirectUrl, res.returnUrl)
        else -> error("unknown checkout response $res")
    }

    /**
     * The status response is not read. The confirmation screen receives `payload.id` as its
     * reference rather than a number returned by the server.
     */
    override fun toStatusState(res: CheckoutStatusResponse) =
        PaymentUiEvent.NavToConfirmation(payload.id, BookingConfirmationSource.Booking)

    /**
     * The screen event has no card information: saved card, saved-card selection and card type are
     * all passed as null.
     */
    override fun createScreenEvent() = PaymentEvents.buildPaymentEvent("complete_booking_pay_at_branch", order, null, null, null)

    /**
     * `isRewardLumiPay` is reported as `savedCard` and `savedCardSelected` is left null. The card
     * type comes from the entered card's type name.
     */
    override fun buildCheckoutEvent(res: Success<CheckoutResponse>, cardDetails: CardDetails, isRewardLumiPay: Boolean) = PaymentEvents.buildPaymentEvent(
        "payment_successful", order, savedCard = isRewardLumiPay, savedCardSelected = null, cardType = cardDetails.type.cardName
    )

    /**
     * Saved-card variant: `savedCardSelected` is true and `savedCard` is null. The card type is
     * the provider string, which may itself be null.
     */
    override fun buildAnalyticsEvent(res: Success<*>, cardProvider: String?) =
        PaymentEvents.buildPaymentEvent("payment_successful", order, savedCard = null, savedCardSelected = true, cardType = cardProvider)

    override fun buildPaymentStatusEvent(res: Success<CheckoutStatusResponse>, cardDetails: CardDetails, isRewardLumiPay: Boolean) =
        PaymentEvents.buildPaymentEvent(
            "payment_successful", order, savedCard = isRewardLumiPay, savedCardSelected = null, cardType = cardDetails.type.cardName
        )

    override fun buildFailedEvent(res: Failure, cardDetails: CardDetails, isRewardLumiPay: Boolean) =
        PaymentEvents.buildPaymentEvent("payment_failed", order, savedCard = isRewardLumiPay, savedCardSelected = null, cardType = cardDetails.type.cardName)
            .apply {
                // `params` is nullable, so the failure reason is added only when the built event
                // has a params map. Otherwise it is dropped without error.
                params?.put("failure_reason", PaymentEvents.errorMessage(res.throwable))
            }

    override fun buildErrorEvent(res: Success<*>, cardProvider: String?) =
        PaymentEvents.buildPaymentEvent("payment_successful", order, savedCard = null, savedCardSelected = true, cardType = cardProvider)

    /**
     * The nullable `isRewardPay` goes into `savedCardSelected`. The failure reason is attached the
     * same way as in `buildFailedEvent`.
     */
    override fun buildRetryEvent(res: Failure, cardProvider: String?, isRewardPay: Boolean?) =
        PaymentEvents.buildPaymentEvent("payment_failed", order, savedCard = null, savedCardSelected = isRewardPay, cardType = cardProvider).apply {
            params?.put("failure_reason", PaymentEvents.errorMessage(res.throwable))
        }

    /**
     * The throwable is wrapped as is, with no mapping by error type.
     */
    override fun toErrorState(throwable: Throwable) = PaymentUiEvent.PaymentError(throwable)
}
