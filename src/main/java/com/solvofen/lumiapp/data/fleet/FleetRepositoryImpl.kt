/*
 * Sends fleet, add-on, insurance, promo and pricing requests to a remote source on the IO
 * dispatcher, and stores search criteria in a cache. Each network method wraps its remote call in
 * withContext(dispatchers.io), so callers need not switch threads themselves. searchCarGroups is
 * the one method that reshapes a result: it pairs the response's searchId with the car groups, and
 * that id is the requestId the price, group and insurance calls take. getSearchCriteria reads the
 * cache directly on the caller's dispatcher.
 */
package com.solvofen.lumiapp.data.fleet

import com.solvofen.lumiapp.common.managers.AppCacheManager
import com.solvofen.lumiapp.common.network.DataResult
import com.solvofen.lumiapp.common.utils.AppCoroutineDispatchers
import com.solvofen.lumiapp.data.models.CarAddOn
import com.solvofen.lumiapp.data.models.CarGroupBasic
import com.solvofen.lumiapp.data.models.CarGroupBundle
import com.solvofen.lumiapp.data.models.CarGroupDetailed
import com.solvofen.lumiapp.data.models.Insurance
import com.solvofen.lumiapp.data.models.Promo
import com.solvofen.lumiapp.data.models.list.ListResponse
import com.solvofen.lumiapp.data.models.searchcriteria.SearchCriteria
import com.solvofen.lumiapp.data.models.toCarGroupsRequest
import kotlinx.coroutines.withContext
import com.solvofen.lumiapp.common.network.Success
import com.solvofen.lumiapp.common.network.Failure

class FleetRepositoryImpl(
    val dispatchers: AppCoroutineDispatchers,
    val remoteSource: FleetRemoteSource,
    val cacheManager: AppCacheManager
) : FleetRepository {

    override suspend fun getAddons(quoteId: String?): DataResult<List<CarAddOn>> =
        withContext(dispatchers.io) {
            remoteSource.getAddons(quoteId)
        }

    override suspend fun validatePromoCode(
        quoteId: String?,
        promoCode: String
    ): DataResult<Promo> =
        withContext(dispatchers.io) {
            remoteSource.validatePromoCode(quoteId, promoCode)
        }

    override suspend fun loadCarGroupPrice(
        requestId: String,
        carGroupId: Long,
        insurance: Insurance?,
        addOnIds: Set<CarAddOn>,
        promoCode: String?
    ): DataResult<CarGroupDetailed> =
        withContext(dispatchers.io) {
            // Converts domain objects to the string ids the remote call expects; for add-ons with
            // ids 3 and 7 this gives "3, 7", while an empty set yields null rather than an empty
            // string.
            remoteSource.loadCarGroupPrice(
                requestId,
                carGroupId,
                insuranceId = insurance?.id?.toString(),
                addOnIds = addOnIds
                    .takeIf { it.isNotEmpty() }
                    ?.joinToString { it.id.toString() },
                promoCode
            )
        }

    override suspend fun searchCarGroups(searchCriteria: SearchCriteria): DataResult<CarGroupBundle> =
        withContext(dispatchers.io) {
            val pickupBranch = searchCriteria.pickupBranch
            // Cache the criteria unless the pickup branch offers car delivery
            if (pickupBranch == null || !pickupBranch.carDelivery) {
                // The save is started before the remote request, so eligible criteria are cached
                // whether or not the search succeeds.
                cacheManager.saveDataAsync(searchCriteria)
            }
            val request = searchCriteria.toCarGroupsRequest()
            // The when is exhaustive over Success and Failure; a Failure is passed through
            // unchanged, while a Success is rebuilt as a CarGroupBundle.
            when (val result = remoteSource.getCarGroups(request)) {
                is Success -> Success(
                    data = CarGroupBundle(
                        requestId = result.data.searchId,
                        result.data.data
                    )
                )

                is Failure -> result
            }
        }

    override suspend fun loadCarGroup(carGroupId: Long, requestId: String): DataResult<CarGroupBasic> =
        withContext(dispatchers.io) {
            remoteSource.loadCarGroup(carGroupId, requestId)
        }

    override suspend fun loadInsurances(
        groupId: Long,
        requestId: String
    ): DataResult<ListResponse<Insurance>> =
        withContext(dispatchers.io) {
            remoteSource.loadInsurances(groupId, requestId)
        }

    override suspend fun loadPromotions(quoteId: String?): DataResult<ListResponse<Promo>> =
        withContext(dispatchers.io) {
            remoteSource.loadPromotions(quoteId)
        }

    override suspend fun getSearchCriteria(): SearchCriteria? {
        // The result is nullable, so callers must handle the case where no criteria are stored
        // under this key.
        return cacheManager.loadData<SearchCriteria>("SEARCH_CRITERIA_CACHE_KEY")
    }
}
