/*
 * A cold flow that exposes only the insurance part of a screen UI flow, collecting upstream afresh
 * for each collector through AvailableInsurancesMapCollector.
 */
package com.solvofen.lumiapp.home.details.ui

import com.solvofen.lumiapp.common.ui.UiResult
import com.solvofen.lumiapp.home.details.CarDetailsScreenUi
import com.solvofen.lumiapp.home.details.InsuranceItem
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

internal class AvailableInsurancesMapFlow(
    private val upstream: Flow<CarDetailsScreenUi>,
) : Flow<UiResult<List<InsuranceItem>?>> {
    override suspend fun collect(collector: FlowCollector<UiResult<List<InsuranceItem>?>>) {
        // Emissions keep the upstream order and timing because the collector emits in the same
        // coroutine.
        upstream.collect(
            AvailableInsurancesMapCollector(
                downstream = collector,
            )
        )
    }
}
