/*
 * Reads rental policies and countries directly from LumiApiService, converts each response with
 * toDataResult, and catches any exception as a Failure. It does not switch dispatchers itself;
 * MetaRepositoryImpl wraps both calls in dispatchers.io.
 */
package com.solvofen.lumiapp.data.meta

import app.network.api.LumiApiService
import com.solvofen.lumiapp.common.network.DataResult
import com.solvofen.lumiapp.common.utils.toDataResult
import com.solvofen.lumiapp.data.models.Country
import com.solvofen.lumiapp.data.models.RentalPolicy
import com.solvofen.lumiapp.data.models.list.ListResponse
import com.solvofen.lumiapp.common.network.Failure

internal class MetaRemoteDataSource(private val apis: LumiApiService) :
    MetaDataSource {
    override suspend fun getRentalPolicies(): DataResult<List<RentalPolicy>> {
        return try {
            apis.getRentalPolicies()
                .toDataResult()
        } catch (ex: Exception) {
            Failure(ex)
        }
    }

    override suspend fun loadCountries(): DataResult<ListResponse<Country>> {
        return try {
            // Unlike the policies, the countries result stays wrapped in ListResponse.
            apis.getCountries().toDataResult()
        } catch (ex: Exception) {
            Failure(ex)
        }
    }
}
