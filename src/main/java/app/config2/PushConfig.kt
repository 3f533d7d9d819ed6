/*
 * Groups push settings into one serializable object: a token retry interval, a notification config
 * imported as MetaConfig, and FCM and PushKit configs. Every field is a var, so a default from
 * createDefault can be adjusted in place.
 */
package app.config2

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable
import sdkconfig.NotificationConfig as MetaConfig

/**
 * Push configuration.
 */
@Serializable
@SerialName("com.moengage.core.config.PushConfig")
class PushConfig(
    var tokenRetryInterval: Long,
    var meta: MetaConfig,
    var fcm: FcmConfig,
    var pushKit: PushKitConfig
) {


    /**
     * The output has no class name prefix, only the parenthesized fields.
     */
    override fun toString(): String {
        return "(tokenRetryInterval=$tokenRetryInterval, meta=$meta, fcm=$fcm, pushKit=$pushKit)"
    }

    companion object {
        fun createDefault(): PushConfig {

            // These literal values go straight to MetaConfig's constructor.
            val meta = MetaConfig(-1, -1, -1, false)
            val fcmConfig = FcmConfig()
            val pushKitConfig = PushKitConfig(false)

            // The unit of the 20 retry interval is not set here.
            return PushConfig(
                tokenRetryInterval = 20L,
                meta = meta,
                fcm = fcmConfig,
                pushKit = pushKitConfig
            )
        }
    }
}
