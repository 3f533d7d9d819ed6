/*
 * Turns each upstream UiResult into a Boolean corporate-promotion flag and forwards it downstream.
 */
package com.solvofen.lumiapp.home.details.ui

import com.solvofen.lumiapp.common.ui.UiResult
import com.solvofen.lumiapp.data.models.CarGroupDetailed
import extensions.orFalse
import kotlinx.coroutines.flow.FlowCollector

internal class IsCorporatePromoSelectedCollector<T>(
    private val downstream: FlowCollector<Boolean>
) : FlowCollector<T> {
    /**
     * Null data, or a null at any link in the safe-call chain, goes to orFalse to give the
     * Boolean.
     */
    override suspend fun emit(value: T) = downstream.emit(
        (value as UiResult<CarGroupDetailed?>).dataOrNull()?.priceDetails?.promotionDetails?.corporate.orFalse()
    )
}
