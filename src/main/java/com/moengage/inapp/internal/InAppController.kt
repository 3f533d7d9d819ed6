/*
 * Coordinates in-app display for one SDK instance by gating every show request (full in-app,
 * nudge, session-triggered and self-handled) on instance initialisation, a successful sync and the
 * meta sync state. When meta is not yet synced, requests are parked in pending flags or cached
 * queues and listeners, which onMetaSyncSuccess replays and onMetaSyncFailed partly answers with
 * failures; syncInAppMeta and startNewSession route the sync callbacks to these two methods.
 * Delayed campaigns are scheduled on a shared executor and tracked by campaignId in the cache so
 * they can be cancelled on logout. A test in-app session is stored, expired after one hour,
 * restarted from pendingSessionMeta and kept alive by a periodic flush executor. Shown campaigns
 * are recorded, tracked as an impression and reported to lifecycle listeners on the main thread.
 */
package com.moengage.inapp.internal

import android.app.Activity
import android.content.Context
import android.view.View
import inapp.campaign.InAppCampaign
import campaigndata.CampaignData
import campaigndata.InAppData
import campaigndata.InAppLifecycleData
import com.moengage.core.internal.executor.ExecutorServiceType
import com.moengage.inapp.MoEInAppHelper
import com.moengage.inapp.internal.model.SyncType
import com.moengage.inapp.internal.model.enums.EvaluationStatusCode
import com.moengage.inapp.internal.model.enums.LifecycleType
import com.moengage.inapp.internal.model.enums.SessionTerminationType
import com.moengage.inapp.internal.model.enums.StateUpdateType
import com.moengage.inapp.internal.observers.InAppUserStateObserver
import com.moengage.inapp.internal.repository.InAppGlobalCache
import com.moengage.inapp.internal.testinapp.TestInAppEventHelper
import com.moengage.inapp.model.enums.InAppPosition
import app.inapp.config.InAppConfigMeta
import app.inapp.config.NudgeConfigMeta
import app.inapp.config.PositionedHtmlConfigMeta
import app.sdk.SdkInstanceHelper
import app.sdk.SdkInstanceRegistry
import coreutils.getAccountMeta
import coreutils.getContext
import coreutils.postOnMainThread
import executors.ExecutorHelper
import java.lang.ref.WeakReference
import java.util.concurrent.ExecutorService
import java.util.concurrent.Executors
import java.util.concurrent.Future
import java.util.concurrent.ScheduledExecutorService
import java.util.concurrent.ScheduledFuture
import java.util.concurrent.TimeUnit
import logging.Logger
import payload.InAppPayload
import properties.Properties
import screen.ScreenData
import app.config.SdkInstance
import selfhandled.SelfHandledAvailableListener
import selfhandled.SelfHandledAvailableListeners
import storage.SharedPrefHelper
import app.jobqueue.Job
import testinappmodel.NewSessionMeta
import testinappmodel.TestInAppEvent
import testsession.SessionTerminationMeta
import thread.NamedThreadFactory
import threading.getExecutorName
import app.user.state.UserStateData

/**
 * Holds the per-instance pending flags and sync manager; most other state lives in the cache
 * returned by InAppCacheHelper for the same sdkInstance, so every method here and the tasks it
 * submits read and write that shared cache.
 */
internal class InAppController(val sdkInstance: SdkInstance) {

    /**
     * Set by showInAppIfPossible while meta is unsynced; onMetaSyncSuccess clears it and replays
     * the show call, while onMetaSyncFailed leaves it set for a later success.
     */
    var isPendingShowInApp = false

    /**
     * Set by getSelfHandledInApp while a sync is in progress; on sync success the cached listener
     * is served again, on failure it receives a failure callback.
     */
    var isPendingSelfHandledInApp = false

    var scheduledExecutorService: ScheduledExecutorService? = null

    /**
     * Set together with an entry in the cache's pendingNudgeCalls; cleared by onMetaSyncSuccess
     * before one queued position is processed.
     */
    var isPendingNudge = false

    /**
     * Written only through updateSessionTerminationInProgressState; onSessionExpired sets it to
     * true before the termination task is submitted.
     */
    var isSessionTerminationInProgress = false

    /**
     * Session to start once the current test session ends; onSessionTerminated starts it and
     * startNewSession sets it back to null only when its whole body succeeds.
     */
    var pendingSessionMeta: NewSessionMeta? = null

    /**
     * Created lazily by schedulePeriodicFlushIfRequired; a null or shut-down value means the next
     * schedule call builds a new single-thread scheduled pool.
     */
    var periodicFlushExecutor: ScheduledExecutorService? = null

    /**
     * Read and cleared by both meta sync callbacks; when set, the weakly held listeners in the
     * cache receive either the in-apps or an empty failure result.
     */
    var isPendingSelfHandledInApps = false

    /**
     * Makes handleTestInAppSession do its work at most once per controller; it is set only after a
     * valid, unexpired session has been loaded into the cache.
     */
    var isTestSessionInitialized = false

    var isObserverRegistered = false

    /**
     * Set when a session-triggered show arrives before meta is synced; onMetaSyncSuccess clears it
     * and calls showSessionTriggeredInAppIfPossible again.
     */
    var isPendingSessionTriggered = false

    var isTestMode = false

    var hasSessionChanged = false

    var userStateObserver: InAppUserStateObserver? = null

    val viewHandler = ViewHandler(sdkInstance)

    /**
     * Told about each successful meta sync through onSync, right before the campaign data store is
     * flushed.
     */
    val sessionListener = CameraFragmentBinding()

    /**
     * Held by cancelScheduledCampaigns so two concurrent cancellations do not iterate and clear
     * the delayed-campaign map at the same time.
     */
    val lock = Any()

