// Stand-in for the engagement SDK's (MoEngage) storage factory: an instance's preference file.
package app.sdk

import android.content.Context
import android.content.SharedPreferences
import app.config.SdkInstance

object SdkStorageFactory {
    @JvmStatic
    fun getStorage(context: Context, sdkInstance: SdkInstance): SharedPreferences =
        context.getSharedPreferences("pref_moe_" + sdkInstance.initConfig.appId, Context.MODE_PRIVATE)
}
