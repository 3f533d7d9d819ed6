/*
 * Two suspend calls taking no arguments.
 */
package com.solvofen.lumiapp.data.meta

import com.solvofen.lumiapp.common.network.DataResult
import com.solvofen.lumiapp.data.models.Country
import com.solvofen.lumiapp.data.models.RentalPolicy
import com.solvofen.lumiapp.data.models.list.ListResponse

/** Reference data: countries and rental policies. */
interface MetaApi {
    /**
     * Countries come wrapped in a ListResponse, while policies come as a plain list.
     */
    suspend fun fetchCountries(): DataResult<ListResponse<Country>>

    suspend fun fetchRentalPolicies(): DataResult<List<RentalPolicy>>
}
