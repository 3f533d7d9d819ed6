/*
 * Syncs in-app metadata for the current user and session by passing identifiers, device details
 * and stored SDK data to the in-app repository, then reports the outcome through success and
 * failure callbacks. syncMeta is the entry point. An immediate sync that carries user state
 * compares that state's identifiers with the cached uid and identities. Any other call syncs only
 * when the last attempt failed, the delay has passed or the session meta changed. Both routes end
 * in performMetaSync, whose finally step drains queued immediate requests oldest first.
 */
package com.moengage.inapp.internal

import android.content.Context
import app.config.SdkInstance
import app.core.toKotlinMap
import app.json.JsonObjectElement
import app.model.NewSessionMeta
import app.model.TestInAppEvent
import app.sdk.SdkInstanceHelper
import app.sdk.SdkStorageFactory
import app.serialization.createIdentifiers
import app.serialization.createIdentifiersFromState
import app.user.state.UserStateData
import com.moengage.core.internal.exception.NetworkRequestDisabledException
import com.moengage.core.internal.exception.NetworkRequestFailedException
import com.moengage.inapp.internal.model.SyncType
import com.moengage.inapp.internal.repository.InAppRepository
import com.moengage.inapp.internal.testinapp.TestInAppEventHelper
import logmessages.AndroidUtils
import logmessages.DateTimeUtils

internal class MetaSyncManager(private val sdkInstance: SdkInstance) {

    private val tag = "InApp_9.1.0_MetaSyncManager"

    /**
     * Set whenever a sync attempt ends, whether it succeeds or fails, and also when a drain finds
     * the queue empty; cleared only by resetMetaSyncStatus.
     */
    private var isSynced: Boolean = false
    /**
     * Held for the whole of syncMeta, including the repository work and callbacks. The monitor is
     * reentrant, so the nested syncMeta call from triggerPendingSync does not block on it.
     */
    private val lock = Any()
    /**
     * Immediate requests that arrived while a sync was running; triggerPendingSync removes them
     * one at a time from the front.
     */
    private val pendingImmediateSyncs = ArrayList<UserStateData>()
    /**
     * True from the start of performMetaSync until it finishes; while it is true, immediate
     * requests are queued instead of run.
     */
    private var isSyncInProgress: Boolean = false
    private var isSyncSuccessful: Boolean = false
    /**
     * Uid read from shared preferences by fetchUserIdentitiesAndSyncMeta; syncMeta compares it
     * with the uid in incoming user state.
     */
    private var uid: String? = null

    /** Whether a sync attempt finished, and whether it succeeded, as the controller reads them. */
    val isMetaSyncCompleted: Boolean get() = isSynced
    val isSyncSuccess: Boolean get() = isSyncSuccessful

    /**
     * User identities fetched for the last meta sync.
     */
    private var userIdentities: Map<String, String>? = emptyMap()

    /**
     * Session meta of the last successful meta sync.
     */
    private var lastSyncState: NewSessionMeta? = null

    /**
     * Refreshes the cached uid and identities from shared preferences, then syncs with identifiers
     * built from them. It takes the lock only when reached through syncMeta.
     */
    fun fetchUserIdentitiesAndSyncMeta(
        context: Context,
        onMetaSyncSuccess: (Context) -> Unit,
        onMetaSyncFailed: (Context) -> Unit
    ) {
        sdkInstance.logger.log(4) { "${this.tag} fetchUserIdentitiesAndSyncMeta():" }
        userIdentities =
            SdkInstanceHelper.getRepository(context, sdkInstance).sharedPreference.getUserIdentities()

        uid = SdkInstanceHelper.getRepository(context, sdkInstance).sharedPreference.getUid()

        sdkInstance.logger.log(4) {
            "${this.tag} fetchUserIdentitiesAndSyncMeta(): user identity: $userIdentities, uid: $uid"
        }

        performMetaSync(
            context,
            createIdentifiers(uid, userIdentities, null),
            onMetaSyncSuccess,
            onMetaSyncFailed
        )
    }

    /**
     * Needs both flags, so a failed attempt, which sets isSynced but not isSyncSuccessful, makes
     * the periodic path in syncMeta sync again on its next call.
     */
    fun isMetaSynced(): Boolean {
        return isSynced && isSyncSuccessful
    }

