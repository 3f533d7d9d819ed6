/*
 * Contract for the fleet network calls: car group search, details and quotes, insurances,
 * promotions, add-ons and promo code checks. Every method suspends and returns a DataResult, so an
 * implementation can report failure as a value instead of throwing.
 */
package com.solvofen.lumiapp.data.fleet

import com.solvofen.lumiapp.common.network.DataResult
import com.solvofen.lumiapp.data.models.CarGroupDetailed
import com.solvofen.lumiapp.data.models.list.CarGroupsResponse
import com.solvofen.lumiapp.data.models.CarAddOn
import com.solvofen.lumiapp.data.models.CarGroupBasic
import com.solvofen.lumiapp.data.models.CarGroupsRequest
import com.solvofen.lumiapp.data.models.Insurance
import com.solvofen.lumiapp.data.models.Promo
import com.solvofen.lumiapp.data.models.list.ListResponse

interface FleetRemoteSource {
    suspend fun validatePromoCode(quoteId: String?, code: String): DataResult<Promo>
    suspend fun getCarGroups(request : CarGroupsRequest): DataResult<CarGroupsResponse>
    suspend fun loadInsurances(groupId: Long, requestId: String): DataResult<ListResponse<Insurance>>
    suspend fun loadPromotions(quoteId: String?): DataResult<ListResponse<Promo>>
    suspend fun getAddons(quoteId: String?): DataResult<List<CarAddOn>>
    /**
     * Insurance and add-ons arrive here as plain ID strings, unlike FleetRepository's version,
     * which takes the selected objects, and the nullable arguments may be passed as null.
     */
    suspend fun loadCarGroupPrice(requestId: String, carGroupId: Long, insuranceId: String?, addOnIds: String?, promoCode: String?): DataResult<CarGroupDetailed>
    suspend fun loadCarGroup(carGroupId: Long, requestId: String): DataResult<CarGroupBasic>
}
