/*
 * Thin wrappers over Firebase Remote Config: one fetches the default instance, and the other reads
 * a key's value from a given instance.
 */
package remoteconfig

import com.google.firebase.Firebase
import com.google.firebase.remoteconfig.FirebaseRemoteConfig
import com.google.firebase.remoteconfig.FirebaseRemoteConfigValue
import com.google.firebase.remoteconfig.remoteConfig

internal fun getValue(config: FirebaseRemoteConfig, key: String): FirebaseRemoteConfigValue = config.getValue(key)

/**
 * Goes through the default FirebaseApp, so that app must be initialized before this is called.
 */
internal fun getRemoteConfigInstance(): FirebaseRemoteConfig = Firebase.remoteConfig