    /**
     * Owns the sync state queried here through isMetaSynced, isMetaSyncCompleted and
     * isSyncSuccess, and runs the syncs whose callbacks come back into this controller.
     */
    val metaSyncManager = MetaSyncManager(sdkInstance)

    /**
     * Guards only handleTestInAppSession, keeping its check-then-set on isTestSessionInitialized
     * atomic.
     */
    val testSessionLock = Any()

    /**
     * Will try to handle a test InApp session.
     */
    fun handleTestInAppSession(context: Context) {
        // Without the lock, two callers could both pass the flag check and each schedule a
        // periodic flush.
        synchronized(testSessionLock) {
            if (isTestSessionInitialized) {
                sdkInstance.logger.log {
                    "$TAG handleTestInAppSession() : Test InApp Session Initialization already processed"
                }
                return
            }
            sdkInstance.logger.log { "$TAG handleTestInAppSession() : Check test InApp session if exists" }

            val repository = InAppCacheHelper.getRepository(context, sdkInstance)

            val testSessionMeta = repository.getTestInAppSessionMeta()

            if (testSessionMeta == null) {
                sdkInstance.logger.log { "$TAG handleTestInAppSession() : Test InApp session not available, returning" }
                return
            }

            // The stored deletionTime is the start time written by startNewSession, so this tests
            // age against 3,600,000 ms; for example, stored 1,000 and now 3,601,001 gives
            // 3,600,001, which is over the limit and expires the session.
            if (System.currentTimeMillis() - testSessionMeta.deletionTime > 60 * 60 * 1000) {
                sdkInstance.logger.log {
                    "$TAG handleTestInAppSession(): Test InApp Session Expired, terminating the session"
                }
                // The flag stays false on this path and on the missing-meta path, so a later call
                // checks storage again.
                onSessionExpired(context)
                return
            }

            // The cache is filled before the flush is scheduled and the flag is set last, so the
            // flag is only true once the session is visible in the cache.
            InAppCacheHelper.getCache(sdkInstance).testInAppSessionMeta = testSessionMeta
            schedulePeriodicFlushIfRequired(context) // Schedule periodic flush
            isTestSessionInitialized = true
            sdkInstance.logger.log { "$TAG handleTestInAppSession() : Test InApp session Updated to Cache" }
        }
    }

    /**
     * Terminates the stored test in-app session once it has expired.
     */
    fun onSessionExpired(context: Context) {
        sdkInstance.logger.log {
            "$TAG onSessionExpired(): Test InApp Session Expired, terminating the session"
        }
        // The flag is raised before storage is read, so it stays true even when no stored session
        // is found and the method returns early.
        updateSessionTerminationInProgressState(true)
        val testInAppSessionMeta =
            InAppCacheHelper.getRepository(context, sdkInstance).getTestInAppSessionMeta()
                ?: return

        sdkInstance.logger.log {
            "$TAG onSessionExpired() : Terminating Test InApp Session "
        }

        // The termination runs as a task on the task manager, so this method returns before the
        // session is actually torn down.
        val genericTask = SessionTerminationTaskHelper.create(
            sdkInstance,
            SessionTerminationMeta(
                SessionTerminationType.SESSION_TIMEOUT,
                testInAppSessionMeta,
            ),
            context,
        )

        sdkInstance.taskManager.submit(genericTask)

        sdkInstance.logger.log {
            "$TAG onSessionExpired() : Test InApp Session Termination Task Executed "
        }
    }

    /**
     * Clears the test in-app session data from the cache and from storage.
     */
    fun clearTestInAppSession(context: Context) {
        sdkInstance.logger.log {
            "$TAG clearTestInAppSession() : Clearing TestInApp Session Data"
        }
        // Both cached test fields are nulled before the stored copy is deleted, so readers of the
        // cache stop seeing the session first.
        val cache = InAppCacheHelper.getCache(sdkInstance)
        cache.testInAppSessionMeta = null
        cache.testInAppCampaignMeta = null

        // Clear test InApp Session data from storage
        InAppCacheHelper.getRepository(context, sdkInstance).localRepository.deleteTestInAppMeta()
        sdkInstance.logger.log { "$TAG clearTestInAppSession() : Test InApp Session cleared" }
    }

    /**
     * Starts the pending test in-app session, if any, once the current one is terminated.
     */
    fun onSessionTerminated(
        context: Context,
        sessionTerminationMeta: SessionTerminationMeta,
    ) {
        sdkInstance.logger.log {
            "$TAG onSessionTerminated(): TestInAppSession terminated: $sessionTerminationMeta"
        }

        // Reading the field once into a local keeps the null check and the call consistent; if no
        // session is pending, termination ends without a new session.
        val newSessionMeta = pendingSessionMeta
        if (newSessionMeta != null) {
            startNewSession(context, newSessionMeta)
        }
    }

    /**
     * Processes [UserStateData]. It starts in-apps meta-sync.
     *
     * @param context application context.
     * @param data updated user state data.
     */
    fun onUserStateChange(context: Context, data: UserStateData) {
        sdkInstance.logger.log { "$TAG onUserStateChange() : User State Changed" }
        // The user state data is forwarded so this sync carries the change, unlike the logout
        // sync, which passes null.
        syncInAppMeta(context, SyncType.IMMEDIATE, data)
    }

