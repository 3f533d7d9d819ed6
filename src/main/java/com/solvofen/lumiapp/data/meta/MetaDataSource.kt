/*
 * Declares the two suspend reads of shared metadata, rental policies and countries, each returned
 * in a DataResult.
 */
package com.solvofen.lumiapp.data.meta

import com.solvofen.lumiapp.common.network.DataResult
import com.solvofen.lumiapp.data.models.Country
import com.solvofen.lumiapp.data.models.RentalPolicy
import com.solvofen.lumiapp.data.models.list.ListResponse

internal interface MetaDataSource {
    suspend fun getRentalPolicies(): DataResult<List<RentalPolicy>>
    suspend fun loadCountries(): DataResult<ListResponse<Country>>
}
