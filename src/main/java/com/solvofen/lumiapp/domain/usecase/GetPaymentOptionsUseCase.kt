/*
 * Builds the payment-options state for an order's quote as a flow. It emits Empty, then stops with
 * a Failure if the quote id is missing or the fetch fails. Otherwise it keeps only card and cash
 * options and passes them, with the order's price getters and currency, to the selection builder.
 * It emits the result after the injected mapper adds saved cards.
 */
package com.solvofen.lumiapp.domain.usecase

import com.solvofen.lumiapp.common.ui.UiResult
import com.solvofen.lumiapp.data.checkout.CheckoutApi
import com.solvofen.lumiapp.data.models.Order
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import app.payment.PaymentOptionsState
import com.solvofen.lumiapp.common.network.Success
import com.solvofen.lumiapp.common.network.Failure

class GetPaymentOptionsUseCase @javax.inject.Inject constructor(
    private val checkoutRepository: CheckoutApi,
    private val paymentOptionsMapper: PaymentSelectionUseCase
) {
    operator fun invoke(order: Order): Flow<UiResult<PaymentOptionsState>> = flow {
        emit(UiResult.Empty)

        val quoteId = order.bookingPrice.quoteId
        // A missing quote id ends the flow before any network call, so collectors see Empty and
        // then Failure.
        if (quoteId == null) {
            emit(UiResult.Failure(Throwable("Quote ID cannot be null")))
            return@flow
        }

        val paymentOptions = when (val result = checkoutRepository.fetchPaymentOptions(quoteId)) {
            is Failure -> {
                emit(UiResult.Failure(result.throwable))
                return@flow
            }
            is Success -> result.data
        }

        val paymentOptionState = paymentOptions
            .filter {
                it.isCard() || it.isCash()
            }.let { filteredPaymentOptions ->
                PaymentSelectionUseCase.buildPaymentSelection(
                    ArrayList(filteredPaymentOptions),
                    order.bookingPrice::getOnlinePromoFinalPrice,
                    order.bookingPrice::getPromoOnlineSaving,
                    order.bookingPrice::getAllPromoFinalPrice,
                    order.currency,
                    false
                )
            }

        emit(UiResult.Success(paymentOptionsMapper.withSavedCards(paymentOptionState)))
    }
}
