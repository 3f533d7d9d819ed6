/*
 * Runs the tracker's general event pipeline: raw events from eventFlow are kept only if
 * shouldTrackEvent allows them, then transformEvent converts them, they are logged, and
 * EventCollector sends them.
 */
package com.solvofen.lumiapp.common.analytics

import kotlinx.coroutines.flow.filter
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.onEach

class EventObserver<T>(
    private val tracker: Tracker<T>
) {
    /**
     * Suspends until eventFlow completes; each event passes through the whole chain before the
     * next one is taken.
     */
    suspend fun observe() {
        tracker.analytics.eventFlow
            .filter {
                tracker.shouldTrackEvent(it)
            }
            .map {
                tracker.transformEvent(it)
            }
            .onEach {
                // Logs the transformed value, not the raw event, because this step follows map.
                EventLogger.log(tracker, it)
            }
            .collect(EventCollector(tracker))
    }
}

/** Runs [tracker]'s event stream (see [EventObserver]). */
suspend fun <T> observeEvents(tracker: Tracker<T>) = EventObserver(tracker).observe()
