package app.config

import app.config2.ActivityOptOutConfig
import app.config2.LogConfig
import app.config2.MoEngageEnvironmentConfig
import app.config2.PushConfig
import app.config2.StorageSecurityConfig
import com.moengage.core.model.IntegrationPartner
import com.moengage.core.model.environment.MoEngageEnvironment

/**
 * The configuration the host app passes when it initialises the SDK.
 */
class InitConfig(var appId: String) {
    /** A configuration not yet bound to an app id (as the storage helper builds one for its own use). */
    constructor() : this("")

    var log: LogConfig = LogConfig()
    var push: PushConfig = PushConfig.createDefault()
    var activityOptOut: ActivityOptOutConfig = ActivityOptOutConfig(null)
    var environmentConfig: MoEngageEnvironmentConfig = MoEngageEnvironmentConfig(MoEngageEnvironment.DEFAULT)

    var dataSync: DataSyncConfig = DataSyncConfig()

    /** Whether the SDK sends the crashes it saved (on unless the host app turns it off). */
    var crashConfig: CrashConfig = CrashConfig()

    /** The partner whose kit starts the SDK, if any. */
    @JvmField
    var integrationPartner: IntegrationPartner? = null

    /** Whether the SDK's stored rows are encrypted (off unless the host app turns it on). */
    var storageSecurityConfig: StorageSecurityConfig = StorageSecurityConfig.createDefault()

    /** Base address of the engagement server; the setting `engagement.base.url` overrides it. */
    var baseUrl: String = System.getProperty("engagement.base.url") ?: "http://127.0.0.1:8089"
}