    /**
     * Schedules an in-app campaign to be shown after the delay configured for the campaign.
     *
     * @param context application context.
     * @param campaign in-app campaign that should be scheduled.
     * @param payload in-app campaign payload that will be shown to user.
     * @param inAppListener listener passed on to the scheduled task.
     */
    fun scheduleInApp(
        context: Context,
        campaign: InAppCampaign,
        payload: InAppPayload,
        inAppListener: SelfHandledAvailableListener?,
    ) {
        try {
            sdkInstance.logger.log {
                "$TAG scheduleInApp(): Try to schedule an in-app campaign for campaignId: ${payload.campaignId} after delay: ${campaign.campaignMeta.displayControl.delay}"
            }
            // The delay is read in seconds from the campaign's display control; with a delay of 5,
            // DelayedRunnable runs 5 s after this call, on an executor shared across instances
            // through DelayedExecutorHolder.
            val task: ScheduledFuture<*> = DelayedExecutorHolder.executor.schedule(
                DelayedRunnable(this, context, campaign, payload, inAppListener),
                campaign.campaignMeta.displayControl.delay,
                TimeUnit.SECONDS,
            )

            sdkInstance.logger.log {
                "$TAG scheduleInApp(): Add campaignId: ${payload.campaignId} to scheduled in-app cache"
            }
            // Keyed by campaignId, so a later schedule of the same campaign replaces the stored
            // entry; cancelScheduledCampaign finds tasks through this map.
            InAppCacheHelper.getCache(sdkInstance).delayedInAppCampaigns[payload.campaignId] =
                DelayedInAppData(payload, task)
        } catch (e: Throwable) {
            // Any failure, including executor rejection, is only logged, and no cache entry is
            // added.
            sdkInstance.logger.log(1, e) {
                "$TAG scheduleInApp(): Unable to schedule an in-app campaign for campaignId: ${payload.campaignId}"
            }
        }
    }

    /**
     * Cancel running in-app campaign delayed tasks.
     *
     */
    fun cancelScheduledCampaigns() {
        synchronized(lock) {
            try {
                sdkInstance.logger.log {
                    "$TAG cancelScheduledCampaigns(): will try to cancel the scheduled in-app campaigns"
                }
                // cancelScheduledCampaign only reads the map, so iterating its entries here is not
                // disturbed by removals.
                for (entry in InAppCacheHelper.getCache(sdkInstance).delayedInAppCampaigns.entries) {
                    cancelScheduledCampaign(entry.key)
                }
            } catch (e: Throwable) {
                sdkInstance.logger.log(1, e) {
                    "$TAG cancelScheduledCampaigns():"
                }
            } finally {
                // Clearing in finally empties the map even if a cancellation threw part way
                // through.
                InAppCacheHelper.getCache(sdkInstance).delayedInAppCampaigns.clear()
            }
        }
    }

    /**
     * Cancel a scheduled in-app campaign execution.
     *
     * @param campaignId identifier of the campaign that must be cancelled.
     */
    fun cancelScheduledCampaign(campaignId: String) {
        try {
            val delayedInAppData =
                InAppCacheHelper.getCache(sdkInstance).delayedInAppCampaigns[campaignId]
                    ?: return

            // The future returned by schedule when the campaign was queued in scheduleInApp.
            val task: Future<*> = delayedInAppData.task
            sdkInstance.logger.log {
                "$TAG cancelScheduledCampaign(): Will try to cancel delayed in-app task for " +
                    "campaignId: ${delayedInAppData.campaign.campaignId}"
            }
            // cancel(true) also interrupts a task that has already started; isCancelled is true
            // only if the cancel took effect before the task completed, so only then is the
            // campaign logged as cancelled before its delay.
            task.cancel(true)
            if (task.isCancelled) {
                InAppCacheHelper.getDeliveryLogger(sdkInstance).updateCampaignStatus(
                    delayedInAppData.campaign,
                    EvaluationStatusCode.CANCELLED_BEFORE_DELAY,
                )
                sdkInstance.logger.log {
                    "$TAG cancelScheduledCampaign(): Successfully cancelled delayed in-app task for campaignId: ${delayedInAppData.campaign.campaignId}"
                }
            }
        } catch (e: Throwable) {
            sdkInstance.logger.log(1, e) {
                "$TAG cancelScheduledCampaign(): "
            }
        }
    }

    /**
     * Handles the logout of the user.
     * It clears any pending InApp and related data
     * @param context Context
     */
    fun onLogout(context: Context) {
        sdkInstance.logger.log { "$TAG onLogout() : " }
        // Logout first resets the sync status and stops delayed and test-session work, then lets
        // the delivery logger, repository and triggered handler drop their per-user data; the next
        // sync is started by onLogoutComplete.
        metaSyncManager.resetMetaSyncStatus()
        cancelScheduledCampaigns()
        shutDownTestInAppPeriodicFlush() // Stop periodic flush if it exists

        InAppCacheHelper.getDeliveryLogger(sdkInstance).onLogout(context)

        InAppCacheHelper.getRepository(context, sdkInstance).onLogout(context)

        InAppCacheHelper.getTriggeredHandler(context, sdkInstance).onLogout()
    }

    /**
     * Completes the logout operation for the user; syncs meta unless the user was force logged out.
     */
    fun onLogoutComplete(context: Context, data: UserStateData) {
        sdkInstance.logger.log { "$TAG onLogoutComplete() : $data" }

        // The attribute is optional: absent means an ordinary logout that syncs meta again, true
        // means a forced logout that skips the sync, and any non-Boolean value throws a
        // ClassCastException out of this method, so no sync runs.
        val isForced = data.attributes.attributeMap["isForced"]
        val isForceLogout = if (isForced == null) {
            false
        } else {
            if (isForced !is Boolean) {
                throw ClassCastException("isForced is not of type Boolean")
            }
            isForced
        }
        if (isForceLogout) {
            sdkInstance.logger.log { "$TAG onLogoutComplete() : Force Logout, will not sync meta" }
            return
        }
        syncInAppMeta(context, SyncType.IMMEDIATE, null)
    }

