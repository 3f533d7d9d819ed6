package com.solvofen.lumiapp.config

import com.solvofen.lumiapp.data.Localized

// This is for default use
data class DefaultRemoteConfigs(
    override val configs: EnvironmentConfigs = EnvironmentConfigs(),
    val showVirtualCarGroups: Boolean = false,
    override val featureFlags: FeatureFlags = FeatureFlags(),
    override val carDeliveryDays: Long = 30L,
    val carListPriceIncludingVat: Boolean = false,
    override val loyaltyProgramsConfig: List<RewardRemoteConfig> = emptyList(),
    override val configKeys: ConfigKeys = ConfigKeys(
        DefaultServiceKeys.keys,
        DefaultServiceKeys.keys,
        DefaultServiceKeys.keys
    ),
    override val showOffersTabDot: Boolean = false,
    override val differentDropOffCharges: DifferentDropOffCharges = DefaultDropOffCharges.charges,
    override val homeBanner: Localized<String> = Localized("", "")
    ) : RemoteConfig
