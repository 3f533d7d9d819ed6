/*
 * Terminal flow step that hands each already transformed event to the tracker's
 * sendTransformedEvent.
 */
package com.solvofen.lumiapp.common.analytics

import kotlinx.coroutines.flow.FlowCollector

class EventCollector<T>(
    private val tracker: Tracker<T>
) : FlowCollector<T> {
    override suspend fun emit(value: T) {
        tracker.sendTransformedEvent(value)
    }
}