    /**
     * Triggers InApp display campaigns.
     */
    fun showInAppIfPossible(context: Context) {
        try {
            // Converted once so the retry, the sync check and the submitted task all use the same
            // context.
            val actualContext = context.getContext()
            sdkInstance.logger.log { "$TAG showInAppIfPossible() : " }
            val isInitialised = SdkInstanceHelper.getInstance(sdkInstance).initStatus.isInitialised

            if (!isInitialised) {
                sdkInstance.logger.log(3) { "$TAG showInAppIfPossible() : Sdk Instance is not initialised. Cannot process showInApp()." }
                // The same call is re-posted to the task manager, so it is re-run later and goes
                // through every check again.
                sdkInstance.taskManager.executeRunnable { showInAppIfPossible(actualContext) }
                return
            }

            // Without a current activity there is no orientation to compare and nothing to display
            // on, so the request is dropped.
            val currentActivity = InAppModuleManager.getCurrentActivity() ?: run {
                sdkInstance.logger.log(1) { "$TAG showInAppIfPossible() : Cannot show in-app, activity is null" }
                return
            }

            val screenData = InAppCacheHelper.getCache(sdkInstance).screenData

            val currentScreenName = InAppModuleManager.getCurrentScreenName()

            val currentOrientation = currentActivity.getOrientation()

            // Once a screen was recorded, only the same screen and orientation may proceed.
            if (screenData != null &&
                (screenData.screenName != null || screenData.orientation != -1) &&
                (screenData.screenName != currentScreenName || screenData.orientation != currentOrientation)
            ) {
                sdkInstance.logger.log { "$TAG showInAppIfPossible() :  showInApp() cannot processed, will be processed only when the current orientation is same as the orientation when the in-app show method was called for the first time on the current screen." }
                return
            }

            // The test show event is sent only for requests that passed the screen and orientation
            // gate.
            TestInAppEventHelper.onShowInApp(sdkInstance)

            // save the last screen name for which show in app was called.
            InAppCacheHelper.getCache(sdkInstance).screenData = ScreenData(
                InAppModuleManager.getCurrentScreenName(),
                currentActivity.getOrientation(),
            )

            if (InAppModuleManager.isInAppVisible) {
                sdkInstance.logger.log { "$TAG showInAppIfPossible() : Another in-app visible, cannot show campaign" }
                return
            }

            // No pending flag is set here, so a request made after a failed sync response is
            // dropped rather than replayed.
            if (!InAppCacheHelper.getRepository(actualContext, sdkInstance).isSyncSuccessful()) {
                // Do not proceed if sync response failed
                return
            }
            // if meta is not synced. wait for the meta sync to be complete.
            if (!metaSyncManager.isMetaSynced()) {
                sdkInstance.logger.log { "$TAG showInAppIfPossible() : InApp sync pending." }
                // Replayed by onMetaSyncSuccess; repeated calls while unsynced collapse into one
                // replay because this is a flag and not a queue.
                isPendingShowInApp = true
                return
            }

            sdkInstance.taskManager.submit(
                Job("INAPP_SHOW_TASK", true) {
                    ShowInAppTask(sdkInstance, actualContext).execute()
                },
            )
        } catch (e: Throwable) {
            sdkInstance.logger.log(1, e) { "$TAG showInAppIfPossible() : " }
        }
    }

    /**
     * Triggers nudge campaigns.
     */
    fun showNudgeIfPossible(context: Context, inAppPosition: InAppPosition) {
        try {
            sdkInstance.logger.log { "$TAG showNudgeIfPossible() : Position: $inAppPosition" }
            // Nudges use the application context, so the retry and the task do not hold on to an
            // activity.
            val actualContext = context.applicationContext
            val isInitialised = SdkInstanceHelper.getInstance(sdkInstance).initStatus.isInitialised

            if (!isInitialised) {
                sdkInstance.logger.log(3) { "$TAG showNudgeIfPossible() : Sdk Instance is not initialised. Cannot process showNudge()." }
                sdkInstance.taskManager.executeRunnable {
                    showNudgeIfPossible(
                        actualContext,
                        inAppPosition,
                    )
                }
                return
            }

            // Unlike showInAppIfPossible, the test event is sent before the sync checks, so even
            // requests that end up dropped or queued are reported.
            TestInAppEventHelper.onShowNudge(sdkInstance, inAppPosition)

            // Do not proceed if sync response failed
            if (!InAppCacheHelper.getRepository(actualContext, sdkInstance).isSyncSuccessful()) {
                return
            }
            // if meta is not synced, wait for the meta sync to be complete.
            if (!metaSyncManager.isMetaSynced()) {
                sdkInstance.logger.log {
                    "$TAG showNudgeIfPossible() : InApp sync pending. Queueing the call, will be processed after sync is successful."
                }
                isPendingNudge = true
                // Each call appends its position, so two calls with positions A then B while
                // syncing queue [A, B]; processPendingNudgeDisplayRequest consumes them from the
                // front.
                InAppCacheHelper.getCache(sdkInstance).pendingNudgeCalls.add(inAppPosition)
                return
            }

            sdkInstance.logger.log { "$TAG showNudgeIfPossible() : will schedule a show nudge request." }
            val job = Job("INAPP_SHOW_NUDGE_TASK", false) {
                ShowNudgeTask(actualContext, sdkInstance, inAppPosition).execute()
            }
            sdkInstance.taskManager.submit(job)
        } catch (e: Throwable) {
            sdkInstance.logger.log(1, e) {
                "$TAG showNudgeIfPossible() : "
            }
        }
    }

