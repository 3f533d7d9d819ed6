/*
 * Three suspend calls, each wrapping its answer in a DataResult. Only the payment-options call
 * sends no request object.
 */
package com.solvofen.lumiapp.data.extension

import com.solvofen.lumiapp.common.network.DataResult
import com.solvofen.lumiapp.data.models.PaymentOption
import com.solvofen.lumiapp.data.models.Reward
import com.solvofen.lumiapp.data.models.extension.ExtensionBreakdownRequest
import com.solvofen.lumiapp.data.models.extension.ExtensionBreakdownResponse
import com.solvofen.lumiapp.data.models.extension.ExtensionLoyaltyProgramRequest

/** Extension pricing, its payment options and the loyalty rewards it earns. */
interface ExtensionApi {
    suspend fun fetchExtensionBreakdown(request: ExtensionBreakdownRequest): DataResult<ExtensionBreakdownResponse>

    suspend fun fetchExtensionPaymentOptions(): DataResult<List<PaymentOption>>

    /**
     * The rewards come back as a plain list, not a ListResponse.
     */
    suspend fun fetchLoyaltyRewards(request: ExtensionLoyaltyProgramRequest): DataResult<List<Reward>>
}
