package com.solvofen.lumiapp.config

class RemoteConfigsManager(
    private val remoteConfigs: RemoteConfig
) : RemoteConfig by remoteConfigs {

    /**
     * Reads the prod keys while holding this manager's lock.
     */
    val prodServiceKeys: ServiceKeys
        get() = synchronized(this) { configKeys.prod }

    val captchaConfig: AppUrlConfigs
        get() = synchronized(this) { datePickerConfig.prod }

    /** The home graph's first screen, by its destination id's name; no remote key names another. */
    val navigationStartDestination = lazy { "homeFragment" }
}
