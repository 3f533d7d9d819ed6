/*
 * Defines two branch lookups: drop-off details for a pickup and drop-off branch pair, and a text
 * search that an optional device location can narrow.
 */
package com.solvofen.lumiapp.data.branch

import android.location.Location
import com.solvofen.lumiapp.common.network.DataResult
import com.solvofen.lumiapp.data.models.Branch
import com.solvofen.lumiapp.data.models.BranchDropOff
import com.solvofen.lumiapp.data.models.list.ListResponse

interface BranchRepository {
    suspend fun getBranchDropOffInfo(pickupBranchId: Int, dropOffBranchId: Int): DataResult<BranchDropOff>
    suspend fun searchBranches(query: String, location: Location?): DataResult<ListResponse<Branch>>
}
