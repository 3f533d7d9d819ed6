/*
 * A cold flow of applied promotions taken from a flow of car group results. Each collect starts
 * its own upstream collection through a new AppliedPromoMapCollector.
 */
package com.solvofen.lumiapp.home.details.ui

import com.solvofen.lumiapp.common.ui.UiResult
import com.solvofen.lumiapp.data.models.AppliedPromotion
import com.solvofen.lumiapp.data.models.CarGroupDetailed
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

internal class AppliedPromoMapFlow(
    private val upstream: Flow<UiResult<CarGroupDetailed>>,
) : Flow<AppliedPromotion?> {
    override suspend fun collect(collector: FlowCollector<AppliedPromotion?>) {
        // Suspends until upstream completes, and upstream errors or cancellation reach the caller
        // of collect.
        upstream.collect(
            AppliedPromoMapCollector(
                downstream = collector,
            )
        )
    }
}
