/*
 * Drains the tracker's authAttributeFlow: each event is logged first, then handed to
 * AuthAttributeCollector, which calls the tracker's onAuthAttributeEvent.
 */
package com.solvofen.lumiapp.common.analytics

import kotlinx.coroutines.flow.onEach

class AuthAttributeObserver(
    private val tracker: Tracker<*>
) {
    /**
     * Suspends until authAttributeFlow completes, or until cancelled if it never does.
     */
    suspend fun observe(){
        tracker.analytics.authAttributeFlow
            .onEach {
                AuthAttributeEventLogger.log(it)
            }
            .collect(AuthAttributeCollector(tracker))
    }
}

/** Runs [tracker]'s sign-in and sign-out stream (see [AuthAttributeObserver]). */
suspend fun observeAuthAttributeEvent(tracker: Tracker<*>) = AuthAttributeObserver(tracker).observe()
