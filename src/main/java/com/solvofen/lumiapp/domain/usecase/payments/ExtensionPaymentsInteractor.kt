/*
 * Runs the checkout step for extending an existing booking. It fulfils the same interactor
 * contract as the booking flow, with `payload.id` sent to `CheckoutApi` as the extension's id.
 * Confirmations are tagged with `BookingConfirmationSource.Extension`. Analytics use the
 * extension-specific builders, which carry `payload.id` and `payload.amount` instead of the
 * generic payment event. The constructor arguments are held unchanged and shared by all methods.
 * The status confirmation depends on `order.referenceNo` being set.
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
 * The implementation for the checkout process during booking extension.
 */
internal class ExtensionPaymentsInteractor(
    private val payload: PaymentServicePayload, private val checkoutRepo: CheckoutApi, override val order: Order,
    private val context: Context,
) : PaymentsInteractor {

    /**
     * Returns the same payload that the payment calls read their id from.
     */
    override fun getCheckoutRequest(): PaymentServicePayload = payload

    override fun getCheckoutRepository(): CheckoutApi = checkoutRepo

    /**
     * Saved-card payment goes through `submitCheckout` with only the payload id, the card id and
     * the language code. No reward request is sent on this path.
     */
    override suspend fun payWithCard(encryptedCardData: Map<String, String>, card: Card, rewardRequest: RewardRequest?, languageCode: String) =
        checkoutRepo.submitCheckout(encryptedCardData, payload.id, card.id, languageCode)

    override suspend fun payWithRewardCode(encryptedCardData: Map<String, String>, rewardRequest: RewardRequest?) =
        checkoutRepo.payWithReward(encryptedCardData, payload.id, rewardRequest)

    /**
     * Uses the repository's `payWithCard`, which takes the `useRewardPoints` flag but not the
     * reward request.
     */
    override suspend fun payWithCardDetails(
        encryptedCardData: Map<String, String>, cardDetails: CardDetails, useRewardPoints: Boolean, rewardRequest: RewardRequest?
    ) = checkoutRepo.payWithCard(encryptedCardData, context, payload.id, cardDetails, useRewardPoints)

    override suspend fun payWithCheckoutData(encryptedCardData: Map<String, String>) =
        checkoutRepo.confirmCheckout(encryptedCardData, payload.id)

    /**
     * Same mapping as the booking flow except for the source tag. Any unrecognised response
     * subtype throws `IllegalStateException`.
     */
    override fun toPaymentUiState(res: CheckoutResponse): PaymentUiEvent = when (res) {
        is ConfirmedResponse -> PaymentUiEvent.NavToConfirmation(res.referenceNo, BookingConfirmationSource.Extension)
        is RedirectResponse -> PaymentUiEvent.NavToRedirection(res.redirectUrl, res.returnUrl)
        else -> error("unknown checkout response $res")
    }

    /**
     * The reference comes from the order, not from the status response. The `!!` throws
     * `NullPointerException` if the order has no reference number.
     */
    override fun toStatusState(res: CheckoutStatusResponse) =
        PaymentUiEvent.NavToConfirmation(referenceNo = order.referenceNo!!, navigationSource = BookingConfirmationSource.Extension)

    override fun createScreenEvent() = PaymentEvents.buildPaymentEvent("complete_booking_pay_at_branch", order, null, null, null)

    /**
     * `payload.id` is reported as the extension id and `payload.amount` as the total price.
     * `isRewardLumiPay` maps to `savedCard`.
     */
    override fun buildCheckoutEvent(res: Success<CheckoutResponse>, cardDetails: CardDetails, isRewardLumiPay: Boolean) =
        PaymentEvents.extendBookingSuccessEvent(
            order, cardType = cardDetails.type.cardName, savedCard = isRewardLumiPay,
            extensionId = payload.id, totalPrice = payload.amount, savedCardSelected = null
        )

    /**
     * Saved-card variant: `savedCardSelected` is true, `savedCard` is null, and the card type is
     * the provider string, which may be null.
     */
    override fun buildAnalyticsEvent(res: Success<*>, cardProvider: String?) =
        PaymentEvents.extendBookingSuccessEvent(
            order, cardType = cardProvider, savedCardSelected = true, extensionId = payload.id, totalPrice = payload.amount, savedCard = null
        )

    override fun buildPaymentStatusEvent(res: Success<CheckoutStatusResponse>, cardDetails: CardDetails, isRewardLumiPay: Boolean) =
        PaymentEvents.extendBookingSuccessEvent(
            order, cardType = cardDetails.type.cardName, savedCard = isRewardLumiPay,
            extensionId = payload.id, totalPrice = payload.amount, savedCardSelected = null
        )

    /**
     * The failure event is built from the throwable alone. The order, card details and reward flag
     * are not passed to the builder.
     */
    override fun buildFailedEvent(res: Failure, cardDetails: CardDetails, isRewardLumiPay: Boolean) =
        PaymentEvents.extendBookingFailedEvent(res.throwable)

    override fun buildErrorEvent(res: Success<*>, cardProvider: String?) =
        PaymentEvents.extendBookingSuccessEvent(order, cardType = cardProvider, savedCardSelected = true, extensionId = payload.id, totalPrice = payload.amount, savedCard = null)

    /**
     * Retries report failure through the same throwable-only builder as `buildFailedEvent`, so the
     * provider and reward flag are not recorded.
     */
    override fun buildRetryEvent(res: Failure, cardProvider: String?, isRewardPay: Boolean?) =
        PaymentEvents.extendBookingFailedEvent(res.throwable)

    /**
     * The throwable is wrapped unchanged, the same as in the booking flow.
     */
    override fun toErrorState(throwable: Throwable) = PaymentUiEvent.PaymentError(throwable)
}
