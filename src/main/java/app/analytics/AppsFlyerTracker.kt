package app.analytics

import android.content.Context
import com.appsflyer.AppsFlyerLib
import com.google.firebase.Firebase
import com.google.firebase.remoteconfig.remoteConfig
import com.solvofen.lumiapp.common.analytics.AnalyticsFlows
import com.solvofen.lumiapp.common.analytics.AuthAttributeEvent
import com.solvofen.lumiapp.common.analytics.Event
import com.solvofen.lumiapp.common.analytics.Tracker
import com.solvofen.lumiapp.config.ConfigDefaults
import com.solvofen.lumiapp.config.RemoteConfigsManager
import kotlinx.coroutines.CoroutineScope
import org.koin.core.component.KoinComponent
import org.koin.core.component.get

/**
 * Tracker that logs the app's events to AppsFlyer and sets its customer user id on login and
 * logout.
 */
class AppsFlyerTracker(
    context: Context,
    coroutineScope: CoroutineScope,
    analytics: AnalyticsFlows,
    val remoteConfigs: ConfigDefaults
) : Tracker<AppsFlyerTracker.AppsFlyerEvent>(context, coroutineScope, analytics), KoinComponent {

    override fun isObservingEvents() = true

    override fun isObservingUserProperties() = false

    override fun isObservingAuthAttributes() = true

    override fun isObservingPushRequests() = false

    override fun shouldTrackEvent(event: Event) = true

    /** Taken from the container that builds the tracker, which may be stopped before a late event arrives. */
    private val remoteConfigsManager: RemoteConfigsManager = get()

    /**
     * The SDK, started with the remote configs' AppsFlyer key on the first event or login once the
     * splash has fetched those configs: the application starts the trackers before that fetch, and the
     * configs are parsed once, on first read (read before it, they stay unset for the process). Until
     * then, events and user ids are not handed to it.
     */
    private var appsFlyer: AppsFlyerLib? = null
        @Synchronized get() {
            if (field == null && Firebase.remoteConfig.getString("config_keys").isNotEmpty()) {
                val devKey = remoteConfigsManager.prodServiceKeys.appsFlyerId
                field = AppsFlyerLib.getInstance().init(devKey, null, context).apply { start(context) }
            }
            return field
        }

    override fun onAuthAttributeEvent(authAttributeEvent: AuthAttributeEvent) {
        when (authAttributeEvent) {
            AuthAttributeEvent.LogoutAttribute -> {
                // Passing null clears the customer user id on logout.
                appsFlyer?.setCustomerUserId(null)
            }
            is AuthAttributeEvent.LoginAttribute -> {
                appsFlyer?.setCustomerUserId(authAttributeEvent.uniqueId)
            }
        }
    }

    override fun transformEvent(event: Event): AppsFlyerEvent {
        val params = parseEventParams(event.params)
        return AppsFlyerEvent(event.name, params)
    }

    override fun sendTransformedEvent(transformedEvent: AppsFlyerEvent) {
        appsFlyer?.logEvent(context, transformedEvent.name, transformedEvent.params)
    }

    data class AppsFlyerEvent(
        val name: String,
        val params: Map<String, Any>
    )
}