    /**
     * Processes the requests that were kept pending until the meta sync completed.
     */
    fun onMetaSyncSuccess(context: Context) {
        sdkInstance.logger.log { "$TAG onMetaSyncSuccess() : " }
        // Each flag is cleared before its request is replayed, so a replay that finds sync pending
        // again can set the flag anew.
        if (isPendingShowInApp) {
            sdkInstance.logger.log(3) {
                "$TAG onMetaSyncSuccess() : Processing pending showInApp()"
            }
            isPendingShowInApp = false
            // The replay goes through the public helper rather than calling showInAppIfPossible
            // directly.
            val instance = MoEInAppHelper.getInstance()
            instance.showInApp(context)
        }
        if (isPendingSelfHandledInApp) {
            sdkInstance.logger.log(3) {
                "$TAG onMetaSyncSuccess() : Processing pending getSelfHandledInApp()"
            }
            isPendingSelfHandledInApp = false

            // The listener is held weakly; if it has already been collected, nothing is replayed,
            // and the reference is cleared only after a successful dispatch.
            InAppCacheHelper.getCache(sdkInstance).selfHandledListenerRef.get()?.let {
                this.getSelfHandledInApp(context, it)
                InAppCacheHelper.getCache(sdkInstance).selfHandledListenerRef.clear()
            }
        }

        if (isPendingSelfHandledInApps) {
            sdkInstance.logger.log(3) {
                "$TAG onMetaSyncSuccess() : Processing pending getSelfHandledInApp()"
            }
            isPendingSelfHandledInApps = false
            val cache = InAppCacheHelper.getCache(sdkInstance)
            // The same pattern as the single self-handled listener, applied to the listeners
            // waiting for a list of self-handled in-apps.
            cache.selfHandledListenersRef.get()?.let {
                getSelfHandledInApps(context, it)
                InAppCacheHelper.getCache(sdkInstance).selfHandledListenersRef.clear()
            }
        }
        // process pending nudge requests.
        if (isPendingNudge) {
            isPendingNudge = false
            // Processes one queued position; if sync turns pending again, showNudgeIfPossible puts
            // that position back at the end of the queue.
            processPendingNudgeDisplayRequest(context)
        }

        if (isPendingSessionTriggered) {
            sdkInstance.logger.log(3) {
                "$TAG onMetaSyncSuccess() : Processing pending session triggered inapps"
            }
            isPendingSessionTriggered = false
            showSessionTriggeredInAppIfPossible(context)
        }

        sessionListener.onSync(sdkInstance)
        // The campaign data store is flushed after every successful sync, whatever was pending.
        InAppCacheHelper.getCampaignDataStore(sdkInstance).flush()

        val triggeredHandler = InAppCacheHelper.getTriggeredHandler(context, sdkInstance)
        val handlerInstance = triggeredHandler.sdkInstance
        handlerInstance.logger.log { "$TAG processPendingCampaignsIfAny() : " }
        // Campaigns the triggered handler collected before meta was available are evaluated now;
        // the list is cleared only if evaluation did not throw, so a failure leaves them for the
        // next success.
        val pendingCampaigns = triggeredHandler.pendingCampaigns
        try {
            if (pendingCampaigns.isNotEmpty()) {
                handlerInstance.logger.log { "$TAG processPendingCampaignsIfAny() : Processing pending campaigns" }
                triggeredHandler.evaluateCampaigns(pendingCampaigns)
                pendingCampaigns.clear()
            }
        } catch (e: Throwable) {
            handlerInstance.logger.log(1, e) { "$TAG processPendingCampaignsIfAny() : " }
        }

        SharedPrefHelper.ensureLoaded()
        // Both sync outcomes mark the first app open as done, so that state only holds until the
        // first sync attempt finishes.
        SharedPrefHelper.getPreferences(context).putBoolean("core_is_first_app_open", false)
    }

    /**
     * Answers only the waiting self-handled listeners with failures; the show-in-app, nudge and
     * session-triggered flags stay set, so those requests are replayed after a later successful
     * sync.
     */
    fun onMetaSyncFailed(context: Context) {
        if (isPendingSelfHandledInApp) {
            sdkInstance.logger.log { "$TAG onMetaSyncFailed() : Notifying pending getSelfHandledInApp()" }
            isPendingSelfHandledInApp = false
            InAppCacheHelper.getCache(sdkInstance).selfHandledListenerRef.get()?.let {
                notifyFailure(sdkInstance, null, null, it)
                InAppCacheHelper.getCache(sdkInstance).selfHandledListenerRef.clear()
            }
        }

        if (isPendingSelfHandledInApps) {
            sdkInstance.logger.log { "$TAG onMetaSyncFailed() : Notifying pending getSelfHandledInApps()" }
            isPendingSelfHandledInApps = false
            InAppCacheHelper.getCache(sdkInstance).selfHandledListenersRef.get()?.let {
                // The list form gets an empty campaign list and a null reason, mirroring the
                // single-listener failure above.
                notifyFailures(sdkInstance, emptyList(), null, it)
                InAppCacheHelper.getCache(sdkInstance).selfHandledListenersRef.clear()
            }
        }

        SharedPrefHelper.ensureLoaded()
        SharedPrefHelper.getPreferences(context).putBoolean("core_is_first_app_open", false)
    }

