package configmodel

import remoteconfig2.KmmModuleStatus

/** Which server-driven modules run. */
data class RemoteConfigEnvironmentSettings(
    val isInAppEnabled: Boolean,
    val isRemoteLoggingEnabled: Boolean,
    val kmmModuleStatus: KmmModuleStatus
)

/** Report batching and sync settings. */
data class RemoteConfigSettings(
    val dataSyncRetryInterval: Long,
    val periodicFlushTime: Long,
    val eventBatchCount: Int,
    val blackListedEvents: Set<String>,
    val flushEvents: Set<String>,
    val userAttributeCacheTime: Long,
    val blockUniqueIdRegex: Set<String>,
    val blackListedUserAttributes: Set<String>,
    val isPeriodicFlushEnabled: Boolean,
    val whitelistedEvents: Set<String>,
    val backgroundModeDataSyncInterval: Long,
    val batchRetryLimit: Int,
    val isInstantAppCloseSyncEnabled: Boolean,
    val delayedAppCloseSyncInterval: Long,
    val userIdentifiers: Set<String>
)

/** Session settings. */
data class RemoteConfigCacheSettings(val sessionInActiveDuration: Long, val sourceIdentifiers: Set<String>)

/** Device lists the server sends. */
data class RemoteConfigPrefs(val whitelistedOEMs: Set<String>, val gifBlackListedOEMs: Map<String, Int>)

/** Remote logging: level and switch. */
data class RemoteConfigFlags(val logLevel: Int, val isEnabled: Boolean) {
    /** The remote log level, under the name the remote log manager uses. */
    val interval: Int get() = logLevel
}

/** Data tracking switch. */
data class RemoteConfigSyncSettings(val isDataTrackingOptedOut: Boolean)

/** Crash capture: how long captured crashes are kept, and whether capture is on. */
data class RemoteConfigExpirySettings(val crashCacheInterval: Long, val isCrashTrackingEnabled: Boolean)
