/*
 * Wraps an Order flow so that each collection of it collects the source through a
 * PricingMapCollector, giving one UiPriceBreakDown per order.
 */
package com.solvofen.lumiapp.home.booking.ui

import com.solvofen.lumiapp.data.models.Order
import com.solvofen.lumiapp.home.details.UiPriceBreakDown
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

internal class PricingMapFlow(val source: Flow<Order?>) : Flow<UiPriceBreakDown?> {
    override suspend fun collect(collector: FlowCollector<UiPriceBreakDown?>) {
        source.collect(PricingMapCollector(collector))
    }

}