    /**
     * Makes the next non-immediate syncMeta call sync. lastSyncState and the pending queue are
     * left unchanged.
     */
    fun resetMetaSyncStatus() {
        sdkInstance.logger.log {
            "${this.tag} resetMetaSyncStatus() : Reset InApp Meta sync status"
        }
        isSynced = false
        isSyncSuccessful = false
        uid = null
        userIdentities = null
    }

    /**
     * Sync Meta
     */
    fun syncMeta(
        context: Context,
        syncType: SyncType,
        userStateData: UserStateData?,
        onMetaSyncSuccess: (Context) -> Unit,
        onMetaSyncFailed: (Context) -> Unit
    ) {
        synchronized(lock) {
            sdkInstance.logger.log {
                "${this.tag} syncMeta() : $userStateData, syncType: $syncType"
            }
            // An immediate request with null state skips the identifier check and falls through to
            // the delay check below.
            if (syncType == SyncType.IMMEDIATE && userStateData != null) {
                if (isSyncInProgress) {
                    sdkInstance.logger.log(4) {
                        "${this.tag} syncMeta(): Sync already in progress, adding to pendingImmediateSyncs"
                    }

                    // Queued rather than dropped, so every identity change seen during a sync is
                    // checked once that sync ends.
                    pendingImmediateSyncs.add(
                        userStateData
                    )

                    sdkInstance.logger.log(4) {
                        "${this.tag} syncMeta(): pendingImmediateSyncs: ${pendingImmediateSyncs.size}"
                    }

                    return
                }

                val currentUid: String? = uid
                val currentIdentities: Map<String, String>? = userIdentities

                val uidFromState: String? = userStateData.attributes.getUid()
                val identities: Map<String, String>? =
                    userStateData.attributes.getMap("identities")

                // Maps compare by content. After resetMetaSyncStatus both cached values are null,
                // so a state counts as unchanged only if its uid and identities also come back
                // null.
                if (uidFromState == currentUid && identities == currentIdentities) {
                    sdkInstance.logger.log(4) {
                        "${this.tag} syncMeta(): user identifiers are unchanged, cancelling sync " +
                            "with $syncType"
                    }
                    // This request needs no sync, but queued requests still get their turn. With
                    // an empty queue this also sets isSynced without changing isSyncSuccessful.
                    triggerPendingSync(
                        context,
                        syncType,
                        onMetaSyncSuccess,
                        onMetaSyncFailed
                    )
                } else {
                    performMetaSync(
                        context,
                        createIdentifiersFromState(userStateData),
                        onMetaSyncSuccess,
                        onMetaSyncFailed
                    )
                }
            } else {
                sdkInstance.logger.log {
                    "${this.tag} syncMeta() : will try syncing meta"
                }

                val repository: InAppRepository =
                    InAppInstanceProvider.getRepositoryForInstance(context, sdkInstance)
                val sessionMeta: NewSessionMeta = repository.getSessionMeta()
                // Holds the stored last sync time, treated as milliseconds. When none is stored it
                // is 0, so the delay check passes for any current time.
                val reSyncIntervalSeconds: Long =
                    repository.storage.preferences.sharedPreferences.getLong("inapp_last_sync_time", 0L)
                val now: Long = DateTimeUtils.currentTimeMillis()
                // Delay in seconds, 900 when none is stored; it is multiplied by 1000 before being
                // compared with milliseconds.
                val retryInterval =
                    repository.storage.preferences.sharedPreferences.getLong("inapp_api_sync_delay", 900L)
                val isMetaAlreadySynced = isMetaSynced()

                sdkInstance.logger.log(4) { "${this.tag} isServerSyncRequired(): " }

                // Syncs when no successful sync is recorded, when the delay has passed (a stored
                // 1,000,000 ms plus 900 seconds is below now from 1,900,001 ms), or when the session meta
                // differs from the last successful sync.
                if (!isMetaAlreadySynced ||
                    reSyncIntervalSeconds + retryInterval * 1000 < now ||
                    lastSyncState != sessionMeta
                ) {
                    fetchUserIdentitiesAndSyncMeta(context, onMetaSyncSuccess, onMetaSyncFailed)
                }
            }
        }
    }