    /**
     * Processes the pending nudge container position calls
     * Takes the first position from the queue and tries to show a nudge for it.
     *
     * @param context application context.
     */
    fun processPendingNudgeDisplayRequest(context: Context) {
        try {
            sdkInstance.logger.log(3) { "$TAG processPendingNudgeCalls() : " }

            val pendingNudgeQueue = InAppCacheHelper.getCache(sdkInstance).pendingNudgeCalls

            // If queue is empty, do not proceed
            if (pendingNudgeQueue.isEmpty()) {
                return
            }
            // read the container position from the queue
            val containerPosition = pendingNudgeQueue[0]

            // remove the container position from the queue
            pendingNudgeQueue.remove(containerPosition)

            sdkInstance.logger.log(3) { "$TAG processPendingNudgeCalls() :  will process for position: $containerPosition" }

            // Goes through the full nudge gate again, so initialisation and sync state are
            // rechecked for this position.
            showNudgeIfPossible(context, containerPosition)
        } catch (e: Throwable) {
            sdkInstance.logger.log(1, e) { "$TAG processPendingNudgeCalls() : " }
        }
    }

    /**
     * Builds one lifecycle data object from the campaign's meta and account, then calls every
     * registered listener on the main thread: onShown for SHOWN and onDismiss for any other
     * lifecycle type. With no current activity, no listener is called.
     */
    fun notifyLifecycleChange(inAppConfigMeta: InAppConfigMeta, lifecycleType: LifecycleType) {
        sdkInstance.logger.log {
            "$TAG notifyLifecycleChange() : Will try to notify listeners, campaignId: ${inAppConfigMeta.campaignId}, lifecycle event: $lifecycleType"
        }
        val activity = InAppModuleManager.getCurrentActivity() ?: run {
            sdkInstance.logger.log(1) {
                "$TAG notifyLifecycleChange() : Cannot notify listeners, activity instance is null"
            }
            return
        }
        val data = InAppLifecycleData(
            activity,
            InAppData(
                CampaignData(
                    inAppConfigMeta.campaignContext,
                    inAppConfigMeta.campaignId,
                    inAppConfigMeta.campaignName,
                ),
                getAccountMeta(sdkInstance),
            ),
        )
        sdkInstance.logger.log { "$TAG notifyLifecycleChange() : Notifying Listener with data: $data" }
        for (listener in InAppCacheHelper.getCache(sdkInstance).lifecycleListeners) {
            postOnMainThread {
                if (lifecycleType == LifecycleType.SHOWN) {
                    listener.onShown(data)
                } else {
                    listener.onDismiss(data)
                }
            }
        }
    }

    /**
     * Records a shown campaign: ensures the configuration change handler exists, saves the last
     * shown data, tracks an impression event, sends the test shown event, updates the campaign
     * state to SHOWN and finally notifies lifecycle listeners.
     */
    fun onInAppShown(activity: Activity, payload: InAppPayload, inAppView: View) {
        sdkInstance.logger.log { "$TAG onInAppShown() : ${payload.campaignId}" }

        val applicationContext = activity.applicationContext

        var configurationChangeHandler = ConfigurationChangeHandler.instance
        if (configurationChangeHandler == null) {
            // The instance is re-read inside the class lock, so two threads that both saw null
            // still install only one handler.
            synchronized(ConfigurationChangeHandler::class.java) {
                configurationChangeHandler = ConfigurationChangeHandler.instance ?: ConfigurationChangeHandler()
                ConfigurationChangeHandler.instance = configurationChangeHandler
            }
        }
        // Saved before tracking and notification, so the global cache already describes this
        // campaign when listeners run.
        saveLastInAppShownData(sdkInstance, payload)

        // Track Impression Event
        val properties = Properties()
        addAttributesToProperties(properties, payload.campaignId, payload.campaignName, payload.campaignContext)
        // Marked non-interactive so the impression event is distinguished from a user interaction.
        properties.isInteractive = false
        // The instance is looked up again by identifier; if it is no longer registered, the
        // impression is not tracked, while the state update below still runs.
        val instance = SdkInstanceRegistry.getInstance(sdkInstance.instanceIdentifier)
        if (instance != null) {
            instance.taskManager.execute(
                Job("TRACK_EVENT", false) {
                    TrackEventRequestHandler.trackEvent(instance, applicationContext, "MOE_IN_APP_SHOWN", properties)
                },
            )
        }

        // Send Test Inapp shown event
        TestInAppEventHelper.onInAppShown(sdkInstance, payload.campaignId)

        // The campaign state update runs as its own job, apart from event tracking, with the
        // application context so no activity is held.
        sdkInstance.taskManager.execute(
            Job("INAPP_UPDATE_CAMPAIGN_STATE_TASK", false) {
                InAppStateUpdateTask(
                    applicationContext,
                    sdkInstance,
                    StateUpdateType.SHOWN,
                    payload.campaignId,
                ).execute()
            },
        )

        // Notify the listener
        notifyLifecycleChange(NavAnimBuilder.build(sdkInstance, payload), LifecycleType.SHOWN)
    }

    /**
     * Starts the test in-app flush, which runs PeriodicFlushRunnable every 20 s on a dedicated
     * named thread.
     */
    fun schedulePeriodicFlushIfRequired(context: Context) {
        try {
            sdkInstance.logger.log {
                "$TAG schedulePeriodicFlushIfRequired() : "
            }

            val periodicFlushRunnable = PeriodicFlushRunnable(this, context)
            Logger.print {
                "$TAG schedulePeriodicFlushIfRequired() : Scheduling sync, time: 20"
            }

            // True when the executor is null or already shut down; for example, after
            // shutDownTestInAppPeriodicFlush the next call builds a fresh pool here.
            if (periodicFlushExecutor?.isShutdown != false) {
                val threadFactory = NamedThreadFactory(
                    getExecutorName("InApp-Test-Event-Sync", sdkInstance.instanceIdentifier),
                )
                // The executor is always built for the scheduled pool type.
                val executorService: ExecutorService = when (ExecutorServiceType.SCHEDULED_POOL) {
                    ExecutorServiceType.UNRESTRICTED_POOL_SIZE -> Executors.newCachedThreadPool(threadFactory)
                    ExecutorServiceType.RESTRICTED_POOL_SIZE -> Executors.newFixedThreadPool(1, threadFactory)
                    ExecutorServiceType.SCHEDULED_POOL -> Executors.newScheduledThreadPool(1, threadFactory)
                }
                // The cast holds because the branch taken is always newScheduledThreadPool.
                periodicFlushExecutor = executorService as ScheduledExecutorService
            }

            // scheduleWithFixedDelay first runs the flush 20 s after this call, then 20 s after
            // each previous run finishes, until the executor is shut down.
            periodicFlushExecutor?.scheduleWithFixedDelay(
                periodicFlushRunnable,
                20L,
                20L,
                TimeUnit.SECONDS,
            )
        } catch (t: Throwable) {
            Logger.print(1, t) {
                "$TAG schedulePeriodicFlushIfRequired() : "
            }
        }
    }

