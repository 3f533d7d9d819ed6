/*
 * Fetches one branch's details from the Lumi API and returns them as a DataResult, with any
 * Exception thrown during the call returned as a Failure instead of propagating.
 */
package com.solvofen.lumiapp.data.extension

import app.network.api.LumiApiService
import com.solvofen.lumiapp.common.network.DataResult
import com.solvofen.lumiapp.common.utils.AppCoroutineDispatchers
import com.solvofen.lumiapp.common.utils.toDataResult
import com.solvofen.lumiapp.data.models.Branch
import kotlinx.coroutines.withContext
import com.solvofen.lumiapp.common.network.Failure

class ExtendBookingRepositoryImpl(
    private val dispatchers: AppCoroutineDispatchers,
    private val apis: LumiApiService
) : ExtensionBranchApi {

    override suspend fun getBranchDetails(branchId: Int): DataResult<Branch> {
        // Switching to the IO dispatcher lets a caller on the main thread suspend while the
        // request runs, without blocking that thread.
        return withContext(dispatchers.io) {
            try {
                apis.getBranch(branchId).toDataResult()
            } catch (e: Exception) {
                Failure(e)
            }
        }
    }
}
