/*
 * Boolean flow that, on each collect, collects the UiResult upstream through
 * IsCorporatePromoSelectedCollector, so one flag is emitted per upstream value.
 */
package com.solvofen.lumiapp.home.details.ui

import com.solvofen.lumiapp.common.ui.UiResult
import com.solvofen.lumiapp.data.models.CarGroupDetailed
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

internal class IsCorporatePromoSelectedFlow(
    private val upstream: Flow<UiResult<CarGroupDetailed>>
) : Flow<Boolean> {
    override suspend fun collect(collector: FlowCollector<Boolean>) {
        upstream.collect(IsCorporatePromoSelectedCollector(collector))
    }
}
