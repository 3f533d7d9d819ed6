// Stand-in for the engagement SDK's (MoEngage) in-app engine internals that InAppController,
// MetaSyncManager, the view engines and the widget builders call: the per-instance providers and
// cache, the triggered-campaign evaluation (ConditionEvaluator over the synced triggers), the show
// tasks that pick an eligible campaign and hand it to the view engine, the delivery log, the
// module's current activity, and the small helpers they name. The SDK's own engine is not served.
package com.moengage.inapp.internal

import android.app.Activity
import android.app.Application
import android.content.Context
import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import app.config.CampaignState
import app.config.SdkInstance
import app.jobqueue.Job
import app.sdk.SdkInstanceHelper
import app.sdk.SdkInstanceRegistry
import app.inapp.config.HtmlInAppConfigMeta
import app.inapp.config.InAppConfigMeta
import app.inapp.config.NudgeConfigMeta
import com.moengage.condition.evaluator.ConditionEvaluator
import com.moengage.inapp.internal.engine.HtmlInAppViewEngine
import com.moengage.inapp.internal.engine.HtmlNudgeViewEngine
import com.moengage.inapp.internal.model.enums.EvaluationStatusCode
import com.moengage.inapp.internal.model.enums.InAppType
import com.moengage.inapp.internal.model.enums.StateUpdateType
import com.moengage.inapp.internal.repository.InAppRepository
import com.moengage.inapp.model.enums.InAppPosition
import coreutils.postOnMainThread
import inapp.campaign.InAppCampaign
import inapp.model.Margin
import inapp.style.HtmlNudgeStyle
import inappmodel.CampaignPayload
import java.lang.ref.WeakReference
import java.util.Collections
import java.util.LinkedHashMap
import java.util.LinkedHashSet
import java.util.concurrent.ConcurrentHashMap
import java.util.concurrent.CopyOnWriteArraySet
import java.util.concurrent.Executors
import java.util.concurrent.ScheduledExecutorService
import java.util.concurrent.ScheduledFuture
import kotlinx.serialization.json.Json
import kotlinx.serialization.json.JsonObject
import kotlinx.serialization.json.jsonObject
import listeners.InAppLifecycleListener
import org.json.JSONObject
import payload.CampaignMeta
import payload.InAppPayload
import payload.NudgePayload
import properties.Properties
import screen.ScreenData
import selfhandled.SelfHandledAvailableListener
import selfhandled.SelfHandledAvailableListeners
import selfhandled.SelfHandledCampaignData
import testinappmodel.NewSessionMeta
import testinappmodel.TestInAppEvent
import testsession.SessionTerminationMeta

/** The in-app module's per-instance pieces, created on first use. */
internal object InAppInstanceProvider {
    private val controllers = HashMap<String, InAppController>()
    private val repositories = HashMap<String, InAppRepository>()
    private val caches = HashMap<String, InAppCache>()
    private val deliveryLoggers = HashMap<String, DeliveryLogger>()
    private val triggeredHandlers = HashMap<String, TriggeredInAppHandler>()
    private val campaignDataStores = HashMap<String, CampaignDataStore>()

    @Synchronized
    fun getControllerForInstance(sdkInstance: SdkInstance): InAppController =
        controllers.getOrPut(sdkInstance.instanceIdentifier) { InAppController(sdkInstance) }

    @Synchronized
    fun getRepositoryForInstance(context: Context, sdkInstance: SdkInstance): InAppRepository =
        repositories.getOrPut(sdkInstance.instanceIdentifier) { InAppRepository(context.applicationContext ?: context, sdkInstance) }

    @Synchronized
    fun getCacheForInstance(sdkInstance: SdkInstance): InAppCache = caches.getOrPut(sdkInstance.instanceIdentifier) { InAppCache() }

    @Synchronized
    fun getDeliveryLoggerForInstance(sdkInstance: SdkInstance): DeliveryLogger =
        deliveryLoggers.getOrPut(sdkInstance.instanceIdentifier) { DeliveryLogger(sdkInstance) }

    /** The campaign delivery statistics, batched until they are sent. */
    fun getBatchHelper(context: Context, sdkInstance: SdkInstance): DeliveryLogger = getDeliveryLoggerForInstance(sdkInstance)

