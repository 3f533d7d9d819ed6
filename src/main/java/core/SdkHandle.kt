package core

import app.config.SdkInstance

/** What the config-sync task (`TaskRunnable` kind 5) is handed: the owner of an SDK instance (the SDK coordinator). */
interface SdkHandle {
    val sdkInstance: SdkInstance
}
