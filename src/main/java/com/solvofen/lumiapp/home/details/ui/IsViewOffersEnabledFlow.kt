/*
 * Derives the view-offers enabled flag from the bottom bar price state flow, collecting upstream
 * through IsViewOffersEnabledCollector on each collect call.
 */
package com.solvofen.lumiapp.home.details.ui

import com.solvofen.lumiapp.home.details.BottomBarPriceState
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

internal class IsViewOffersEnabledFlow(
    private val upstream: Flow<BottomBarPriceState>
) : Flow<Boolean> {
    override suspend fun collect(collector: FlowCollector<Boolean>) {
        upstream.collect(IsViewOffersEnabledCollector(collector))
    }
}
