package com.solvofen.lumiapp.data.branch

import android.location.Location
import com.solvofen.lumiapp.common.network.DataResult
import com.solvofen.lumiapp.data.models.Branch
import com.solvofen.lumiapp.data.models.list.ListResponse

/**
 * Remote branch search: branches matching a query, ordered by distance from the location when one
 * is known.
 */
interface BranchDataSource {
    suspend fun searchBranches(token: String, location: Location?): DataResult<ListResponse<Branch>>
}
