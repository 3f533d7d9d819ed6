package com.solvofen.lumiapp.data.checkout

import com.solvofen.lumiapp.data.models.CheckoutRequest
import com.solvofen.lumiapp.data.models.CheckoutStatusRequest
import com.solvofen.lumiapp.data.models.User

/**
 * Callers get outcomes as result values. CheckoutRemoteDataSource turns thrown exceptions into
 * Failure instead of letting them propagate.
 */
interface CheckoutDataSource {
    suspend fun getPaymentOptions(accessToken: String): DataResult<List<Payment>>
    suspend fun submitDriverInformation(
        header: Map<String, String>,
        accessToken: String,
        driverInfo: User,
    ): UnitResult
    suspend fun checkout(authorization: Map<String, String>,accessToken: String, checkoutRequest: CheckoutRequest): DataResult<PaymentResponse>
    /**
     * Unlike the other calls, this takes no headers or access token.
     */
    suspend fun checkoutStatus(checkoutStatusRequest: CheckoutStatusRequest): DataResult<PaymentIdPaymentAssignedItem>
    suspend fun checkoutForExtension(authorization: Map<String, String>,accessToken: String, checkoutRequest: CheckoutRequest): DataResult<PaymentResponse>
}
