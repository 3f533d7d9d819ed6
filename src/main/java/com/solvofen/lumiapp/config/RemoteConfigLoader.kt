/*
 * Reads one string from the remote-config instance and parses it with the shared Gson; the index
 * given at construction fixes both the key and the target type. The result comes back as Any?, so
 * callers cast it to EnvironmentConfigs or Localized<String> to match the index they chose.
 */
package com.solvofen.lumiapp.config

import com.google.gson.reflect.TypeToken
import com.solvofen.lumiapp.data.Localized
import logging.logError
import remoteconfig.getRemoteConfigInstance
import remoteconfig.getValue

class RemoteConfigLoader(private val configs: FirebaseRemoteConfigs, private val index: Int) : () -> Any? {
    // 0 parses the environment configs, anything else the home banner; parse failures fall back to the defaults.
    override fun invoke(): Any? {
        return when (index) {
            0 -> {
                val jsonConfigs =
                    getValue(getRemoteConfigInstance(), "configs").asString()
                try {
                    // An empty value makes Gson return null, which is returned as is instead of
                    // the default; only a thrown exception reaches the fallback.
                    configs.gson.fromJson(
                        jsonConfigs,
                        object : TypeToken<EnvironmentConfigs>() {}.type
                    ) as EnvironmentConfigs?
                } catch (e: Exception) {
                    logError(e)
                    configs.defaults.configs
                }
            }
            else -> {
                val jsonHomeBanner =
                    getValue(getRemoteConfigInstance(), "mobile_home_banner").asString()
                try {
                    configs.gson.fromJson(
                        jsonHomeBanner,
                        object : TypeToken<Localized<String>>() {}.type
                    ) as Localized<String>?
                } catch (e: java.lang.Exception) {
                    logError(e)
                    configs.defaults.homeBanner
                }
            }
        }
    }
}