    @Synchronized
    fun getTriggeredHandler(context: Context, sdkInstance: SdkInstance): TriggeredInAppHandler =
        triggeredHandlers.getOrPut(sdkInstance.instanceIdentifier) { TriggeredInAppHandler(context.applicationContext ?: context, sdkInstance) }

    @Synchronized
    fun getCampaignDataStore(sdkInstance: SdkInstance): CampaignDataStore =
        campaignDataStores.getOrPut(sdkInstance.instanceIdentifier) { CampaignDataStore(sdkInstance) }
}

internal object InAppCacheHelper {
    fun getRepository(context: Context, sdkInstance: SdkInstance) = InAppInstanceProvider.getRepositoryForInstance(context, sdkInstance)

    fun getCache(sdkInstance: SdkInstance) = InAppInstanceProvider.getCacheForInstance(sdkInstance)

    fun getDeliveryLogger(sdkInstance: SdkInstance) = InAppInstanceProvider.getDeliveryLoggerForInstance(sdkInstance)

    fun getTriggeredHandler(context: Context, sdkInstance: SdkInstance) = InAppInstanceProvider.getTriggeredHandler(context, sdkInstance)

    fun getCampaignDataStore(sdkInstance: SdkInstance) = InAppInstanceProvider.getCampaignDataStore(sdkInstance)
}

/** What the in-app module keeps in memory for one instance. */
internal class InAppCache {
    @Volatile var testInAppSessionMeta: NewSessionMeta? = null
    @Volatile var testInAppCampaignMeta: JSONObject? = null
    val delayedInAppCampaigns: MutableMap<String, DelayedInAppData> = ConcurrentHashMap()
    @Volatile var screenData: ScreenData? = null
    val pendingNudgeCalls: MutableList<InAppPosition> = Collections.synchronizedList(ArrayList())
    var selfHandledListenerRef = WeakReference<SelfHandledAvailableListener>(null)
    var selfHandledListenersRef = WeakReference<SelfHandledAvailableListeners>(null)
    val lifecycleListeners: MutableSet<InAppLifecycleListener> = CopyOnWriteArraySet()
    @Volatile var inAppContext: Set<String> = emptySet()
    /** Test in-app events raised while a test session runs, until the periodic flush sends them. */
    val testInAppEvents: MutableList<TestInAppEvent> = Collections.synchronizedList(ArrayList())
}

internal class DelayedInAppData(val campaign: InAppPayload, val task: ScheduledFuture<*>)

internal object DelayedExecutorHolder {
    val executor: ScheduledExecutorService = Executors.newScheduledThreadPool(1) { Thread(it, "InApp-Delayed").apply { isDaemon = true } }
}

/** Shows a campaign once its display delay has passed. */
internal class DelayedRunnable(
    private val controller: InAppController,
    private val context: Context,
    private val campaign: InAppCampaign,
    private val payload: InAppPayload,
    private val listener: SelfHandledAvailableListener?,
) : Runnable {
    override fun run() {
        InAppCacheHelper.getCache(controller.sdkInstance).delayedInAppCampaigns.remove(payload.campaignId)
        if (listener != null) {
            postOnMainThread { listener.onSelfHandledAvailable(SelfHandledCampaignData(payload.campaignId, payload.campaignName, payload.payload.toString())) }
        } else {
            controller.viewHandler.buildAndShowInApp(context, campaign, payload)
        }
    }
}

/** Per campaign, the evaluation outcomes recorded for the delivery statistics. */
internal class DeliveryLogger(private val sdkInstance: SdkInstance) {
    val stats: MutableMap<String, MutableList<EvaluationStatusCode>> = ConcurrentHashMap()

    fun updateCampaignStatus(campaign: CampaignPayload, statusCode: EvaluationStatusCode) {
        sdkInstance.logger.log { "InApp_DeliveryLogger updateCampaignStatus(): ${campaign.campaignId} $statusCode" }
        stats.getOrPut(campaign.campaignId) { Collections.synchronizedList(ArrayList()) }.add(statusCode)
    }

    fun onLogout(context: Context) = stats.clear()

    /** Forgets the statistics batched before a sync. */
    fun clearStatus() = stats.clear()
}

/** A tracked event waiting for trigger evaluation. */
internal class TriggerEvent(val name: String, val attributes: JsonObject)

