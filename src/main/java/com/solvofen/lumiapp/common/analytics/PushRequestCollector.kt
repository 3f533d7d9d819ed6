/*
 * Terminal flow step that passes each PushRequestEvent to the tracker's onPushRequestEvent
 * handler, one at a time.
 */
package com.solvofen.lumiapp.common.analytics

import kotlinx.coroutines.flow.FlowCollector

class PushRequestCollector(
    private val tracker: Tracker<*>
): FlowCollector<PushRequestEvent> {
    override suspend fun emit(value: PushRequestEvent) {
        tracker.onPushRequestEvent(value)
    }

}
