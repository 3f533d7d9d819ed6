package runnables

import android.content.Context
import app.config.SdkInstance
import app.sdk.SdkInstanceHelper

/**
 * A task of an SDK instance, chosen by [kind]: 7 logs the user out ([target] the SdkInstance,
 * [arg] the Context): pending reports are sent and the identities forgotten; 18 records the
 * configuration the instance was built from ([target] the SdkInstance).
 */
class SdkRunnable(private val kind: Int, private val target: Any, private val arg: Any?) : Runnable {

    override fun run() {
        when (kind) {
            7 -> SdkInstanceHelper.getCoreRepository(arg as Context, target as SdkInstance).logoutUser()
            18 -> {
                val sdkInstance = target as SdkInstance
                sdkInstance.logger.log(3) {
                    "Core_MoEngage config: appId=${sdkInstance.initConfig.appId}, push=${sdkInstance.initConfig.push}, " +
                        "activityOptOut=${sdkInstance.initConfig.activityOptOut}"
                }
            }
            else -> throw IllegalArgumentException("Unknown task kind $kind")
        }
    }
}
