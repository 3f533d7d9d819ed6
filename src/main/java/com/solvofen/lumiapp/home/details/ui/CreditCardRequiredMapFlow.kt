/*
 * A cold Boolean flow that reports the credit card requirement for each upstream group and
 * collects upstream anew for every collector.
 */
package com.solvofen.lumiapp.home.details.ui

import com.solvofen.lumiapp.data.models.CarGroupDetailed
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

internal class CreditCardRequiredMapFlow(
    private val upstream: Flow<CarGroupDetailed?>,
) : Flow<Boolean> {
    override suspend fun collect(collector: FlowCollector<Boolean>) {
        upstream.collect(
            CreditCardRequiredMapCollector(
                downstream = collector,
            )
        )
    }
}
