/*
 * Turns a stream of possibly null orders into a stream of extendability flags, emitting one
 * Boolean per upstream order with no deduplication.
 */
package com.solvofen.lumiapp.home.booking.ui

import com.solvofen.lumiapp.data.models.Order
import extensions.orFalse
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class BookingExtendableFlow(
    private val source: Flow<Order?>,
    private val model: BookingConfirmationViewModel,
) : Flow<Boolean> {
    override suspend fun collect(collector: FlowCollector<Boolean>) {
        source
            .collect { order ->
                collector.emit(
                    (model.remoteConfigsManager.featureFlags.bookingExtensionEnabled and
                            order?.isAgreementOpen.orFalse())
                            .and(
                                order?.canExtendBooking.orFalse()
                            )
                )
            }
    }
}
