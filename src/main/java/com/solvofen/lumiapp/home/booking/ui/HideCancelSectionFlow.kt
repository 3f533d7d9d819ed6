/*
 * Emits, for every order result, whether the cancel section is hidden, which is when the order's
 * local status is ONGOING or COMPLETED.
 */
package com.solvofen.lumiapp.home.booking.ui

import com.solvofen.lumiapp.common.ui.UiResult
import com.solvofen.lumiapp.data.models.Order
import com.solvofen.lumiapp.data.models.OrderLocalStatus
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class HideCancelSectionFlow(
    private val source: Flow<UiResult<Order>>,
) : Flow<Boolean> {
    override suspend fun collect(collector: FlowCollector<Boolean>) =
        source
            .collect { result ->
                collector.emit(
                    (result.dataOrNull()?.localStatus == OrderLocalStatus.ONGOING
                            || result.dataOrNull()?.localStatus == OrderLocalStatus.COMPLETED)
                )

            }
}
