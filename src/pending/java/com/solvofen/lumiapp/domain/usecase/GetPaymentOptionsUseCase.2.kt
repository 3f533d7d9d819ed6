/*
 * Returns a cold flow that, when collected, loads an order's payment options and emits them
 * unchanged as one success, or the error as one failure.
 */
package com.solvofen.lumiapp.domain.usecase

import com.solvofen.lumiapp.data.checkout.CheckoutApi
import com.solvofen.lumiapp.data.models.Order
import javax.inject.Inject
import kotlinx.coroutines.flow.flow

class GetPaymentOptionsUseCase @Inject constructor(
    private val checkoutRepository: CheckoutApi,
    private val paymentOptionsMapper: PaymentSelectionUseCase
) {
    operator fun invoke(order: Order) = flow {
        checkoutRepository.getPaymentOptions(order)
            .onSuccess { options ->
                emit(DomainResult.success(options))
            }
            .onFailure {
                emit(DomainResult.failure(it))
            }
    }
}
