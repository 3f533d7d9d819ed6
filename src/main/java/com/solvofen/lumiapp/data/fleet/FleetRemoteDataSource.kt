/*
 * Implements the fleet remote source by forwarding each request to the API service and converting
 * the response with toDataResult. All seven methods follow the same pattern: one API call inside
 * try, with any Exception from the call or the conversion returned as a Failure, so callers branch
 * on the DataResult instead of catching. The class keeps no state besides the API service, so its
 * methods can be called in any order. The quote, request and car group IDs that connect the calls
 * are supplied by the callers.
 */
package com.solvofen.lumiapp.data.fleet

import com.solvofen.lumiapp.common.network.Failure
import app.network.api.LumiApiService
import com.solvofen.lumiapp.common.network.DataResult
import com.solvofen.lumiapp.common.utils.toDataResult
import com.solvofen.lumiapp.data.models.CarAddOn
import com.solvofen.lumiapp.data.models.CarGroupBasic
import com.solvofen.lumiapp.data.models.CarGroupsRequest
import com.solvofen.lumiapp.data.models.list.CarGroupsResponse
import com.solvofen.lumiapp.data.models.Insurance
import com.solvofen.lumiapp.data.models.Promo
import com.solvofen.lumiapp.data.models.CarGroupDetailed
import com.solvofen.lumiapp.data.models.list.ListResponse

class FleetRemoteDataSource(private val apis: LumiApiService) : FleetRemoteSource {

    /**
     * A null quoteId is passed straight to the API, and this class does no checking of the code or
     * the ID itself.
     */
    override suspend fun validatePromoCode(quoteId: String?, code: String): DataResult<Promo> {
        return try {
            apis.validatePromotion(quoteId, code).toDataResult()
        } catch (ex: Exception) {
            Failure(ex)
        }
    }

    override suspend fun getCarGroups(request : CarGroupsRequest): DataResult<CarGroupsResponse> {
        return try {
            apis.getCarGroupPrices(request).toDataResult()
        } catch (ex: Exception) {
            Failure(ex)
        }
    }

    override suspend fun loadInsurances(groupId: Long, requestId: String): DataResult<ListResponse<Insurance>> {
        return try {
            apis.getInsurance(groupId, requestId).toDataResult()
        } catch (ex: Exception) {
            Failure(ex)
        }
    }

    override suspend fun loadPromotions(quoteId: String?): DataResult<ListResponse<Promo>> {
        return try {
            apis.getActivePromotion(quoteId).toDataResult()
        } catch (ex: Exception) {
            Failure(ex)
        }
    }

    override suspend fun getAddons(quoteId: String?): DataResult<List<CarAddOn>> {
        return try {
            apis.getAddOns(quoteId).toDataResult()
        } catch (ex: Exception) {
            Failure(ex)
        }
    }

    /**
     * addOnIds is a single String rather than a list, so several add-on IDs have to be combined
     * before this call.
     */
    override suspend fun loadCarGroupPrice(requestId: String, carGroupId: Long, insuranceId: String?, addOnIds: String?, promoCode: String?): DataResult<CarGroupDetailed> {
        return try {
            apis.getCarGroupQuote(requestId, carGroupId, insuranceId, addOnIds, promoCode).toDataResult()
        } catch (ex: Exception) {
            Failure(ex)
        }
    }

    override suspend fun loadCarGroup(carGroupId: Long, requestId: String): DataResult<CarGroupBasic> {
        return try {
            apis.getCarGroupDetails(carGroupId, requestId).toDataResult()
        } catch (ex: Exception) {
            Failure(ex)
        }
    }
}
