/*
 * Wraps three Lumi API calls for booking extensions: loyalty rewards for a request, the available
 * extension payment methods, and a price breakdown for a request. Each method runs on the IO
 * dispatcher and has the same shape: call the API, convert the response with toDataResult, and
 * return any thrown Exception as a Failure. The methods share no mutable state and can be called
 * in any order.
 */
package com.solvofen.lumiapp.data.extension

import app.network.api.LumiApiService
import com.solvofen.lumiapp.common.network.DataResult
import com.solvofen.lumiapp.common.utils.AppCoroutineDispatchers
import com.solvofen.lumiapp.common.utils.toDataResult
import com.solvofen.lumiapp.data.models.PaymentOption
import com.solvofen.lumiapp.data.models.Reward
import com.solvofen.lumiapp.data.models.extension.ExtensionBreakdownRequest
import com.solvofen.lumiapp.data.models.extension.ExtensionBreakdownResponse
import com.solvofen.lumiapp.data.models.extension.ExtensionLoyaltyProgramRequest
import kotlinx.coroutines.withContext
import com.solvofen.lumiapp.common.network.Failure

class ExtensionSummaryRepositoryImpl(
    private val dispatchers: AppCoroutineDispatchers,
    private val apis: LumiApiService
) : ExtensionApi {

    override suspend fun fetchLoyaltyRewards(
        request: ExtensionLoyaltyProgramRequest
    ): DataResult<List<Reward>> {
        return withContext(dispatchers.io) {
            try {
                // The request goes to the API unchanged, and the reward list comes back wrapped in
                // a DataResult.
                apis.calculateLoyaltyReward(request).toDataResult()
            } catch (e: Exception) {
                Failure(e)
            }
        }
    }

    override suspend fun fetchExtensionPaymentOptions(): DataResult<List<PaymentOption>> {
        return withContext(dispatchers.io) {
            try {
                // This call takes no input, so every call requests the payment method list from
                // the API again.
                apis.getExtensionPaymentMethods().toDataResult()
            } catch (e: Exception) {
                Failure(e)
            }
        }
    }

    override suspend fun fetchExtensionBreakdown(
        request: ExtensionBreakdownRequest
    ): DataResult<ExtensionBreakdownResponse> {
        return withContext(dispatchers.io) {
            try {
                apis.calculateExtensionBreakdown(request).toDataResult()
            } catch (e: Exception) {
                Failure(e)
            }
        }
    }
}
