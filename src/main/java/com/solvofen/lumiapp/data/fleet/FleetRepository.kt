/*
 * Contract for fleet data: it reads the stored search criteria and runs searches, car group
 * lookups, pricing, promo validation and the insurance, promotion and add-on lists. Every method
 * except getSearchCriteria returns a DataResult, so failures come back as values.
 */
package com.solvofen.lumiapp.data.fleet

import com.solvofen.lumiapp.common.network.DataResult
import com.solvofen.lumiapp.data.models.CarGroupDetailed
import com.solvofen.lumiapp.data.models.CarAddOn
import com.solvofen.lumiapp.data.models.CarGroupBasic
import com.solvofen.lumiapp.data.models.CarGroupBundle
import com.solvofen.lumiapp.data.models.Insurance
import com.solvofen.lumiapp.data.models.Promo
import com.solvofen.lumiapp.data.models.list.ListResponse
import com.solvofen.lumiapp.data.models.searchcriteria.SearchCriteria

interface FleetRepository {
    /** The last search, kept on the device; null when none was saved. */
    suspend fun getSearchCriteria(): SearchCriteria?
    suspend fun loadCarGroup(carGroupId: Long, requestId: String): DataResult<CarGroupBasic>
    suspend fun loadInsurances(groupId: Long, requestId: String): DataResult<ListResponse<Insurance>>
    suspend fun loadPromotions(quoteId: String?): DataResult<ListResponse<Promo>>
    suspend fun getAddons(quoteId: String?): DataResult<List<CarAddOn>>
    /**
     * Takes the chosen Insurance object and a Set of CarAddOn, so each add-on is counted once,
     * whereas FleetRemoteSource.loadCarGroupPrice takes ID strings instead.
     */
    suspend fun loadCarGroupPrice(requestId: String, carGroupId: Long, selectedInsurance: Insurance?, selectedAddons: Set<CarAddOn>, promoCode: String?): DataResult<CarGroupDetailed>
    suspend fun validatePromoCode(quoteId: String?, promoCode: String): DataResult<Promo>
    /**
     * Takes SearchCriteria and returns a CarGroupBundle, unlike FleetRemoteSource.getCarGroups,
     * which uses CarGroupsRequest and CarGroupsResponse.
     */
    suspend fun searchCarGroups(searchCriteria: SearchCriteria): DataResult<CarGroupBundle>
}
