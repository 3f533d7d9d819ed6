/*
 * Builds a fresh SdkConfig filled with fixed default values, assembling each nested settings
 * object from literals and the shared constants declared here. The constants are immutable and
 * shared across calls, while every mutable set is created anew per call, so changing one returned
 * config's sets does not affect another.
 */
package remoteconfig2;

import viewfinder.ViewFinder;

import configmodel.RemoteConfigCacheSettings;
import configmodel.RemoteConfigEnvironmentSettings;
import configmodel.RemoteConfigExpirySettings;
import configmodel.RemoteConfigFlags;
import configmodel.RemoteConfigPrefs;
import configmodel.RemoteConfigSettings;
import configmodel.RemoteConfigSyncSettings;

import features.FeatureFlag;

import toggle.ConfigToggle;

import java.util.HashSet;
import java.util.Map;
import java.util.Set;

import kotlin.collections.EmptySet;
import kotlin.collections.MapsKt;
import kotlin.collections.SetsKt;

import org.jetbrains.annotations.NotNull;

public final class RemoteConfigDefaults {

    @NotNull
    public static final EmptySet emptySet = EmptySet.INSTANCE;

    /**
     * Single element seeding the second set of the default settings; each config receives its own
     * copy, not this set.
     */
    @NotNull
    public static final Set<String> notificationReceivedSet = SetsKt.setOf("NOTIFICATION_RECEIVED_MOE");

    @NotNull
    public static final Map<String, Integer> emptyIntMap = MapsKt.emptyMap();

    /**
     * Each call builds new objects and nothing is cached, so callers may change the result without
     * touching later defaults, apart from the shared immutable constants.
     */
    @NotNull
    public static final SdkConfig createDefaultConfig() {
        KmmModuleStatus kmmModuleStatus = new KmmModuleStatus(false);
        RemoteConfigEnvironmentSettings remoteConfigEnvironmentSettings = new RemoteConfigEnvironmentSettings(true, false, kmmModuleStatus);
        HashSet hashSet = new HashSet();
        // Copying into a HashSet gives this config its own mutable set that starts with the single
        // notification entry, leaving the shared constant untouched.
        HashSet hashSet2 = new HashSet(notificationReceivedSet);
        HashSet hashSet3 = new HashSet();
        HashSet hashSet4 = new HashSet();
        HashSet hashSet5 = new HashSet();
        EmptySet emptySet2 = emptySet;
        RemoteConfigSettings remoteConfigSettings = new RemoteConfigSettings(1800000L, 60L, 30, hashSet, hashSet2, 43200L, hashSet3, hashSet4, true, hashSet5, 43200L, 1000, false, 3L, emptySet2);
        HashSet<String> hashSet6 = new HashSet<>();
        RemoteConfigCacheSettings remoteConfigCacheSettings = new RemoteConfigCacheSettings(1800000L, hashSet6);
        // The same empty map and empty set instances are reused in every config; they cannot be
        // modified.
        Map<String, Integer> map = emptyIntMap;
        EmptySet emptySet3 = emptySet;
        RemoteConfigPrefs remoteConfigPrefs = new RemoteConfigPrefs(emptySet3, map);
        RemoteConfigFlags remoteConfigFlags = new RemoteConfigFlags(0, false);
        ViewFinder viewFinder = new ViewFinder(5);
        ConfigToggle configToggle = new ConfigToggle(true);
        RemoteConfigSyncSettings remoteConfigSyncSettings = new RemoteConfigSyncSettings(false);
        RemoteConfigExpirySettings remoteConfigExpirySettings = new RemoteConfigExpirySettings(5184000L, true);
        FeatureFlag featureFlag = new FeatureFlag(false);
        return new SdkConfig(true, remoteConfigEnvironmentSettings, remoteConfigSettings, remoteConfigCacheSettings, remoteConfigPrefs, remoteConfigFlags, viewFinder, configToggle, remoteConfigSyncSettings, 604800000L, remoteConfigExpirySettings, featureFlag);
    }
}
