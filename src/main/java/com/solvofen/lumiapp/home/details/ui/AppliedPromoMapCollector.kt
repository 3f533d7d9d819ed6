/*
 * Turns each loading result of a detailed car group into that group's online default promotion,
 * emitting one value downstream for every upstream result.
 */
package com.solvofen.lumiapp.home.details.ui

import com.solvofen.lumiapp.common.ui.UiResult
import com.solvofen.lumiapp.data.models.AppliedPromotion
import com.solvofen.lumiapp.data.models.CarGroupDetailed
import com.solvofen.lumiapp.data.models.PromotionType
import kotlinx.coroutines.flow.FlowCollector

internal class AppliedPromoMapCollector(
    private val downstream: FlowCollector<AppliedPromotion?>,
) : FlowCollector<UiResult<CarGroupDetailed>> {
    override suspend fun emit(value: UiResult<CarGroupDetailed>) {
        // Because of the safe call, a null from dataOrNull goes downstream as null and
        // defaultPromo is not called.
        downstream.emit(value.dataOrNull()?.defaultPromo(PromotionType.ONLINE))
    }
}
