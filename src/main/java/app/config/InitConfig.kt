package app.config

import app.config2.LogConfig

/**
 * The configuration the host app passes when it initialises the SDK.
 */
class InitConfig(var appId: String) {
    var log: LogConfig = LogConfig()

    /** Base address of the engagement server; the setting `engagement.base.url` overrides it. */
    var baseUrl: String = System.getProperty("engagement.base.url") ?: "http://127.0.0.1:8089"
}
