package com.solvofen.lumiapp.data.fleet

import com.solvofen.lumiapp.common.network.DataResult
import com.solvofen.lumiapp.data.models.CarAddOn
import com.solvofen.lumiapp.data.models.CarGroupBasic
import com.solvofen.lumiapp.data.models.CarGroupBundle
import com.solvofen.lumiapp.data.models.Insurance
import com.solvofen.lumiapp.data.models.Promo
import com.solvofen.lumiapp.data.models.Quote
import com.solvofen.lumiapp.data.models.list.ListResponse
import com.solvofen.lumiapp.data.models.searchcriteria.SearchCriteria

interface FleetRepository {
    /**
     * Returns SearchCriteria directly rather than a DataResult, so it has no failure value.
     */
    suspend fun getSearchCriteria():SearchCriteria
    suspend fun loadCarGroup(id: Long, include:String):DataResult<CarGroupBasic>
    suspend fun loadInsurances(id: Long, include:String): DataResult<ListResponse<Insurance>>
    suspend fun loadPromotions(countryCodeStr: String?):DataResult<ListResponse<Promo>>
    /**
     * Returns the add-on list itself, possibly null, not the ListResponse wrapper the remote
     * source gives.
     */
    suspend fun getAddons(addOns: String?):DataResult<List<CarAddOn>?>
    /**
     * Takes Insurance and add-on objects rather than ids, and only a drop-off date, unlike the
     * remote loadCarGroupPrice.
     */
    suspend fun loadCarGroupPrice(installationId: String, carGroupID: Long, insurance: Insurance?, addons: Set<CarAddOn>,dropOffDate: String?):DataResult<Quote>
    suspend fun validatePromoCode(promoCode: String?, networkId: String):DataResult<Promo>
    suspend fun searchCarGroups(criteria:SearchCriteria) : DataResult<CarGroupBundle>

}