/**
 * Evaluates the synced smart-trigger campaigns against tracked events: a campaign is eligible when
 * its primary condition names the event and its attribute filters hold for the event's attributes.
 * Events tracked before the meta is synced wait in [pendingCampaigns].
 */
internal class TriggeredInAppHandler(private val context: Context, val sdkInstance: SdkInstance) {
    val pendingCampaigns: MutableList<TriggerEvent> = Collections.synchronizedList(ArrayList())

    fun onEvent(name: String, attributes: JsonObject) {
        val controller = InAppInstanceProvider.getControllerForInstance(sdkInstance)
        if (!controller.metaSyncManager.isMetaSynced()) {
            pendingCampaigns.add(TriggerEvent(name, attributes))
            return
        }
        evaluateCampaigns(listOf(TriggerEvent(name, attributes)))
    }

    fun evaluateCampaigns(events: List<TriggerEvent>) {
        val campaigns = InAppCacheHelper.getRepository(context, sdkInstance).getActiveCampaigns()
        for (event in ArrayList(events)) {
            val eligible = LinkedHashMap<String, InAppCampaign>()
            for (campaign in campaigns) {
                val condition = campaign.campaignMeta.trigger?.triggerCondition?.optJSONObject("primary_condition") ?: continue
                if (condition.optString("action_name") != event.name) continue
                val filters = condition.optJSONObject("attributes")
                if (filters == null || ConditionEvaluator().evaluate(Json.parseToJsonElement(filters.toString()).jsonObject, event.attributes)) {
                    eligible[campaign.campaignMeta.campaignId] = campaign
                }
            }
            sdkInstance.logger.log { "InApp_TriggeredInAppHandler evaluateCampaigns(): ${event.name} -> ${eligible.keys}" }
            if (eligible.isNotEmpty()) InAppInstanceProvider.getControllerForInstance(sdkInstance).showTriggerInAppIfPossible(context, eligible)
        }
    }

    fun onLogout() = pendingCampaigns.clear()
}

/** Campaign states (shown count, last shown, clicked) updated in memory and written on [flush]. */
internal class CampaignDataStore(private val sdkInstance: SdkInstance) {
    val states: MutableMap<String, CampaignState> = ConcurrentHashMap()
    private val dirty: MutableSet<String> = Collections.synchronizedSet(HashSet())
    @Volatile var flushed: Map<String, CampaignState> = emptyMap()

    fun update(campaignId: String, state: CampaignState) {
        states[campaignId] = state
        dirty.add(campaignId)
    }

    /**
     * In this stub, flush only merges the changed states into the in-memory flushed map and clears
     * the dirty set, so shown counts, last-shown times and clicks are lost when the process ends.
     * MoEngage keeps campaign state on the device so that display limits hold across app restarts.
     */
    fun flush() {
        synchronized(dirty) {
            flushed = flushed + dirty.mapNotNull { id -> states[id]?.let { id to it } }
            dirty.clear()
        }
        sdkInstance.logger.log { "InApp_CampaignDataStore flush(): ${flushed.keys}" }
    }
}

/** The app's activity the in-app module draws in, and whether a campaign is on screen. */
internal object InAppModuleManager {
    private var activityRef = WeakReference<Activity>(null)
    @Volatile var isInAppVisible = false
    private var registeredWith = WeakReference<Application>(null)

    fun getCurrentActivity(): Activity? = activityRef.get()

    fun currentActivity(): Activity = activityRef.get() ?: throw IllegalStateException("No activity in the foreground")

    fun getCurrentScreenName(): String? = activityRef.get()?.javaClass?.name

    fun setCurrentActivity(activity: Activity?) {
        activityRef = WeakReference(activity)
    }

    /** Follows the app's resumed activity from now on. */
    @Synchronized
    fun register(context: Context) {
        val application = context.applicationContext as? Application ?: return
        if (registeredWith.get() === application) return
        registeredWith = WeakReference(application)
        application.registerActivityLifecycleCallbacks(object : Application.ActivityLifecycleCallbacks {
            override fun onActivityResumed(activity: Activity) = setCurrentActivity(activity)
            override fun onActivityPaused(activity: Activity) {
                if (activityRef.get() === activity) setCurrentActivity(null)
            }
            override fun onActivityCreated(activity: Activity, savedInstanceState: Bundle?) = Unit
            override fun onActivityStarted(activity: Activity) = Unit
            override fun onActivityStopped(activity: Activity) = Unit
            override fun onActivitySaveInstanceState(activity: Activity, outState: Bundle) = Unit
            override fun onActivityDestroyed(activity: Activity) = Unit
        })
    }
}

