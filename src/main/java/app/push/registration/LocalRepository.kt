package app.push.registration

import android.content.Context
import remoteconfig2.SdkConfig
import app.config.SdkInstance
import app.sdk.SdkInstanceHelper

/**
 * Provides access to local data storage and remote configuration.
 *
 * @param context used to look up the storage of the SDK instance.
 * @param sdkInstance [SdkInstance] for which the operations will be performed.
 */
internal class LocalRepository(val context: Context, val sdkInstance: SdkInstance) {
  /**
   * Looks up the instance storage on every call instead of caching it, so the config reflects the
   * storage's current config manager.
   */
  fun getConfig(): SdkConfig {
    return SdkInstanceHelper.sdkInstanceStorage(context, sdkInstance).configManager.getRemoteConfig()
  }
}
