/*
 * Provides the shared base for analytics trackers that turn app events into a platform-specific
 * type E and send it. startObserving checks four flags and, for each one that is set, launches a
 * separate coroutine in scope that runs the matching observe function with this tracker.
 * Subclasses supply the flags plus shouldTrackEvent, transformEvent and sendTransformedEvent, and
 * may override the three on* callbacks, which otherwise only log. parseEventParams and
 * getParsedParamPair normalise parameter maps for subclasses.
 */
package com.solvofen.lumiapp.common.analytics

import android.content.Context
import com.solvofen.lumiapp.common.exts.formatWithPattern
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import logging.logDebug
import java.util.Date

/**
 * E is the event form the subclass's platform accepts; context, scope and analytics stay public so
 * subclasses can reach them.
 */
abstract class Tracker<E>(
    val context: Context,
    val scope: CoroutineScope,
    val analytics: AnalyticsFlows,
) {

    /**
     * Each launch runs on its own, so one suspended observer doesn't hold up the others; an
     * override that skips super launches none of them.
     */
    open fun startObserving() {
        if (isObservingEvents()) {
            scope.launch {
                observeEvents(this@Tracker)
            }
        }
        if (isObservingUserProperties()) {
            scope.launch {
                observeUserProperties(this@Tracker)
            }
        }
        if (isObservingAuthAttributes()) {
            scope.launch {
                observeAuthAttributeEvent(this@Tracker)
            }
        }
        if (isObservingPushRequests()) {
            scope.launch {
                observePushRequestEvent(this@Tracker)
            }
        }
    }

    abstract fun isObservingEvents(): Boolean
    abstract fun isObservingUserProperties(): Boolean
    abstract fun isObservingAuthAttributes(): Boolean
    abstract fun isObservingPushRequests(): Boolean
    abstract fun shouldTrackEvent(event: Event): Boolean
    abstract fun transformEvent(event: Event): E
    abstract fun sendTransformedEvent(transformedEvent: E)

    open fun onUserProperties(userProperties: UserProperties) {
        logDebug("Override this in case you want to update userProperties")
    }

    open fun onAuthAttributeEvent(authAttributeEvent: AuthAttributeEvent) {
        logDebug("Override this in case the tracker has the requirement of login & logout")
    }

    open fun onPushRequestEvent(event: PushRequestEvent) {
        logDebug("Override this if the tracker has the requirement to know request & response of push notification permissions")
    }

    /**
     * Builds a new map by passing each entry through transformation, by default
     * getParsedParamPair, and then action; null or empty input gives an empty map. If two keys
     * transform to the same key, as "First Name" and "first name" do, the one iterated later wins.
     */
    fun parseEventParams(
        map: HashMap<String, Any>?,
        transformation: (key: String, value: Any) -> Pair<String, Any> = { key, value ->
            getParsedParamPair(value, key)
        },
        action: ((key: String, value: Any) -> Unit)? = null
    ): HashMap<String, Any> {
        val result = HashMap<String, Any>()
        if (map.isNullOrEmpty()) return result
        for (key in map.keys) {
            val value = map[key] ?: ""
            val (newKey, newValue) = transformation(key, value)
            result[newKey] = newValue
            action?.invoke(newKey, newValue)
        }
        return result
    }

    companion object {
        // Spaces become underscores and text is lower-cased; dates are formatted as ISO-8601 strings.
        fun getParsedParamPair(
            value: Any,
            key: String
        ): Pair<String, Any> {
            // Runs of spaces collapse into one underscore, so "Plan  Type" becomes "plan_type".
            val transformedKey = key.replace(Regex(" +"), "_").lowercase()
            val transformedValue = when(value) {
                is String -> {
                    value.replace(Regex(" +"), "_").lowercase()
                }
                is Date -> {
                    value.formatWithPattern("yyyy-MM-dd'T'HH:mm:ssZ") ?: ""
                }
                else -> value
            }
            return Pair(transformedKey, transformedValue)
        }
    }
}
