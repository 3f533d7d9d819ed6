/*
 * Defaults for every remote-config value: each parameter has a default, so DefaultRemoteConfigs()
 * alone gives a full set, including EnvironmentConfigs() built from the environment objects and
 * ConfigKeys with the same ServiceKeysConfig.serviceKeys in all three slots. It satisfies
 * RemoteConfig through getters that forward its own fields.
 */
package com.solvofen.lumiapp.config

import com.solvofen.lumiapp.data.Localized

// This is for default use
data class DefaultRemoteConfigs(
    val configs: EnvironmentConfigs = EnvironmentConfigs(),
    val showVirtualCarGroups: Boolean = false,
    override val featureFlags: FeatureFlags = FeatureFlags(),
    val carDeliveryDays: Long = 30L,
    val carListPriceIncludingVat: Boolean = false,
    val loyaltyProgramsConfig: List<RewardRemoteConfig> = emptyList(),
    override val configKeys: ConfigKeys = ConfigKeys(
        ServiceKeysConfig.serviceKeys,
        ServiceKeysConfig.serviceKeys,
        ServiceKeysConfig.serviceKeys
    ),
    val showOffersTabDot: Boolean = false,
    val differentDropOffCharges: DifferentDropOffCharges = DifferentDropOffCharges(),
    val homeBanner: Localized<String> = Localized("", "")
    ) : RemoteConfig {
    // RemoteConfig's names for the values above
    override val datePickerConfig get() = configs
    /**
     * Forwards carDeliveryDays, which is 30 unless passed in.
     */
    override val staleCacheExpiry get() = carDeliveryDays
    override val rewardConfigs get() = loyaltyProgramsConfig
    override val isAvailable get() = showOffersTabDot
    override val remoteSettings get() = differentDropOffCharges
    override val localizedString get() = homeBanner
}
