/*
 * Registers configuration objects with Koin: a store, a Firebase-backed remote config and
 * AppConfig, each a singleton whose constructor arguments are resolved by type through get().
 */
package com.solvofen.lumiapp.common.di

import com.solvofen.lumiapp.config.AppConfig
import com.solvofen.lumiapp.config.ConfigSource
import com.solvofen.lumiapp.config.ConfigStore
import com.solvofen.lumiapp.config.DefaultConfigSource
import com.solvofen.lumiapp.config.FirebaseRemoteConfigs
import com.solvofen.lumiapp.config.RemoteConfig
import org.koin.dsl.module

val configModule = module {

    // Unlike the singletons below, factory builds a new DefaultConfigSource for every injection.
    factory<ConfigSource> { DefaultConfigSource() }

    single<ConfigStore> { ConfigStore(null) }
    single<RemoteConfig> { FirebaseRemoteConfigs(get(), get(), FirebaseRemoteConfigs.DEFAULTS) }
    single<AppConfig> { AppConfig(get(), get()) }
}