    fun shutDownTestInAppPeriodicFlush() {
        sdkInstance.logger.log { "$TAG shutDownPeriodicFlush() : " }
        // Acts only on an existing, running executor; shutdownNow also interrupts a flush in
        // progress, and the shut-down executor is kept so the next schedule call replaces it.
        if (periodicFlushExecutor?.isShutdown == false) {
            sdkInstance.logger.log { "$TAG shutDownPeriodicFlush() : Shutting down scheduler." }
            periodicFlushExecutor?.shutdownNow()
        }
    }

    /**
     * Starts new session for a test in-app session.
     */
    fun startNewSession(context: Context, sessionMeta: NewSessionMeta) {
        try {
            sdkInstance.logger.log {
                "$TAG startNewSession(): Starting New TestInApp Session $sessionMeta"
            }

            // A copy with deletionTime set to now is stored, which restarts the one-hour expiry
            // that handleTestInAppSession checks.
            val sessionMetaWithUpdatedTime = NewSessionMeta(
                campaignId = sessionMeta.campaignId,
                campaignAttributes = sessionMeta.campaignAttributes,
                deletionTime = System.currentTimeMillis(),
                testInAppVersion = sessionMeta.testInAppVersion,
            )

            val repository = InAppCacheHelper.getRepository(context, sdkInstance)

            // Stored as JSON so handleTestInAppSession can load the session again from the
            // repository later.
            repository.localRepository.storeTestInAppMeta(sessionMetaWithUpdatedTime.toJson().toString())

            InAppCacheHelper.getCache(sdkInstance).testInAppSessionMeta = sessionMetaWithUpdatedTime

            // Send Test InApp Session started event
            TestInAppEventHelper.sendEvent(
                sdkInstance,
                TestInAppEvent(
                    "TEST_INAPP_SESSION_STARTED",
                    sdkInstance.getInstanceDeletion(),
                ),
            )

            // Send Test InApp notification clicked event
            TestInAppEventHelper.sendEvent(
                sdkInstance,
                TestInAppEvent(
                    "TEST_INAPP_NOTIFICATION_CLICKED",
                    sdkInstance.getInstanceDeletion(),
                ),
            )

            // The flush is scheduled before the two events queued just above are flushed on its
            // first 20 s run.
            schedulePeriodicFlushIfRequired(context)

            // The sync status is reset so the immediate sync below runs as a fresh meta sync for
            // the test session, with results going to the usual callbacks.
            metaSyncManager.resetMetaSyncStatus()
            metaSyncManager.syncMeta(context, SyncType.IMMEDIATE, null, {
                onMetaSyncSuccess(it)
            }, {
                onMetaSyncFailed(it)
            })

            InAppCacheHelper.getCampaignDataStore(sdkInstance).flush()
            // Reached only if nothing above threw, so a failed start leaves the pending session in
            // place.
            pendingSessionMeta = null

            sdkInstance.logger.log {
                "$TAG startNewSession() : Test InApp Session Started for : ${sessionMetaWithUpdatedTime.campaignId}"
            }
        } catch (e: Throwable) {
            sdkInstance.logger.log(1, e) {
                "$TAG startNewSession(): "
            }
        }
    }

    fun syncInAppMeta(context: Context, syncType: SyncType, data: UserStateData?) {
        sdkInstance.logger.log { "$TAG syncInAppMeta() : User State Data: $data" }
        // Both callbacks come back into this controller, where pending requests are replayed on
        // success or answered with failures.
        metaSyncManager.syncMeta(context, syncType, data, {
            onMetaSyncSuccess(it)
        }, {
            onMetaSyncFailed(it)
        })
    }

    private fun saveLastInAppShownData(
        sdkInstance: SdkInstance,
        payload: InAppPayload,
    ) {
        try {
            sdkInstance.logger.log { "$TAG saveLastInAppShownData() : ${payload.campaignId}" }
            val campaignMeta = NavAnimBuilder.build(sdkInstance, payload)
            // Nudge and positioned HTML campaigns go to the global cache's set, other campaigns
            // become lastShown; on any failure both the last shown campaign and the nudge
            // campaigns are cleared, so no stale entry remains.
            if (campaignMeta is NudgeConfigMeta || campaignMeta is PositionedHtmlConfigMeta) {
                InAppGlobalCache.set(campaignMeta)
            } else {
                InAppGlobalCache.lastShown = campaignMeta
            }
        } catch (t: Throwable) {
            sdkInstance.logger.log(1, t) {
                "$TAG saveLastInAppShownData() : "
            }
            InAppGlobalCache.lastShown = null
            InAppGlobalCache.nudgeCampaigns.clear()
        }
    }

