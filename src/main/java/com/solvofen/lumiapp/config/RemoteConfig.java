package com.solvofen.lumiapp.config;

import com.solvofen.lumiapp.data.Localized;

import java.util.List;

import org.jetbrains.annotations.NotNull;

public interface RemoteConfig {
    @NotNull
    ConfigKeys getConfigKeys();

    @NotNull
    EnvironmentConfigs getDatePickerConfig();

    @NotNull
    FeatureFlags getFeatureFlags();

    @NotNull
    Localized<String> getLocalizedString();

    @NotNull
    DifferentDropOffCharges getRemoteSettings();

    @NotNull
    List<RewardRemoteConfig> getRewardConfigs();

    long getStaleCacheExpiry();

    boolean isAvailable();
}
