/*
 * Validates a customer identifier against the Al Fursan reward endpoint. It converts the API
 * response into a DataResult and turns any thrown exception into a Failure, so callers get a value
 * back instead of an exception.
 */
package com.solvofen.lumiapp.data.loyalty

import app.network.api.LumiApiService
import com.solvofen.lumiapp.common.network.DataResult
import com.solvofen.lumiapp.common.utils.AppCoroutineDispatchers
import com.solvofen.lumiapp.common.utils.toDataResult
import com.solvofen.lumiapp.data.models.AlFursanValidationResponse
import kotlinx.coroutines.withContext
import com.solvofen.lumiapp.common.network.Failure

internal class LoyaltyProgramRepositoryImpl(
    private val dispatchers: AppCoroutineDispatchers,
    private val apis: LumiApiService
) : LoyaltyApi {
    /**
     * withContext runs the whole try block on dispatchers.io, whatever dispatcher the caller is
     * using.
     */
    override suspend fun validateAlFursan(customerIdentifier: String): DataResult<AlFursanValidationResponse> = withContext(dispatchers.io) {
        try {
            apis.validateAlFursanReward(customerIdentifier)
                .toDataResult()
        } catch (ex: Exception) {
            Failure(ex)
        }
    }

}