    private fun performMetaSync(
        context: Context,
        identifiers: JsonObjectElement,
        onMetaSyncSuccess: (Context) -> Unit,
        onMetaSyncFailed: (Context) -> Unit,
    ) {
        try {
            sdkInstance.logger.log { "${this.tag} syncMeta() :  identifiers: $identifiers " }
            // Set before any repository work, so immediate requests that arrive during the sync
            // are queued.
            isSyncInProgress = true

            val repository = InAppInstanceProvider.getRepositoryForInstance(context, sdkInstance)
            val sessionMeta: NewSessionMeta = repository.getSessionMeta()
            repository.updateIdentities(
                AndroidUtils.getDeviceType(context),
                AndroidUtils.getDeviceName(context),
                SdkStorageFactory.getStorage(context, sdkInstance)
                    .toKotlinMap(),
                identifiers, sessionMeta
            )
            // Runs only after updateIdentities returns; if that throws, the storage is not closed
            // and the caches are not cleared.
            repository.storage.close()
            repository.clearCache()
            InAppInstanceProvider.getBatchHelper(context, sdkInstance).clearStatus()
            isSyncSuccessful = true
            isSyncInProgress = false
            isSynced = true
            // Recorded only on success; the periodic path compares the current session meta with
            // it, and a null value there always counts as changed.
            lastSyncState = sessionMeta
            onMetaSyncSuccess(context)
        } catch (throwable: Throwable) {
            when (throwable) {
                is NetworkRequestFailedException -> {
                    sdkInstance.logger.log(1, throwable) {
                        "${this.tag} syncMeta() : Meta Sync API Failed"
                    }

                    // The test event is logged only for a failed network request, not for a
                    // disabled account or other errors.
                    TestInAppEventHelper.logTestEvent(
                        sdkInstance,
                        TestInAppEvent(
                            "TEST_INAPP_META_SYNC_FAIL",
                            getSdkIdentifier(sdkInstance)
                        )
                    )
                }

                is NetworkRequestDisabledException -> {
                    sdkInstance.logger.log(1) {
                        "${this.tag} syncMeta() : Account or SDK Disabled."
                    }
                }

                else -> {
                    sdkInstance.logger.log(1, throwable) {
                        "${this.tag} syncMeta() : "
                    }
                }
            }
            isSyncSuccessful = false
            isSyncInProgress = false
            // isSynced is still set, so isMetaSyncCompleted reports that the attempt ended while
            // isSyncSuccess stays false.
            isSynced = true
            onMetaSyncFailed(context)
        } finally {
            // Runs after both success and failure, so the oldest queued immediate request is taken
            // up as soon as this sync ends.
            triggerPendingSync(
                context,
                SyncType.IMMEDIATE,
                onMetaSyncSuccess,
                onMetaSyncFailed
            )
        }
    }

    private fun triggerPendingSync(
        context: Context,
        type: SyncType,
        onMetaSyncSuccess: (Context) -> Unit,
        onMetaSyncFailed: (Context) -> Unit
    ) {
        try {
            sdkInstance.logger.log {
                "${this.tag} triggerPendingSync(): pendingImmediateSyncs: ${pendingImmediateSyncs.size}"
            }
            // Each queued request re-enters syncMeta, which may reach performMetaSync and this
            // method again, so N queued requests nest up to N calls deep.
            if (pendingImmediateSyncs.isNotEmpty()) {
                syncMeta(
                    context,
                    type,
                    pendingImmediateSyncs.removeAt(0),
                    onMetaSyncSuccess,
                    onMetaSyncFailed
                )
            } else {
                // With nothing queued, the sync chain is over and new immediate requests may run
                // directly.
                isSyncInProgress = false
                isSynced = true
            }
        } catch (throwable: Throwable) {
            // Errors while draining are logged and not rethrown, so they do not escape the finally
            // block in performMetaSync.
            sdkInstance.logger.log(1, throwable) { "${this.tag} triggerPendingSync(): " }
        }
    }

}