    /**
     * Decides in order: a failed sync response or a completed but failed meta sync gives an
     * immediate failure, a sync in progress caches the listener, and otherwise
     * ShowSelfHandledInAppTask is submitted.
     */
    private fun getSelfHandledInApp(context: Context, listener: SelfHandledAvailableListener) {
        sdkInstance.logger.log { "$TAG getSelfHandledInApp() : " }
        if (!InAppCacheHelper.getRepository(context, sdkInstance).isSyncSuccessful()) {
            notifyFailure(sdkInstance, null, null, listener)
            return
        }

        // if sync failed.
        if (metaSyncManager.isMetaSyncCompleted && !metaSyncManager.isSyncSuccess) {
            sdkInstance.logger.log { "$TAG getSelfHandledInApp() : Sync failed" }
            notifyFailure(sdkInstance, null, null, listener)
            return
        }

        if (!metaSyncManager.isMetaSyncCompleted) {
            sdkInstance.logger.log { "$TAG getSelfHandledInApp() : Sync in progress, will wait" }
            // A previously cached listener is notified before it is replaced.
            InAppCacheHelper.getCache(sdkInstance).selfHandledListenerRef.get()?.let {
                notifyFailure(sdkInstance, null, null, it)
            }
            isPendingSelfHandledInApp = true
            // Held weakly so the cache does not keep the caller's listener alive; if it is
            // collected before the sync ends, the replay in onMetaSyncSuccess does nothing.
            InAppCacheHelper.getCache(sdkInstance).selfHandledListenerRef = WeakReference(listener)
            sdkInstance.logger.log { "$TAG getSelfHandledInApp() : Listener cached" }
            return
        }

        val actualContext = context.getContext()
        sdkInstance.taskManager.submit(
            Job("INAPP_SHOW_SELF_HANDLED_TASK", true) {
                ShowSelfHandledInAppTask(actualContext, sdkInstance, listener).execute()
            },
        )
    }

    private fun getSelfHandledInApps(context: Context, listener: SelfHandledAvailableListeners) {
        sdkInstance.logger.log { "$TAG getSelfHandledInApps() : " }
        // Runs NewThreadRunnable on the shared executor with no sync check in this method.
        ExecutorHelper.getExecutor().execute(
            NewThreadRunnable(
                context,
                this,
                listener,
            ),
        )
    }

    /**
     * Updates the cache in-app [inAppContext].
     */
    fun updateInAppContext(inAppContext: Set<String>) {
        try {
            sdkInstance.logger.log { "$TAG updateInAppContext() : $inAppContext" }
            val cache = InAppCacheHelper.getCache(sdkInstance)
            // The whole context set is replaced, then ContextUpdateRunnable runs through the task
            // manager to act on the new value.
            cache.inAppContext = inAppContext
            sdkInstance.taskManager.executeRunnable(ContextUpdateRunnable(this))
        } catch (e: Throwable) {
            sdkInstance.logger.log(1, e) { "$TAG updateInAppContext() : " }
        }
    }

    /**
     * show triggers inapp campaign
     */
    fun showTriggerInAppIfPossible(
        context: Context,
        eligibleTriggeredCampaigns: LinkedHashMap<String, InAppCampaign>,
    ) {
        try {
            sdkInstance.logger.log {
                "$TAG showTriggerInAppIfPossible() : Will try to show trigger based in-app"
            }

            val actualContext = context.getContext()
            sdkInstance.taskManager.submit(
                Job("INAPP_CHECK_AND_SHOW_TRIGGER_BASED_TASK", false) {
                    TriggerShowTask(
                        actualContext,
                        sdkInstance,
                        eligibleTriggeredCampaigns,
                    ).execute()
                },
            )
        } catch (e: Throwable) {
            sdkInstance.logger.log(1, e) {
                "$TAG showTriggerInAppIfPossible() : "
            }
        }
    }

    /**
     * Shows in-apps triggered by a session change.
     * @param [context] Context
     */
    fun showSessionTriggeredInAppIfPossible(context: Context) {
        try {
            val actualContext = context.getContext()

            sdkInstance.logger.log {
                "$TAG showSessionTriggeredInAppIfPossible() : "
            }

            // Not initialised means the call is re-posted and checked again; once initialised, an
            // unsynced meta parks the request in isPendingSessionTriggered, otherwise
            // SessionChangeTask is submitted.
            when (!SdkInstanceHelper.getInstance(sdkInstance).initStatus.isInitialised) {
                true -> {
                    sdkInstance.logger.log(3) {
                        "$TAG showSessionTriggeredInAppIfPossible() : Sdk Instance is not initialised. Cannot process showInApp()."
                    }
                    sdkInstance.taskManager.executeRunnable {
                        showSessionTriggeredInAppIfPossible(actualContext)
                    }
                    return
                }

                false -> {
                    if (!metaSyncManager.isMetaSynced()) {
                        sdkInstance.logger.log {
                            "$TAG showSessionTriggeredInAppIfPossible() : InApp sync pending."
                        }
                        isPendingSessionTriggered = true
                        return
                    }

                    sdkInstance.taskManager.submit(
                        Job("INAPP_SHOW_ON_SESSION_CHANGE_TASK", true) {
                            SessionChangeTask(
                                actualContext,
                                sdkInstance,
                            ).execute()
                        },
                    )
                }
            }
        } catch (e: Throwable) {
            sdkInstance.logger.log(1, e) {
                "$TAG showSessionTriggeredInAppIfPossible() : "
            }
        }
    }

    fun updateSessionTerminationInProgressState(inProgress: Boolean) {
        sdkInstance.logger.log { "$TAG updateSessionTerminationInProgressState(): $inProgress" }
        // Sets the termination state as given; in this class only onSessionExpired calls this
        // method, passing true.
        isSessionTerminationInProgress = inProgress
    }

}

/**
 * Prefix added to every log message this class writes.
 */
private const val TAG = "InApp_9.1.0_InAppController"
