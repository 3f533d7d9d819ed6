package com.solvofen.lumiapp.home.details.ui

import com.solvofen.lumiapp.common.network.DataResult
import com.solvofen.lumiapp.data.models.CarGroupDetailed
import com.solvofen.lumiapp.data.models.Promo
import com.solvofen.lumiapp.data.models.list.ListResponse

/**
 * Loads the promotions for the quote of the given car group.
 */
internal class PromotionsLoader(
    private val model: PromoCodesListingViewModel,
    private val carGroup: CarGroupDetailed,
) {
    /**
     * Uses the car group's quoteId. The result is returned to the caller, not written to
     * promoResult.
     */
    suspend operator fun invoke(): DataResult<ListResponse<Promo>> {
        return model.fleetRepo.loadPromotions(carGroup.quoteId)
    }
}
