package com.solvofen.lumiapp.data.fleet

import com.solvofen.lumiapp.common.network.DataResult
import com.solvofen.lumiapp.data.models.CarAddOn
import com.solvofen.lumiapp.data.models.CarGroupBasic
import com.solvofen.lumiapp.data.models.CarGroupsRequest
import com.solvofen.lumiapp.data.models.FetchCarGroupResponse
import com.solvofen.lumiapp.data.models.Insurance
import com.solvofen.lumiapp.data.models.Promo
import com.solvofen.lumiapp.data.models.Quote
import com.solvofen.lumiapp.data.models.list.ListResponse

/**
 * Network calls for fleet data, each returning a DataResult.
 */
interface FleetRemoteSource {
    suspend fun validatePromoCode(code: String?, networkId: String): DataResult<Promo>
    /**
     * Unlike the other calls, this response body may be null.
     */
    suspend fun getCarGroups(request : CarGroupsRequest): DataResult<FetchCarGroupResponse?>
    suspend fun loadInsurances(id: Long, include: String): DataResult<ListResponse<Insurance>>
    suspend fun loadPromotions(countryCodeStr: String?): DataResult<ListResponse<Promo>>
    suspend fun getAddons(addOns: String?): DataResult<ListResponse<CarAddOn>>
    /**
     * The insurance id and both dates are nullable, so a quote can be asked for without them.
     */
    suspend fun loadCarGroupPrice(installationId: String, carGroupID: Long, insuranceID: String?, pickUpDate: String?, dropOffDate: String?): DataResult<Quote>
    suspend fun loadCarGroup(id: Long, include: String): DataResult<CarGroupBasic>
}
