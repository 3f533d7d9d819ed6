/*
 * A suspend function object, bound to one view model and one group id, that refetches the car
 * group's details for a given insurance, add-on set and coupon code.
 */
package com.solvofen.lumiapp.home.details.ui

import com.solvofen.lumiapp.common.network.DataResult
import com.solvofen.lumiapp.common.ui.UiResult
import com.solvofen.lumiapp.data.models.CarAddOn
import com.solvofen.lumiapp.data.models.CarGroupDetailed
import com.solvofen.lumiapp.data.models.Insurance

internal class SetupOnChangeSelectionsLambda(
    private val viewModel: CarDetailsViewModel,
    private val groupId: Long,
) : suspend (Insurance?, HashSet<CarAddOn>, String?) -> DataResult<CarGroupDetailed> {
    override suspend fun invoke(
        insurances: Insurance?,
        addons: HashSet<CarAddOn>,
        couponCode: String?,
    ): DataResult<CarGroupDetailed> {
        // The result state is set to Loading before the request starts. The fetched result is
        // returned to the caller and is not stored here.
        viewModel.carGroupResultState.value = UiResult.Loading
        // A null insurance or coupon code is passed through to the fetch unchanged.
        return viewModel.carDetailsUiResponse.fetchUpdatedResponse(
            requestId = viewModel.args.requestId,
            carGroupId = groupId,
            addons = addons,
            insurance = insurances,
            promoCode = couponCode,
        )
    }
}
