/*
 * Fetches branches from the remote API for a token, optionally near the device's coordinates, and
 * returns the outcome as a DataResult.
 */
package com.solvofen.lumiapp.data.branch

import android.location.Location
import app.network.api.LumiApiService
import com.solvofen.lumiapp.common.network.DataResult
import com.solvofen.lumiapp.common.utils.toDataResult
import com.solvofen.lumiapp.common.network.Failure
import com.solvofen.lumiapp.data.models.Branch
import com.solvofen.lumiapp.data.models.list.ListResponse
import com.solvofen.lumiapp.common.network.Success

class BranchRemoteDataSource(
    private val apis: LumiApiService
) : BranchDataSource {

    override suspend fun searchBranches(
        token: String,
        location: Location?
    ): DataResult<ListResponse<Branch>> {
        return try {
            // A null location passes null latitude and longitude to the API.
            val latitude = location?.latitude
            val longitude = location?.longitude
            apis.searchBranches(token, latitude, longitude).toDataResult()
        } catch (e: Exception) {
            // Any Exception from the call or conversion becomes a Failure.
            Failure(e)
        }
    }
}
