/*
 * Drains the tracker's pushRequestFlow: each event is logged first, then PushRequestCollector
 * hands it to the tracker's onPushRequestEvent.
 */
package com.solvofen.lumiapp.common.analytics

import kotlinx.coroutines.flow.onEach

class PushRequestObserver(
    private val tracker: Tracker<*>
) {
    /**
     * Suspends until pushRequestFlow completes, or until cancelled if it never does.
     */
    suspend fun observe(){
        tracker.analytics.pushRequestFlow
            .onEach {
                PushRequestEventLogger.log(it)
            }
            .collect(PushRequestCollector(tracker))
    }
}

/** Runs [tracker]'s push-permission stream (see [PushRequestObserver]). */
suspend fun observePushRequestEvent(tracker: Tracker<*>) = PushRequestObserver(tracker).observe()
