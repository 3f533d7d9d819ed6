/*
 * Sends every app event to Firebase Analytics as a named event with a Bundle of normalised
 * parameters. Only event observation is on; user properties, auth attributes and push requests are
 * switched off. startObserving first runs the base launches and then fetches the FirebaseAnalytics
 * instance that sendTransformedEvent and onAuthAttributeEvent use. transformEvent strips contact
 * fields from a copy of the params and normalises the rest.
 */
package com.solvofen.lumiapp.common.analytics.platform

import android.content.Context
import android.os.Bundle
import androidx.core.os.bundleOf
import com.google.firebase.analytics.FirebaseAnalytics
import com.solvofen.lumiapp.common.analytics.AnalyticsFlows
import com.solvofen.lumiapp.common.analytics.AuthAttributeEvent
import com.solvofen.lumiapp.common.analytics.Event
import com.solvofen.lumiapp.common.analytics.Tracker
import kotlinx.coroutines.CoroutineScope

class FirebaseTracker(
    context: Context,
    scope: CoroutineScope,
    analytics: AnalyticsFlows
) : Tracker<FirebaseTracker.FirebaseEvent>(context, scope, analytics) {

    override fun isObservingEvents(): Boolean {
        return true
    }

    override fun isObservingUserProperties(): Boolean {
        return false
    }

    override fun isObservingAuthAttributes(): Boolean {
        return false
    }

    override fun isObservingPushRequests(): Boolean {
        return false
    }

    override fun shouldTrackEvent(event: Event): Boolean {
        return true
    }

    /**
     * Assigned only in startObserving; reading it before then throws
     * UninitializedPropertyAccessException.
     */
    lateinit var firebaseAnalytics: FirebaseAnalytics
    override fun startObserving() {
        super.startObserving()
        firebaseAnalytics = FirebaseAnalytics.getInstance(context)
    }

    override fun onAuthAttributeEvent(authAttributeEvent: AuthAttributeEvent) {
        when(authAttributeEvent) {
            // Logout clears the user id by passing null; login sets it to the event's uniqueId.
            AuthAttributeEvent.LogoutAttribute -> {
                firebaseAnalytics.setUserId(null)
            }
            is AuthAttributeEvent.LoginAttribute -> {
                firebaseAnalytics.setUserId(authAttributeEvent.uniqueId)
            }
        }
    }

    override fun transformEvent(event: Event): FirebaseEvent {
        // Contact details are not sent to Firebase (taken from a copy: the other trackers read the same event at once)
        val shared = event.params?.let { HashMap(it) }
        shared?.remove("user_email")
        shared?.remove("user_phone")
        // Same lambda as the default transformation, so keys and string values are lower-cased,
        // with spaces turned into underscores.
        val params = parseEventParams(shared, { key, value ->
            getParsedParamPair(value, key)
        })
        // Null params yield an empty bundle; bundleOf throws IllegalArgumentException for values a
        // Bundle can't hold.
        val bundle = bundleOf(*params.toList().toTypedArray())
        return FirebaseEvent(event.name, bundle)
    }

    override fun sendTransformedEvent(transformedEvent: FirebaseEvent) {
        firebaseAnalytics.logEvent(transformedEvent.name, transformedEvent.bundle)
    }

    data class FirebaseEvent(
        val name: String,
        val bundle: Bundle?
    )
}