internal fun Activity.getOrientation(): Int = resources.configuration.orientation

/** Builds a campaign's payload and view and puts the view over the current activity's content. */
internal class ViewHandler(private val sdkInstance: SdkInstance) {

    fun buildPayload(context: Context, campaign: InAppCampaign): InAppPayload? {
        val json = InAppCacheHelper.getRepository(context, sdkInstance).campaignPayload(campaign.campaignMeta.campaignId) ?: return null
        val meta = campaign.campaignMeta
        val content = json.optJSONObject("payload") ?: JSONObject()
        val orientations = LinkedHashSet(meta.supportedOrientations)
        val context0 = meta.campaignContext ?: campaignmodel.CampaignContext(meta.campaignId, emptyMap(), JSONObject())
        val position = meta.position
        return if (meta.inAppType == InAppType.HTML && position != null) {
            val style = content.optJSONObject("style") ?: JSONObject()
            NudgePayload(
                meta.campaignId, meta.campaignName, meta.templateType, json.optLong("dismiss_interval"), content, context0,
                InAppType.HTML, orientations, position,
                HtmlNudgeStyle(Margin(0.0, 0.0, 0.0, 0.0), style.optDouble("width", 100.0), style.optDouble("height", 20.0)),
                content.optString("html"),
            )
        } else {
            CampaignPayload(meta.campaignId, meta.campaignName, meta.templateType, json.optLong("dismiss_interval"), content, context0,
                meta.inAppType ?: InAppType.NATIVE, orientations)
        }
    }

    fun buildAndShowInApp(context: Context, campaign: InAppCampaign, payload: InAppPayload) {
        val activity = InAppModuleManager.getCurrentActivity() ?: run {
            sdkInstance.logger.log(1) { "InApp_ViewHandler buildAndShowInApp(): no activity, ${payload.campaignId} not shown" }
            return
        }
        postOnMainThread {
            val view = createView(activity, payload) ?: return@postOnMainThread
            val root = activity.window.decorView.findViewById<ViewGroup>(android.R.id.content) ?: return@postOnMainThread
            root.addView(view)
            InAppModuleManager.isInAppVisible = true
            InAppInstanceProvider.getControllerForInstance(sdkInstance).onInAppShown(activity, payload, view)
        }
    }

    private fun createView(activity: Activity, payload: InAppPayload): View? {
        val metrics = activity.resources.displayMetrics
        val meta = CampaignMeta(app.config.Dimensions(metrics.widthPixels, metrics.heightPixels), 0, 0)
        return try {
            if (payload is NudgePayload) HtmlNudgeViewEngine(activity, sdkInstance, payload, meta).createInApp()
            else HtmlInAppViewEngine(activity, sdkInstance, payload, meta).createInApp()
        } catch (t: Throwable) {
            sdkInstance.logger.log(1, t) { "InApp_ViewHandler createView(): ${payload.campaignId}" }
            null
        }
    }
}

/** The highest-priority campaign of [campaigns] that is built and shown (after its delay, if any). */
private fun showBest(context: Context, sdkInstance: SdkInstance, campaigns: Collection<InAppCampaign>) {
    val controller = InAppInstanceProvider.getControllerForInstance(sdkInstance)
    val campaign = campaigns.maxByOrNull { it.campaignMeta.deliveryControl.priority } ?: return
    val payload = controller.viewHandler.buildPayload(context, campaign) ?: return
    if (campaign.campaignMeta.displayControl.delay > 0) {
        controller.scheduleInApp(context, campaign, payload, null)
    } else {
        controller.viewHandler.buildAndShowInApp(context, campaign, payload)
    }
}

private fun generalCampaigns(context: Context, sdkInstance: SdkInstance) =
    InAppCacheHelper.getRepository(context, sdkInstance).getActiveCampaigns().filter { it.campaignMeta.trigger == null }

