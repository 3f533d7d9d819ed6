package app.config

import app.config2.ActivityOptOutConfig
import app.config2.LogConfig
import app.config2.MoEngageEnvironmentConfig
import app.config2.PushConfig
import com.moengage.core.model.environment.MoEngageEnvironment

/**
 * The configuration the host app passes when it initialises the SDK.
 */
class InitConfig(var appId: String) {
    var log: LogConfig = LogConfig()
    var push: PushConfig = PushConfig.createDefault()
    var activityOptOut: ActivityOptOutConfig = ActivityOptOutConfig(null)
    var environmentConfig: MoEngageEnvironmentConfig = MoEngageEnvironmentConfig(MoEngageEnvironment.DEFAULT)

    var dataSync: DataSyncConfig = DataSyncConfig()

    /** Base address of the engagement server; the setting `engagement.base.url` overrides it. */
    var baseUrl: String = System.getProperty("engagement.base.url") ?: "http://127.0.0.1:8089"
}
