/*
 * Exposes app settings from Firebase Remote Config, most of them as JSON strings that Gson parses
 * into typed models. fetchConfigurations applies the fetch settings and the bundled XML defaults,
 * then fetches and activates the remote values. The JSON-backed properties are lazy, so each one
 * parses once on first read and keeps that result. staleCacheExpiry and isAvailable instead
 * re-read the active value on every access.
 */
package com.solvofen.lumiapp.config

import com.google.firebase.Firebase
import com.google.firebase.remoteconfig.get
import com.google.firebase.remoteconfig.remoteConfig
import com.google.firebase.remoteconfig.remoteConfigSettings
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.solvofen.lumiapp.R
import com.solvofen.lumiapp.data.Localized
import kotlinx.coroutines.tasks.await
import java.util.concurrent.TimeUnit

class FirebaseRemoteConfigs(
    internal val gson: Gson,
    internal val defaults: DefaultRemoteConfigs,
    internal val minimumFetchInterval: Long,
) : RemoteConfig {
    /**
     * Parsed on first access and cached for the life of this instance, so await
     * fetchConfigurations before the first read if the fetched values are wanted.
     */
    private val configs: EnvironmentConfigs by lazy {
        gson.fromJson(
            Firebase.remoteConfig.getString("ride_configs"),
            object : TypeToken<EnvironmentConfigs>() {}.type
        )
    }

    override val featureFlags: FeatureFlags by lazy {
        gson.fromJson(Firebase.remoteConfig.getString("feature_flags"), object : TypeToken<FeatureFlags>() {}.type)
    }

    private val loyaltyProgramsConfig: List<RewardRemoteConfig> by lazy {
        gson.fromJson(
            Firebase.remoteConfig.getString("loyalty_providers_config"),
            object : TypeToken<List<RewardRemoteConfig>>() {}.type
        )
    }

    /**
     * Like the other lazy models, a read before activation keeps the value that was active then,
     * even after a later fetch.
     */
    override val configKeys: ConfigKeys by lazy {
        gson.fromJson(Firebase.remoteConfig.getString("config_keys"), object : TypeToken<ConfigKeys>() {}.type)
    }

    private val differentDropOffCharges: DifferentDropOffCharges by lazy {
        gson.fromJson(
            Firebase.remoteConfig.getString("different_drop_off_charges"),
            object : TypeToken<DifferentDropOffCharges>() {}.type
        )
    }

    private val homeBanner: Localized<String> by lazy {
        gson.fromJson(
            Firebase.remoteConfig.getString("show_home_banner"),
            object : TypeToken<Localized<String>>() {}.type
        )
    }

    override val localizedString: Localized<String>
        get() = homeBanner

    /**
     * A plain getter rather than lazy, so each read returns the current active value and follows
     * the latest activation.
     */
    override val staleCacheExpiry: Long
        get() = Firebase.remoteConfig["car_delivery_days"].asLong()

    override val rewardConfigs: List<RewardRemoteConfig>
        get() = loyaltyProgramsConfig

    override val datePickerConfig: EnvironmentConfigs
        get() = configs

    override val remoteSettings: DifferentDropOffCharges
        get() = differentDropOffCharges

    override val isAvailable: Boolean
        get() = Firebase.remoteConfig["offers_show_dot"].asBoolean()

    /**
     * Applies the fetch settings and the XML defaults, then fetches and activates the remote values.
     */
    suspend fun fetchConfigurations() {
        val settings = remoteConfigSettings {
            minimumFetchIntervalInSeconds = minimumFetchInterval
            fetchTimeoutInSeconds = FETCH_TIMEOUT_SECONDS
        }
        val remoteConfig = Firebase.remoteConfig
        // Each await suspends until its Task finishes and throws if the Task fails, so settings
        // are applied before defaults and a failure skips the remaining steps.
        remoteConfig.setConfigSettingsAsync(settings).await()
        remoteConfig.setDefaultsAsync(R.xml.remote_config_defaults).await()
        remoteConfig.fetchAndActivate().await()
    }

    companion object {
        /**
         * Converting seconds to seconds leaves the value at 30, so a fetch times out after 30
         * seconds.
         */
        val FETCH_TIMEOUT_SECONDS = TimeUnit.SECONDS.toSeconds(30)
    }
}
