/*
 * A cold flow of nullable car groups built on a result flow. Each collect starts a new upstream
 * collection through CarGroupDetailedMapCollector.
 */
package com.solvofen.lumiapp.home.details.ui

import com.solvofen.lumiapp.common.ui.UiResult
import com.solvofen.lumiapp.data.models.CarGroupDetailed
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

internal class CarGroupDetailedMapFlow(
    private val upstream: Flow<UiResult<CarGroupDetailed>>,
) : Flow<CarGroupDetailed?> {
    override suspend fun collect(collector: FlowCollector<CarGroupDetailed?>) {
        upstream.collect(
            CarGroupDetailedMapCollector(
                downstream = collector,
            )
        )
    }
}
