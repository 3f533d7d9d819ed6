/*
 * Terminal flow step that passes each AuthAttributeEvent to the tracker's onAuthAttributeEvent,
 * one at a time.
 */
package com.solvofen.lumiapp.common.analytics

import kotlinx.coroutines.flow.FlowCollector

class AuthAttributeCollector(
    private val tracker: Tracker<*>
): FlowCollector<AuthAttributeEvent> {
    override suspend fun emit(value: AuthAttributeEvent) {
        tracker.onAuthAttributeEvent(value)
    }

}
