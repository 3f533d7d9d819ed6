package sdk.cache

import android.os.Bundle
import app.sdk.SdkInstanceHelper
import app.sdk.SdkInstanceRegistry

/**
 * Removes the debug suffix from the app id of the payload. If no SDK instance for that
 * app id is present or it is not initialised, the handler registered for the app id is run.
 */
fun handlePushPayload(pushPayload: Bundle) {
    // A payload without an app id returns here and runs no handler. The id is cut at the first
    // "_DEBUG", e.g. "abc_DEBUG" becomes "abc".
    val appIdCurrentPayload = pushPayload.getString("moe_app_id")?.let {
        if (it.endsWith("_DEBUG")) {
            it.substring(
                0,
                it.indexOf("_DEBUG")
            )
        } else {
            it
        }
    } ?: return
    val sdkInstance = SdkInstanceRegistry.getInstance(appIdCurrentPayload)
    // A handler runs only when no instance exists for the id or it is not initialised.
    if (sdkInstance == null || !SdkInstanceHelper.getInstanceState(sdkInstance).status.isInitialised) {
        SdkInstanceCache.handlers[appIdCurrentPayload]?.run { handle() }
    }
}
