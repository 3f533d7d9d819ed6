/*
 * Drains the tracker's userPropertiesFlow: each value is logged first, then
 * UserPropertiesCollector hands it to the tracker's onUserProperties.
 */
package com.solvofen.lumiapp.common.analytics

import kotlinx.coroutines.flow.onEach

class UserPropertiesObserver(
    private val tracker: Tracker<*>
) {
    /**
     * Suspends until userPropertiesFlow completes; an exception thrown by the handler ends
     * collection and propagates out of this call.
     */
    suspend fun observe(){
        tracker.analytics.userPropertiesFlow
            .onEach {
                UserPropertiesLogger.log(it)
            }
            .collect(UserPropertiesCollector(tracker))
    }
}

/** Runs [tracker]'s user-properties stream (see [UserPropertiesObserver]). */
suspend fun observeUserProperties(tracker: Tracker<*>) = UserPropertiesObserver(tracker).observe()
