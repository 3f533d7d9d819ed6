/*
 * Turns storage encryption on or off per call from the instance's storage encryption config. When
 * it is off, encrypt and decrypt return their input unchanged. When it is on, they run AES-256-GCM
 * with key bytes from EncryptionKeyProvider. The cleanup routines remove the encrypted preferences
 * file and the encrypted database, and they log any failure rather than rethrow it.
 */
package storage.encrypted

import android.content.Context
import android.content.SharedPreferences
import android.os.Build
import app.config.SdkInstance
import app.config2.StorageEncryptionConfig
import app.config2.StorageSecurityConfig
import com.moengage.core.internal.model.cryptography.CryptographyAlgorithm
import crypto.AesCipher
import app.config.InitConfig
import java.io.File

object EncryptedStorageHelper {

    /**
     * Clears all encrypted shared preferences.
     */
    fun clearEncryptedPrefs(context: Context, sdkInstance: SdkInstance) {
        // Any Throwable from logging or deletion is caught and logged at level 1, not rethrown.
        try {
            sdkInstance.logger.log {
                "EncryptedStorageHelper clearEncryptedPrefs(): Deleting encrypted shared preferences"
            }
            sdkInstance.logger.log {
                "EncryptedStorageHelper clearEncryptedPrefs(): Shared preferences name: pref_moe_encrypted"
            }
            // The name is passed without .xml, as deleteSharedPrefs expects.
            deleteSharedPrefs(context, "pref_moe_encrypted")
        } catch (e: Throwable) {
            sdkInstance.logger.log(
                1,
                e
            ) { "EncryptedStorageHelper clearEncryptedPrefs(): Failed to delete shared preferences" }
        }
    }

    /**
     * Encrypts the data if the encryption is enabled.
     */
    fun encrypt(sdkInstance: SdkInstance, context: Context, data: String): String {
        // The flag is read on every call, so with it false the call encrypt(.., "abc") returns
        // "abc".
        if (!sdkInstance.initConfig.storageSecurityConfig.storageEncryptionConfig.isEncryptionEnabled) {
            return data
        }
        // The key string becomes bytes through Kotlin's default UTF-8 charset, and decrypt builds
        // its bytes the same way.
        return AesCipher.encrypt(
            CryptographyAlgorithm.AES_256_GCM,
            EncryptionKeyProvider.getKey(context, sdkInstance).toByteArray(),
            data
        )
    }

    /**
     * Deletes the encrypted database.
     */
    internal fun deleteEncryptedDatabase(context: Context, sdkInstance: SdkInstance) {
        // Failures are caught and logged at level 1, as in clearEncryptedPrefs.
        try {
            sdkInstance.logger.log {
                "EncryptedStorageHelper deleteEncryptedDatabase(): Deleting encrypted database"
            }

            // Temporary instance with storage encryption enabled
            val initConfig = InitConfig().apply {
                storageSecurityConfig = StorageSecurityConfig(
                    StorageEncryptionConfig(isEncryptionEnabled = true)
                )
            }
            val fakeSdkInstance = SdkInstance(
                sdkInstance.instanceMeta,
                initConfig,
                sdkInstance.remoteConfig
            )

            // The Boolean result is not read, so the next log line is written even if no such
            // database existed.
            context.deleteDatabase("MOEInteractions_Encrypted")

            sdkInstance.logger.log {
                "EncryptedStorageHelper deleteEncryptedDatabase(): Deleted encrypted database"
            }
        } catch (e: Throwable) {
            sdkInstance.logger.log(
                1,
                e
            ) { "EncryptedStorageHelper deleteEncryptedDatabase(): Failed to delete encrypted database" }
        }
    }

    /**
     * Deletes the shared preferences with the given name.
     * @param context The application context.
     * @param name The name (without .xml) of the SharedPreferences file to delete.
     */
    private fun deleteSharedPrefs(context: Context, name: String) {
        // deleteSharedPreferences exists only from API 24; older devices take the manual path.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            context.deleteSharedPreferences(name)
        } else {
            // First, try clearing the contents:
            val sp = context.getSharedPreferences(name, Context.MODE_PRIVATE)
            // apply() empties the in-memory map at once and writes to disk asynchronously.
            sp.edit().clear().apply()

            // Fallback - attempt to remove the XML file:
            val file = File(context.applicationInfo.dataDir + "/shared_prefs", "$name.xml")
            if (file.exists()) {
                // A missing file is skipped, and the result of delete() is not read.
                file.delete()
            }
        }
    }

    /**
     * Decrypts the data if the encryption is enabled.
     */
    fun decrypt(sdkInstance: SdkInstance, context: Context, data: String): String {
        // This mirrors encrypt, so a value stored while the flag was off comes back untouched only
        // while it is still off.
        if (!sdkInstance.initConfig.storageSecurityConfig.storageEncryptionConfig.isEncryptionEnabled) {
            return data
        }
        // Only strings encrypted with the same algorithm and key bytes can be read back.
        return AesCipher.decrypt(
            CryptographyAlgorithm.AES_256_GCM,
            EncryptionKeyProvider.getKey(context, sdkInstance).toByteArray(),
            data
        )
    }

    /**
     * Values go in and out unchanged unless the caller passes them through encrypt and decrypt.
     */
    fun getPreferences(context: Context, name: String): SharedPreferences {
        return context.getSharedPreferences(name, Context.MODE_PRIVATE)
    }
}
