/*
 * Drives the SDK debugger through the core repository. Each method reads the context and SDK
 * instance from LocalRepository anew. initialize works only when the module is enabled. It clears
 * the log manager and the stored debugger log config, then installs an SDK config whose log
 * settings are turned off. setLogConfig and setSessionId persist settings directly and never check
 * moduleStatus.
 */
package debugger

import localdata.LocalRepository
import debuglog.SyncRequest
import remoteconfig.RemoteConfigFlags
import remoteconfig2.SdkConfig
import app.sdk.SdkInstanceHelper

class DebuggerController(val localRepository: LocalRepository) {

    @Throws(InterruptedException::class)
    fun initialize() {
        val context = localRepository.context
        val instance = localRepository.sdkInstance
        instance.logger.log { "Debugger: initialize()" }
        // When the module is disabled, it logs at level 2 and returns, leaving the log manager,
        // the stored key and the config unchanged.
        if (!instance.config.moduleStatus.isEnabled) {
            instance.logger.log(2) { "Debugger: sdk must be initialized before using debugger" }
            return
        }
        SdkInstanceHelper.getLogManager(context, instance).reset()
        val coreRepository = SdkInstanceHelper.getCoreRepository(context, instance)
        // The stored debugger log config key is removed along with the in-memory reset.
        coreRepository.localStore.storage.preferences.removeKey("core_debugger_log_config")
        // Reset the log config to level 0, disabled
        val config = SdkConfig.withLogConfig(instance.config, RemoteConfigFlags(0, false))
        // The new config is assigned to the shared instance, so later readers of instance.config
        // get the log config built above.
        instance.config = config
    }

    fun setLogConfig(debuggerLogConfig: SyncRequest) {
        val context = localRepository.context
        val sdkInstance = localRepository.sdkInstance
        SdkInstanceHelper.getCoreRepository(context, sdkInstance).updateLogConfig(debuggerLogConfig)
    }

    fun setSessionId(sessionId: String) {
        val context = localRepository.context
        val sdkInstance = localRepository.sdkInstance
        SdkInstanceHelper.getCoreRepository(context, sdkInstance).localStore.storage.preferences.putString("sdk_debugger_session_id", sessionId)
    }
}
