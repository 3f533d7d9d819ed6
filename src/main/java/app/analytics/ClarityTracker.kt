package app.analytics

import android.content.Context
import com.microsoft.clarity.Clarity
import com.microsoft.clarity.ClarityConfig
import com.solvofen.lumiapp.common.analytics.AnalyticsFlows
import com.solvofen.lumiapp.common.analytics.AuthAttributeEvent
import com.solvofen.lumiapp.common.analytics.Event
import com.solvofen.lumiapp.common.analytics.Tracker
import com.solvofen.lumiapp.config.ConfigDefaults
import kotlinx.coroutines.CoroutineScope

/**
 * Tracker that sends the app's event names to Clarity as custom events and sets its custom user
 * id on login and logout; the SDK is initialised in startObserving.
 */
class ClarityTracker(
    context: Context,
    coroutineScope: CoroutineScope,
    analytics: AnalyticsFlows,
    val remoteConfigs: ConfigDefaults
) : Tracker<String>(context, coroutineScope, analytics) {

    override fun isObservingEvents() = true

    override fun isObservingUserProperties() = false

    override fun isObservingAuthAttributes() = true

    override fun isObservingPushRequests() = false

    override fun shouldTrackEvent(event: Event) = true

    override fun startObserving() {
        super.startObserving()
        Clarity.initialize(context, ClarityConfig(PROJECT_ID))
    }

    override fun onAuthAttributeEvent(authAttributeEvent: AuthAttributeEvent) {
        when (authAttributeEvent) {
            AuthAttributeEvent.LogoutAttribute -> {
                // Passing null clears the custom user id on logout.
                Clarity.setCustomUserId(null)
            }
            is AuthAttributeEvent.LoginAttribute -> {
                Clarity.setCustomUserId(authAttributeEvent.uniqueId)
            }
        }
    }

    /** Clarity's custom events carry a name only; the event's params are not sent. */
    override fun transformEvent(event: Event): String = event.name

    override fun sendTransformedEvent(transformedEvent: String) {
        Clarity.sendCustomEvent(transformedEvent)
    }

    companion object {
        // No remote-config key, ServiceKeys field or resource holds a Clarity project id.
        private const val PROJECT_ID = "YOUR_CLARITY_PROJECT_ID"
    }
}
