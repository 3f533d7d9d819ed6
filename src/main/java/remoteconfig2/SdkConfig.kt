package remoteconfig2

import configmodel.RemoteConfigCacheSettings
import configmodel.RemoteConfigEnvironmentSettings
import configmodel.RemoteConfigExpirySettings
import configmodel.RemoteConfigFlags
import configmodel.RemoteConfigPrefs
import configmodel.RemoteConfigSettings
import configmodel.RemoteConfigSyncSettings
import features.FeatureFlag
import toggle.ConfigToggle
import viewfinder.ViewFinder

/**
 * The configuration the server controls; [RemoteConfigDefaults.createDefaultConfig] gives the
 * values used until the first sync.
 */
data class SdkConfig(
    val isAppEnabled: Boolean,
    val environmentSettings: RemoteConfigEnvironmentSettings,
    val syncConfig: RemoteConfigSettings,
    val sessionConfig: RemoteConfigCacheSettings,
    val prefs: RemoteConfigPrefs,
    val remoteConfigFlags: RemoteConfigFlags,
    val logConfig: ViewFinder,
    val statsToggle: ConfigToggle,
    val trackingConfig: RemoteConfigSyncSettings,
    val syncInterval: Long,
    val crashConfig: RemoteConfigExpirySettings,
    val accessibility: FeatureFlag
)
