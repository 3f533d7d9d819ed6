package jobs

import android.content.Context
import app.config.SdkInstance
import app.logging.SdkInitializer
import app.sdk.SdkInstanceHelper
import com.moengage.inapp.internal.InAppCacheHelper
import com.moengage.inapp.internal.InAppInstanceProvider
import com.moengage.inapp.internal.InAppModuleManager
import com.moengage.inapp.internal.model.SyncType
import crash.CrashHandler
import crash.CrashSyncState
import properties.EventProperties

/**
 * A job of an SDK instance, chosen by [kind]:
 * 2 tracks event [second] with properties [third] ([first] is the Context);
 * 3 initialises the instance ([first] the initializer, [second] the Context): the crash handler
 * is installed once per process, the device is authorized with the server, events left from an
 * earlier run are sent and the in-app campaigns are synced. A tracked event is also evaluated
 * against the synced in-app triggers.
 */
class SdkJobRunnable(
    private val sdkInstance: SdkInstance,
    private val first: Any?,
    private val second: Any?,
    private val third: Any?,
    private val kind: Int
) : Runnable {

    override fun run() {
        when (kind) {
            2 -> {
                val context = first as Context
                val properties = third as EventProperties
                SdkInstanceHelper.getCoreRepository(context, sdkInstance).trackEvent(second as String, properties.toJson())
                InAppCacheHelper.getTriggeredHandler(context, sdkInstance).onEvent(second, properties.toJson())
            }
            3 -> {
                val context = second as Context
                synchronized(CrashSyncState::class.java) {
                    if (!CrashSyncState.isInstalled) {
                        val previous = Thread.getDefaultUncaughtExceptionHandler()
                        Thread.setDefaultUncaughtExceptionHandler(CrashHandler(context, previous))
                        CrashSyncState.isInstalled = true
                    }
                }
                SdkInstanceHelper.getAuthorizationHandler(context, sdkInstance).deviceToken()
                SdkInitializer.initializeIfEnabled(context, sdkInstance)
                SdkInstanceHelper.getSdkCoordinator(sdkInstance).syncConfigIfStale(context, sdkInstance.remoteConfig.syncInterval)
                SdkInstanceHelper.getCoreRepository(context, sdkInstance).syncReports()
                SdkInstanceHelper.getInstance(sdkInstance).initStatus.isInitialised = true
                InAppModuleManager.register(context)
                InAppInstanceProvider.getControllerForInstance(sdkInstance).syncInAppMeta(context, SyncType.APP_OPEN, null)
                sdkInstance.logger.log(3) { "Core_MoEngage initialiseSdk(): initialised ${sdkInstance.initConfig.appId}" }
            }
            else -> throw IllegalArgumentException("Unknown job kind $kind")
        }
    }
}