internal class ShowInAppTask(private val sdkInstance: SdkInstance, private val context: Context) {
    fun execute() = showBest(context, sdkInstance, generalCampaigns(context, sdkInstance).filter { it.campaignMeta.position == null })
}

internal class ShowNudgeTask(private val context: Context, private val sdkInstance: SdkInstance, private val position: InAppPosition) {
    fun execute() = showBest(context, sdkInstance, generalCampaigns(context, sdkInstance).filter {
        it.campaignMeta.position != null && (position == InAppPosition.ANY || it.campaignMeta.position == position)
    })
}

internal class TriggerShowTask(
    private val context: Context,
    private val sdkInstance: SdkInstance,
    private val eligibleCampaigns: LinkedHashMap<String, InAppCampaign>,
) {
    fun execute() = showBest(context, sdkInstance, eligibleCampaigns.values)
}

internal class SessionChangeTask(private val context: Context, private val sdkInstance: SdkInstance) {
    fun execute() = showBest(context, sdkInstance, generalCampaigns(context, sdkInstance))
}

private fun selfHandled(context: Context, sdkInstance: SdkInstance): List<SelfHandledCampaignData> =
    InAppCacheHelper.getRepository(context, sdkInstance).campaignPayloads()
        .filter { it.optString("template_type") == "SELF_HANDLED" }
        .map { SelfHandledCampaignData(it.getString("campaign_id"), it.optString("campaign_name"), it.optJSONObject("payload")?.toString() ?: "") }

internal class ShowSelfHandledInAppTask(private val context: Context, private val sdkInstance: SdkInstance, private val listener: SelfHandledAvailableListener) {
    fun execute() {
        val data = selfHandled(context, sdkInstance).firstOrNull()
        postOnMainThread { listener.onSelfHandledAvailable(data) }
    }
}

internal class NewThreadRunnable(
    private val context: Context,
    private val controller: InAppController,
    private val listener: SelfHandledAvailableListeners,
) : Runnable {
    override fun run() {
        val data = selfHandled(context, controller.sdkInstance)
        postOnMainThread { listener.onCampaignsAvailable(data) }
    }
}

internal fun notifyFailure(sdkInstance: SdkInstance, campaign: InAppPayload?, reason: String?, listener: SelfHandledAvailableListener) {
    sdkInstance.logger.log { "InApp notifyFailure(): ${campaign?.campaignId} $reason" }
    postOnMainThread { listener.onSelfHandledAvailable(null) }
}

internal fun notifyFailures(sdkInstance: SdkInstance, campaigns: List<SelfHandledCampaignData>, reason: String?, listener: SelfHandledAvailableListeners) {
    sdkInstance.logger.log { "InApp notifyFailures(): $reason" }
    postOnMainThread { listener.onCampaignsAvailable(campaigns) }
}

/** Drops delayed campaigns whose context rules no longer match the app's in-app context. */
internal class ContextUpdateRunnable(private val controller: InAppController) : Runnable {
    override fun run() {
        val cache = InAppCacheHelper.getCache(controller.sdkInstance)
        for ((id, data) in cache.delayedInAppCampaigns) {
            val contexts = data.campaign.campaignContext.attributes["contexts"] as? Collection<*> ?: continue
            if (contexts.none { it in cache.inAppContext }) controller.cancelScheduledCampaign(id)
        }
    }
}

/** Ends a test in-app session: its data is cleared and a waiting session starts. */
internal object SessionTerminationTaskHelper {
    fun create(sdkInstance: SdkInstance, meta: SessionTerminationMeta, context: Context): Job =
        Job("TEST_INAPP_SESSION_TERMINATION", true) {
            val controller = InAppInstanceProvider.getControllerForInstance(sdkInstance)
            controller.clearTestInAppSession(context)
            controller.updateSessionTerminationInProgressState(false)
            controller.onSessionTerminated(context, meta)
        }
}

/** Sends the test in-app events raised so far as one tracked event. */
internal class PeriodicFlushRunnable(private val controller: InAppController, private val context: Context) : Runnable {
    override fun run() {
        val events = InAppCacheHelper.getCache(controller.sdkInstance).testInAppEvents
        val batch = synchronized(events) { ArrayList(events).also { events.clear() } }
        if (batch.isEmpty()) return
        val properties = Properties().addAttribute("events", batch.map { it.name })
        SdkInstanceHelper.getCoreRepository(context, controller.sdkInstance).trackEvent("TEST_INAPP_EVENTS", properties.toJson())
    }
}

