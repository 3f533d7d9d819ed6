/*
 * Handles a remote status change by saving an isSdkEnabled flag as JSON under feature_status in
 * preferences. It then starts the authorization handler only when the SDK flag, the module setting
 * and an Android feature check all allow it. The callback runs after either branch.
 */
package app.sdk

import android.content.Context
import app.config.RemoteConfig
import app.config.SdkInstance
import app.lambdas.JobAction
import app.logging.Logger2
import app.logging.MessageSupplier
import auth.BatchTask
import auth.SyncTask
import flags.BuildFlags
import logmessages.AndroidUtils
import org.json.JSONObject

internal class SdkStatusHandler(private val sdkInstance: SdkInstance) {

    fun onSdkStatusChanged(
        context: Context,
        status: RemoteConfig,
        callback: () -> Unit,
    ) {
        sdkInstance.logger.log(job = JobAction(3, this, status))

        val sdkCache = SdkInstanceHelper.getRepository(context, sdkInstance)
        val featureStatus = JSONObject()
        try {
            // If put fails, the error is logged and an empty JSON object is still saved.
            featureStatus.put("isSdkEnabled", status.isSdkEnabled)
        } catch (e: Throwable) {
            Logger2.log(1, e, job = MessageSupplier(20))
        }
        sdkCache.localRepository.storage.preferences.putString("feature_status", featureStatus.toString())

        val authorizationHandler = SdkInstanceHelper.getAuthorizationHandler(context, sdkInstance)
        val isSdkEnabled = status.isSdkEnabled
        val handlerInstance = authorizationHandler.sdkInstance
        if (isSdkEnabled && handlerInstance.config.moduleConfig.settings.isEnabled &&
            AndroidUtils.isFeatureEnabled(authorizationHandler.context, handlerInstance)
        ) {
            handlerInstance.logger.log(4, job = BatchTask(authorizationHandler, 4))
            // state.value is cast to Boolean; when it is false and the build flag is set,
            // initialize runs and then register, in that order.
            if (BuildFlags.enabled && !(authorizationHandler.state.value as Boolean)) {
                authorizationHandler.initialize()
                authorizationHandler.register()
            }
        } else {
            handlerInstance.logger.log(2, job = SyncTask(authorizationHandler, 3))
        }

        callback()
    }
}
