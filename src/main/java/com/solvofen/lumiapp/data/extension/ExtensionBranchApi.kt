package com.solvofen.lumiapp.data.extension

import com.solvofen.lumiapp.common.network.DataResult
import com.solvofen.lumiapp.data.models.Branch

/** The branch of a booking being extended. */
interface ExtensionBranchApi {
    suspend fun getBranchDetails(branchId: Int): DataResult<Branch>
}
