package app.logging

/* set aside (README, "Set-aside dispatch kinds")
import app.common.EmptyResult
*/
import app.config.SdkInstance
import app.sdk.SdkInstanceRegistry
/* set aside (README, "Set-aside dispatch kinds")
import app.core.triggerevaluator.TriggerEvaluatorHandler
import app.debugger.DebuggerHandler
import app.init.ViewModelInitializer
import app.ui.FeatureScreen
import app.viewmodel.RegistryBuilder
import com.moengage.pushbase.internal.fragments.LaterDialogFragment
import com.moengage.pushbase.internal.fragments.TimePickerFragment
import com.moengage.sdk.debugger.internal.SDKDebuggerHandlerImpl
*/
import kotlin.Function0

/**
 * Returns the value for type: mostly fixed log strings, with some branches building objects; any
 * type above 28 returns the inbox message.
 */
class LogMessageProvider(
    val type: Int,
) : Function0<Any?> {

    /**
     * sdkInstance is not used; this constructor always selects type 24.
     */
    constructor(sdkInstance: SdkInstance) : this(24)

    override fun invoke(): Any? {
        return when (this.type) {
            0 -> "Core__RemoteLogManager disableLogger() : logs already disabled"
            1 -> "Core__RemoteLogManager setupRemoteConfigLogger() : "
/* set aside (README, "Set-aside dispatch kinds")
            2 -> {
                // A new registry is built on every call, so callers never share one instance.
                val builder = RegistryBuilder()
                val initializer = ViewModelInitializer(3)
                builder.addInitializer(FeatureScreen.ScreenViewModel::class, initializer)
                builder.build()
            }

            3 -> LaterDialogFragment.d()
            4 -> TimePickerFragment.c()
*/
            5 -> "Core_PushAmpManager loadHandler() : Push Amp Module not found."
            6 -> "deleteSyncedCrashes(): "
            7 -> "Core_MoEAnalyticsHelper setUserAttribute() : "
            8 -> {
                "Core_SdkInstanceManager addInstanceIfPossible() Is default instance initialised? " +
                        (SdkInstanceRegistry.defaultInstance != null)
            }

            9 -> "Core_AdIdHelper getAdvertisementInfo() : Google Play Services not found."
            10 -> Unit
            11 -> "Core_AnalyticsParser userSessionToJson() : "
            12 -> "Core_StorageUtils clearEncryptedSharedPreferences(): clearing shared preferences"
            13 -> "Core_StorageUtils clearEncryptedStorage(): "
            14 -> "Core_CardManager syncCampaignsIfRequired(): "
/* set aside (README, "Set-aside dispatch kinds")
            15 -> {
                try {
                    // Loaded by reflection; when the class is absent or cannot be instantiated,
                    // ModuleLogMessage(16) is logged and null is returned, so callers must handle
                    // null.
                    val newInstance = com.moengage.trigger.evaluator.internal.g_2::class.java.newInstance()
                    newInstance as TriggerEvaluatorHandler
                } catch (th: Throwable) {
                    Logger.print(3, null, null, ModuleLogMessage(16), 6)
                    null
                }
            }
*/

            16 -> "Core_Utils canProcessRequestInCurrentState() : Storage and/or API call are disabled, cannot process request"
            17 -> "Core_Utils logJsonArray() : "
            18 -> "Core_Utils isUserRegistered(): User registration is not enabled, the check is not required."
            19 -> "Core_Utils getIntegratedModuleInfo : failed loading modules"
            20 -> "Core_EventUtil transformEventAttributesForEvaluationPackage() : "
            21 -> "Core_ReportsManager batchAndSyncDataAsync() : "
            22 -> "Core_ReportsManager backgroundSync() : Initiating background for all instances"
            23 -> "Core_ReportsManager scheduleRetry() : will not schedule retry, count exhausted."
            24 -> "Core_ReportsManager syncDataForAllInstances() : Triggering sync for instance: APP_ID_PLACEHOLDER"
            25 -> "Core_ReportsManager onAppClose() : "
/* set aside (README, "Set-aside dispatch kinds")
            26 -> EmptyResult.INSTANCE
*/
            27 -> Unit
/* set aside (README, "Set-aside dispatch kinds")
            28 -> {
                try {
                    val newInstance = SDKDebuggerHandlerImpl::class.java.newInstance()
                    // The safe cast also returns null when the instance is not a DebuggerHandler;
                    // instantiation failures log ModuleLogMessage(25).
                    newInstance as? DebuggerHandler
                } catch (th: Throwable) {
                    Logger.print(3, null, null, ModuleLogMessage(25), 6)
                    null
                }
            }
*/

            else -> "Core_InboxManager loadInAppHandler() : Inbox Module not present "
        }
    }
}
