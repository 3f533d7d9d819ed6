// Stand-in for the engagement SDK's (MoEngage) shared preference helper: the SDK's common preference
// file, with typed writes.
package storage

import android.content.Context
import android.content.SharedPreferences

object SharedPrefHelper {
    @Volatile private var loaded = false

    @JvmStatic
    fun ensureLoaded() {
        loaded = true
    }

    @JvmStatic
    fun getPreferences(context: Context): SdkPreferences =
        SdkPreferences(context.getSharedPreferences("pref_moe", Context.MODE_PRIVATE))
}

class SdkPreferences(val sharedPreferences: SharedPreferences) {
    fun putBoolean(key: String, value: Boolean) = sharedPreferences.edit().putBoolean(key, value).apply()

    fun getBoolean(key: String, defaultValue: Boolean) = sharedPreferences.getBoolean(key, defaultValue)
}
