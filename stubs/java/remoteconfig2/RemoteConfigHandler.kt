// Stands in for the engagement SDK's remote-config handler (absent from the first commit), as its log lambdas
// (remoteconfig2/RemoteConfigLoadLogMessage, RemoteConfigSyncLogMessage) and the config-sync task (TaskRunnable
// kind 5) name it. The instance's configuration starts from RemoteConfigDefaults; a sync fetches the app's
// configuration from the engagement server (GET v1/sdk/config), keeps it with the sync time and maps the
// values the SDK reads (app state, config sync interval, remote logging and its level) onto the defaults.
package remoteconfig2

import android.content.Context
import app.config.ConfigPayload
import app.config.SdkInstance
import app.logging.LogLevels
import app.logging.SdkInitializer
import app.sdk.SdkInstanceHelper
import configmodel.RemoteConfigFlags
import app.sdk.storeSdkStatus
import com.moengage.core.internal.exception.NetworkRequestFailedException
import com.moengage.core.internal.rest.RequestType
import core.rest.ResponseFailure
import core.rest.ResponseSuccess
import kotlinx.serialization.json.Json

class RemoteConfigHandler {

    /** Fetches the app's configuration, stores it with the sync time and returns it as the SDK's config. */
    fun fetchConfig(context: Context, sdkInstance: SdkInstance): SdkConfig {
        val repository = SdkInstanceHelper.getRepository(context, sdkInstance)
        val result = repository.send("v1/sdk/config", RequestType.GET, null)
        if (result !is ResponseSuccess) throw NetworkRequestFailedException("Config sync failed: ${(result as ResponseFailure).errorCode}")
        val preferences = repository.localRepository.storage.preferences
        preferences.putString("remote_configuration", result.data)
        preferences.putLong("last_config_sync_time", System.currentTimeMillis())
        val payload = json.decodeFromString(ConfigPayload.serializer(), result.data)
        return RemoteConfigDefaults.createDefaultConfig().copy(
            isAppEnabled = payload.appState == "allowed",
            syncInterval = payload.syncInterval * 1000,
            remoteConfigFlags = RemoteConfigFlags(LogLevels.levelByName[payload.logLevel] ?: 0, payload.remoteLoggingState == "allowed")
        )
    }

    companion object {
        private val json = Json { ignoreUnknownKeys = true }

        /** Puts the instance's synced configuration to work: the SDK stays enabled only while the app is allowed; remote logging starts when it allows it. */
        @JvmStatic
        fun applyConfig(context: Context, sdkInstance: SdkInstance) {
            SdkInstanceHelper.getRepository(context, sdkInstance).storeSdkStatus(sdkInstance.remoteConfig.isAppEnabled)
            SdkInitializer.initializeIfEnabled(context, sdkInstance)
        }
    }
}
