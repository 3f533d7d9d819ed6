/*
 * Flow of loyalty provider lists built from a nullable car group flow; each collect call collects
 * upstream through LoyaltyProgramProvidersCollector, sharing the given view model for reward
 * mapping.
 */
package com.solvofen.lumiapp.home.details.ui

import com.solvofen.lumiapp.data.models.CarGroupDetailed
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import app.payment.LoyaltyProgramProvider

internal class LoyaltyProgramProvidersFlow(
    private val upstream: Flow<CarGroupDetailed?>,
    private val model: CarDetailsViewModel
) : Flow<List<LoyaltyProgramProvider>> {
    override suspend fun collect(collector: FlowCollector<List<LoyaltyProgramProvider>>) {
        upstream.collect(LoyaltyProgramProvidersCollector(collector, model))
    }
}
