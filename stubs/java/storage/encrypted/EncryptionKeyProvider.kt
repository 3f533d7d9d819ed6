// Stands in for the engagement SDK's storage-key source (absent from the first commit; the device key store
// holds it there): a random 32-character key made once per instance and kept in the app's private files.
package storage.encrypted

import android.content.Context
import app.config.SdkInstance
import java.security.SecureRandom

object EncryptionKeyProvider {
    private const val KEY_CHARS = "ABCDEFGHIJKLMNOPQRSTUVWXYZabcdefghijklmnopqrstuvwxyz0123456789"

    @Synchronized
    fun getKey(context: Context, sdkInstance: SdkInstance): String {
        val preferences = context.getSharedPreferences("moe_storage_key", Context.MODE_PRIVATE)
        val name = "key_" + sdkInstance.initConfig.appId
        preferences.getString(name, null)?.let { return it }
        val random = SecureRandom()
        val key = String(CharArray(32) { KEY_CHARS[random.nextInt(KEY_CHARS.length)] })
        preferences.edit().putString(name, key).commit()
        return key
    }
}
