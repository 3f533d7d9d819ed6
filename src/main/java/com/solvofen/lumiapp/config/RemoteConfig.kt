package com.solvofen.lumiapp.config

import com.solvofen.lumiapp.data.Localized

/**
 * The app's remote settings: service keys, the environments' URLs, feature flags, the home banner,
 * drop-off charges, loyalty providers, the car-delivery days and the offers-tab dot.
 */
interface RemoteConfig {
    val configKeys: ConfigKeys

    val datePickerConfig: EnvironmentConfigs

    val featureFlags: FeatureFlags

    val localizedString: Localized<String>

    val remoteSettings: DifferentDropOffCharges

    val rewardConfigs: List<RewardRemoteConfig>

    val cacheExpiryMillis: Long

    val isAvailable: Boolean
}
