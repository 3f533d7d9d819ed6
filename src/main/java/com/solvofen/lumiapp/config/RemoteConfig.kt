/*
 * Read-only settings from a remote source: keys, flags, localized text, rewards, cache expiry and
 * availability.
 */
package com.solvofen.lumiapp.config

import com.solvofen.lumiapp.data.Localized

interface RemoteConfig {
    val configKeys: ConfigKeys

    val datePickerConfig: EnvironmentConfigs

    val featureFlags: FeatureFlags

    val localizedString: Localized<String>

    val remoteSettings: DifferentDropOffCharges

    val rewardConfigs: List<RewardRemoteConfig>

    val staleCacheExpiry: Long

    val isAvailable: Boolean
}
