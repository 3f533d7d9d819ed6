/*
 * Serves rental policies and countries by forwarding each call to the injected MetaDataSource
 * inside withContext(dispatchers.io), so the source's network work runs on the IO dispatcher.
 * Results, Failures included, pass back unchanged, and the repository adds no caching or mapping.
 */
package com.solvofen.lumiapp.data.meta

import com.solvofen.lumiapp.common.network.DataResult
import com.solvofen.lumiapp.common.utils.AppCoroutineDispatchers
import com.solvofen.lumiapp.config.RemoteConfigsManager
import com.solvofen.lumiapp.data.models.Country
import com.solvofen.lumiapp.data.models.RentalPolicy
import com.solvofen.lumiapp.data.models.list.ListResponse
import kotlinx.coroutines.withContext

internal class MetaRepositoryImpl(
    private val dispatchers: AppCoroutineDispatchers,
    private val remoteSource: MetaDataSource,
    remoteConfigsManager: RemoteConfigsManager
) : MetaApi {

    override suspend fun fetchRentalPolicies(): DataResult<List<RentalPolicy>> {
        return withContext(dispatchers.io) {
            remoteSource.getRentalPolicies()
        }
    }

    override suspend fun fetchCountries(): DataResult<ListResponse<Country>> {
        return withContext(dispatchers.io) {
            remoteSource.loadCountries()
        }
    }
}
