package com.solvofen.lumiapp.data.fleet

import com.solvofen.lumiapp.common.network.Failure
import app.network.api.LumiApiService
import com.solvofen.lumiapp.common.network.DataResult
import com.solvofen.lumiapp.common.utils.toDataResult
import com.solvofen.lumiapp.data.models.CarAddOn
import com.solvofen.lumiapp.data.models.CarGroupBasic
import com.solvofen.lumiapp.data.models.CarGroupsRequest
import com.solvofen.lumiapp.data.models.FetchCarGroupResponse
import com.solvofen.lumiapp.data.models.Insurance
import com.solvofen.lumiapp.data.models.Promo
import com.solvofen.lumiapp.data.models.Quote
import com.solvofen.lumiapp.data.models.list.ListResponse

/**
 * Every method forwards its arguments unchanged to LumiApiService. Any Exception thrown by the
 * call or by toDataResult becomes a Failure, so callers handle errors only through DataResult.
 */
class FleetRemoteDataSource(private val apis: LumiApiService) : FleetRemoteSource {

    override suspend fun validatePromoCode(code: String?, networkId: String): DataResult<Promo> {
        return try {
            apis.validatePromotion(code, networkId).toDataResult()
        } catch (ex: Exception) {
            Failure(ex)
        }
    }

    /**
     * Calls the car group prices endpoint, sending all search criteria in one request object.
     */
    override suspend fun getCarGroups(request : CarGroupsRequest): DataResult<FetchCarGroupResponse?> {
        return try {
            apis.getCarGroupPrices(request).toDataResult()
        } catch (ex: Exception) {
            Failure(ex)
        }
    }

    /**
     * The include value goes to the API as given, with no check here.
     */
    override suspend fun loadInsurances(id: Long, include: String): DataResult<ListResponse<Insurance>> {
        return try {
            apis.getInsurance(id, include).toDataResult()
        } catch (ex: Exception) {
            Failure(ex)
        }
    }

    override suspend fun loadPromotions(countryCodeStr: String?): DataResult<ListResponse<Promo>> {
        return try {
            apis.getActivePromotion(countryCodeStr).toDataResult()
        } catch (ex: Exception) {
            Failure(ex)
        }
    }

    override suspend fun getAddons(addOns: String?): DataResult<ListResponse<CarAddOn>> {
        return try {
            apis.getAddOns(addOns).toDataResult()
        } catch (ex: Exception) {
            Failure(ex)
        }
    }

    /**
     * Arguments keep their order. A null insuranceID or date is sent through as null.
     */
    override suspend fun loadCarGroupPrice(installationId: String, carGroupID: Long, insuranceID: String?, pickUpDate: String?, dropOffDate: String?): DataResult<Quote> {
        return try {
            apis.getCarGroupQuote(installationId, carGroupID, insuranceID, pickUpDate, dropOffDate).toDataResult()
        } catch (ex: Exception) {
            Failure(ex)
        }
    }

    override suspend fun loadCarGroup(id: Long, include: String): DataResult<CarGroupBasic> {
        return try {
            apis.getCarGroupDetails(id, include).toDataResult()
        } catch (ex: Exception) {
            Failure(ex)
        }
    }
}
