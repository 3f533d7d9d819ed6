/*
 * Fetches branch data from LumiApiService on the IO dispatcher supplied by
 * AppCoroutineDispatchers. Each call runs inside withContext(dispatchers.io), so callers can
 * invoke it from any thread. A thrown Exception is returned as Failure(e) instead of propagating.
 */
package com.solvofen.lumiapp.data.branch

import android.location.Location
import app.network.api.LumiApiService
import com.solvofen.lumiapp.common.network.DataResult
import com.solvofen.lumiapp.common.utils.AppCoroutineDispatchers
import com.solvofen.lumiapp.common.utils.toDataResult
import com.solvofen.lumiapp.data.models.Branch
import com.solvofen.lumiapp.data.models.BranchDropOff
import com.solvofen.lumiapp.data.models.list.ListResponse
import kotlinx.coroutines.withContext
import com.solvofen.lumiapp.common.network.Failure

class BranchRepositoryImpl(private val dispatchers: AppCoroutineDispatchers,private val apis: LumiApiService) : BranchRepository {
    override suspend fun getBranchDropOffInfo(
        pickupBranchId: Int,
        dropOffBranchId: Int
    ): DataResult<BranchDropOff> = withContext(dispatchers.io) {
        // The try sits inside withContext, so a failure in the network call is caught on the IO
        // dispatcher and returned as a value.
        try {
            apis.getDropOffCharge(pickupBranchId,dropOffBranchId).toDataResult()
        } catch (e: Exception) {
            Failure(e)
        }
    }

    override suspend fun searchBranches(
        query: String,
        location: Location?
    ): DataResult<ListResponse<Branch>> = withContext(dispatchers.io) {
        try {
            // When location is null, both latitude and longitude are sent as null, so the search
            // goes out with the query and no coordinates.
            apis.searchBranches(query,location?.latitude,location?.longitude).toDataResult()
        } catch (e: Exception) {
            Failure(e)
        }
    }

}
