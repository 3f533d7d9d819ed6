package com.solvofen.lumiapp.home.booking.ui

import com.solvofen.lumiapp.common.ui.UiResult
import com.solvofen.lumiapp.data.models.Order
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

/**
 * [Flow] that maps each [UiResult] of the upstream flow to its [Order],
 * or `null` when it holds no data.
 */
class OrderMappingFlow(
    private val upstream: Flow<UiResult<Order>>,
) : Flow<Order?> {
    /**
     * One value is emitted per upstream value, so a result without data replaces the last order
     * with null instead of being skipped.
     */
    override suspend fun collect(collector: FlowCollector<Order?>) {
        upstream.collect { value -> collector.emit(value.dataOrNull()) }
    }
}
