/*
 * Maps each order result to whether its booking has been extended, emitting one Boolean per
 * upstream result.
 */
package com.solvofen.lumiapp.home.booking.ui

import com.solvofen.lumiapp.common.ui.UiResult
import com.solvofen.lumiapp.data.models.Order
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class BookingExtendedFlow(
    private val source: Flow<UiResult<Order>>,
) : Flow<Boolean> {
    override suspend fun collect(collector: FlowCollector<Boolean>) =
        source
            .collect { result ->
                collector.emit(
                    result.dataOrNull()?.bookingExtension?.extensionList?.isNotEmpty() == true
                )

            }
}