/** Keeps the screen configuration an in-app was shown in. */
internal class ConfigurationChangeHandler {
    companion object {
        @JvmStatic
        var instance: ConfigurationChangeHandler? = null
    }
}

internal fun addAttributesToProperties(properties: Properties, campaignId: String, campaignName: String, campaignContext: campaignmodel.CampaignContext?) {
    properties.addAttribute("campaign_id", campaignId)
    properties.addAttribute("campaign_name", campaignName)
    campaignContext?.let { properties.addAttribute("cid", it.formattedCampaignId) }
}

internal object TrackEventRequestHandler {
    fun trackEvent(sdkInstance: SdkInstance, context: Context, name: String, properties: Properties) {
        SdkInstanceHelper.getCoreRepository(context, sdkInstance).trackEvent(name, properties.toJson())
    }
}

/** Counts a campaign's impression (or click) in its state. */
internal class InAppStateUpdateTask(
    private val context: Context,
    private val sdkInstance: SdkInstance,
    private val type: StateUpdateType,
    private val campaignId: String,
) {
    fun execute() {
        val store = InAppCacheHelper.getCampaignDataStore(sdkInstance)
        val old = store.states[campaignId] ?: CampaignState(0L, 0L, false)
        store.update(campaignId, when (type) {
            StateUpdateType.SHOWN -> CampaignState(old.showCount + 1, System.currentTimeMillis(), old.isClicked)
            StateUpdateType.CLICKED -> CampaignState(old.showCount, old.lastShowTime, true)
        })
    }
}

/** The config meta a shown campaign is remembered by. */
internal object NavAnimBuilder {
    fun build(sdkInstance: SdkInstance, payload: InAppPayload): InAppConfigMeta =
        if (payload is NudgePayload) {
            NudgeConfigMeta(payload.campaignId, payload.viewId, payload.supportedOrientations, payload.position, payload.inAppType,
                payload.templateType, payload.campaignName, payload.campaignContext, null)
        } else {
            HtmlInAppConfigMeta(payload, (payload.campaignId.hashCode() and 0x00FFFFFF) or 0x01000000)
        }
}

/** Notified when a meta sync finished. */
internal class CameraFragmentBinding {
    @Volatile var lastSyncTime = 0L

    fun onSync(sdkInstance: SdkInstance) {
        lastSyncTime = System.currentTimeMillis()
        sdkInstance.logger.log { "InApp onSync(): meta synced" }
    }
}

internal fun getSdkIdentifier(sdkInstance: SdkInstance): JSONObject = sdkInstance.getInstanceDeletion()


/** The job that writes the campaign states kept in memory. */
internal object InAppUploadJobFactory {
    fun create(context: Context, sdkInstance: SdkInstance): Job =
        Job("INAPP_UPLOAD_CAMPAIGN_STATE", true) { InAppCacheHelper.getCampaignDataStore(sdkInstance).flush() }
}

/** Sends the campaigns' delivery statistics to the server as a report batch, then forgets them. */
internal class InAppUploadStatsTask(private val context: Context, private val sdkInstance: SdkInstance) : Runnable {
    override fun run() {
        val logger = InAppCacheHelper.getDeliveryLogger(sdkInstance)
        if (logger.stats.isEmpty()) return
        val stats = kotlinx.serialization.json.buildJsonArray {
            for ((id, codes) in logger.stats) add(kotlinx.serialization.json.buildJsonObject {
                put("campaign_id", kotlinx.serialization.json.JsonPrimitive(id))
                put("codes", kotlinx.serialization.json.JsonArray(codes.map { kotlinx.serialization.json.JsonPrimitive(it.name) }))
            })
        }
        val body = kotlinx.serialization.json.buildJsonObject {
            put("data", stats)
            put("meta", kotlinx.serialization.json.buildJsonObject { put("type", kotlinx.serialization.json.JsonPrimitive("inapp_stats")) })
        }
        val result = SdkInstanceHelper.getCoreRepository(context, sdkInstance)
            .send("v1/report/batch", com.moengage.core.internal.rest.RequestType.POST, body)
        if (result is core.rest.ResponseSuccess) logger.clearStatus()
    }
}
