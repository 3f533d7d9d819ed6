package com.solvofen.lumiapp.domain.usecase.payments

import android.content.Context
import app.network.Success
import app.network.Failure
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

    override fun getCheckoutRequest(): PaymentServicePayload = payload

    override fun getCheckoutRepository(): CheckoutApi = checkoutRepo

    /**
     * Unlike the booking flow, the extension card and new-card calls do not pass on rewardRequest;
     * only payWithRewardCode sends one.
     */
    override suspend fun payWithCard(encryptedCardData: Map<String, String?>, card: Card, rewardRequest: RewardRequest?, languageCode: String) =
        checkoutRepo.payExtensionWithCard(encryptedCardData, payload.id, card.id, languageCode)

    override suspend fun payWithRewardCode(encryptedCardData: Map<String, String?>, rewardRequest: RewardRequest?) =
        checkoutRepo.payWithReward(encryptedCardData, payload.id, rewardRequest)

    override suspend fun payWithRewardMethod(
        encryptedCardData: Map<String, String?>, cardDetails: CardDetails, useRewardPoints: Boolean, rewardRequest: RewardRequest?
    ) = checkoutRepo.payExtensionWithNewCard(encryptedCardData, context, payload.id, cardDetails, useRewardPoints)

    override suspend fun checkoutWithoutPayment(encryptedCardData: Map<String, String?>) =
        checkoutRepo.confirmWithoutPayment(encryptedCardData, payload.id)

    /**
     * The branches match booking, but confirmations are tagged with the Extension source so the
     * confirmation screen can tell the two flows apart.
     */
    override fun toPaymentUiState(res: CheckoutResponse): PaymentUiEvent = when (res) {
        is ConfirmedResponse -> PaymentUiEvent.NavToConfirmation(res.referenceNo, BookingConfirmationSource.Extension)
        is RedirectResponse -> PaymentUiEvent.NavToRedirection(res.redirectUrl, res.returnUrl)
    }

    /**
     * Precondition: order.referenceNo must be set by the time a status result arrives, or the !!
     * throws NullPointerException. Unlike booking, this confirms under the order's reference, not
     * the payment id.
     */
    override fun toStatusState(res: CheckoutStatusResponse) =
        PaymentUiEvent.NavToConfirmation(referenceNo = order.referenceNo!!, source = BookingConfirmationSource.Extension)

    override fun createScreenEvent() = PaymentEvents.buildPaymentEvent("complete_booking_pay_at_branch", order)

    /**
     * Extension success events report the payload id as bookingId and the payload amount as
     * amount, together with the card provider and reward flag.
     */
    override fun buildCheckoutEvent(res: Success<CheckoutResponse?>, cardDetails: CardDetails, isRewardLumiPay: Boolean) =
        PaymentEvents.extendBookingSuccessEvent(
            order, cardProvider = cardDetails.type.cardName, rewardLumiPay = isRewardLumiPay,
            bookingId = payload.id, amount = payload.amount
        )

    override fun buildAnalyticsEvent(res: Success<*>, cardProvider: String?) =
        PaymentEvents.extendBookingSuccessEvent(
            order, cardProvider = cardProvider, rewardCode = true, bookingId = payload.id, amount = payload.amount
        )

    override fun buildPaymentStatusEvent(res: Success<CheckoutStatusResponse?>, cardDetails: CardDetails, isRewardLumiPay: Boolean) =
        PaymentEvents.extendBookingSuccessEvent(
            order, cardProvider = cardDetails.type.cardName, rewardLumiPay = isRewardLumiPay,
            bookingId = payload.id, amount = payload.amount
        )

    /**
     * Failure events are built from the throwable alone; the card provider and reward flags are
     * not recorded.
     */
    override fun buildFailedEvent(res: Failure, cardDetails: CardDetails, isRewardLumiPay: Boolean) =
        PaymentEvents.extendBookingFailedEvent(res.throwable)

    override fun buildErrorEvent(res: Success<*>, cardProvider: String?) =
        PaymentEvents.extendBookingSuccessEvent(order, cardProvider = cardProvider, rewardCode = true, bookingId = payload.id, amount = payload.amount)

    override fun buildRetryEvent(res: Failure, cardProvider: String?, isRewardPay: Boolean?) =
        PaymentEvents.extendBookingFailedEvent(res.throwable)

    override fun toErrorState(throwable: Throwable) = PaymentUiEvent.PaymentError(throwable)
}
