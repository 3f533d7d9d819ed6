/*
 * Lets any code publish analytics events, auth attributes, push-request events and user properties
 * without suspending. Each kind goes into its own hot shared flow, and collectors elsewhere
 * subscribe to those flows.
 */
package com.solvofen.lumiapp.common.analytics

import kotlinx.coroutines.flow.MutableSharedFlow

class AnalyticsFlows {

    /**
     * Each flow keeps no replay and one extra buffer slot. tryEmit drops a value when no collector
     * is subscribed, and returns false when that slot is full; the senders here do not check that
     * result.
     */
    val eventFlow = MutableSharedFlow<Event>(extraBufferCapacity = 1)
    val userPropertiesFlow = MutableSharedFlow<UserProperties>(extraBufferCapacity = 1)
    val authAttributeFlow = MutableSharedFlow<AuthAttributeEvent>(extraBufferCapacity = 1)

    val screenFlow = MutableSharedFlow<String>(extraBufferCapacity = 1)
    val pushRequestFlow = MutableSharedFlow<PushRequestEvent>(extraBufferCapacity = 1)

    fun sendEvent(event: Event) {
        eventFlow.tryEmit(event)
    }

    /** The name the screens' trackers use for [sendEvent]. */
    fun track(event: Event) = sendEvent(event)

    fun sendAuthAttribute(authAttributeEvent: AuthAttributeEvent) {
        authAttributeFlow.tryEmit(authAttributeEvent)
    }

    fun sendPushRequestEvent(event: PushRequestEvent) {
        pushRequestFlow.tryEmit(event)
    }

    fun setUserProperties(userProperties: UserProperties) {
        userPropertiesFlow.tryEmit(userProperties)
    }

}
