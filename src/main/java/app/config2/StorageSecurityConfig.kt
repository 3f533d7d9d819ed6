/*
 * Wraps the storage encryption settings so that they serialize as one nested object under a fixed
 * name.
 */
package app.config2

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
@SerialName("com.moengage.core.config.StorageSecurityConfig")
class StorageSecurityConfig(
    internal val storageEncryptionConfig: StorageEncryptionConfig
) {

    companion object {
        /**
         * The default leaves storage encryption off.
         */
        fun createDefault(): StorageSecurityConfig {
            return StorageSecurityConfig(StorageEncryptionConfig(isEncryptionEnabled = false))
        }
    }

    override fun toString(): String {
        return "(storageEncryptionConfig=$storageEncryptionConfig)"
    }
}
