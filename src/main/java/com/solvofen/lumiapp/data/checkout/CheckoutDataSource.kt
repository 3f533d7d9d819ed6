package com.solvofen.lumiapp.data.checkout

import com.google.gson.JsonObject
import com.solvofen.lumiapp.common.network.DataResult
import com.solvofen.lumiapp.data.models.CheckoutRequest
import com.solvofen.lumiapp.data.models.CheckoutStatusRequest
import com.solvofen.lumiapp.data.models.CheckoutStatusResponse
import com.solvofen.lumiapp.data.models.PaymentOption
import com.solvofen.lumiapp.data.models.User

/**
 * The booking service's checkout calls for a quote (or an extension): payment options, the
 * driver, the payment and its status. Payment answers are raw JSON: a confirmation or a redirect.
 */
interface CheckoutDataSource {
    suspend fun getPaymentOptions(accessToken: String): DataResult<List<PaymentOption>>
    suspend fun submitDriverInformation(
        header: Map<String, String>,
        accessToken: String,
        driverInfo: User,
    ): DataResult<Unit>
    suspend fun checkout(authorization: Map<String, String>,accessToken: String, checkoutRequest: CheckoutRequest): DataResult<JsonObject>
    suspend fun checkoutStatus(checkoutStatusRequest: CheckoutStatusRequest): DataResult<CheckoutStatusResponse>
    suspend fun checkoutForExtension(authorization: Map<String, String>,accessToken: String, checkoutRequest: CheckoutRequest): DataResult<JsonObject>
}
