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
    val differentDropOffCharges: DifferentDropOffCharges = DefaultConfigHolder.defaults,
    val homeBanner: Localized<String> = Localized("", "")
    ) : RemoteConfig {
    // The remote-config names of the same settings.
    override val datePickerConfig: EnvironmentConfigs get() = configs
    override val localizedString: Localized<String> get() = homeBanner
    override val remoteSettings: DifferentDropOffCharges get() = differentDropOffCharges
    override val rewardConfigs: List<RewardRemoteConfig> get() = loyaltyProgramsConfig
    override val cacheExpiryMillis: Long get() = carDeliveryDays
    override val isAvailable: Boolean get() = showOffersTabDot
}
