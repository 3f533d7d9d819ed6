/*
 * Maps a flow of car-group results into price breakdown lists. Collecting it collects the source
 * through PricingMapFlowCollector, which builds and emits one list for each source value.
 */
package com.solvofen.lumiapp.home.details.ui

import com.solvofen.lumiapp.common.ui.UiResult
import com.solvofen.lumiapp.data.models.CarGroupDetailed
import com.solvofen.lumiapp.home.details.PriceDetailItem
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

internal class PricingMapFlow(
    private val source: Flow<UiResult<CarGroupDetailed>>,
    private val model: CarDetailsViewModel,
) : Flow<List<PriceDetailItem>> {
    override suspend fun collect(collector: FlowCollector<List<PriceDetailItem>>) {
        val downstream = collector
        val wrapper = PricingMapFlowCollector(downstream, model)
        // Each call to collect starts a new collection of the source and suspends until that
        // collection ends.
        source.collect(wrapper)
    }
}
