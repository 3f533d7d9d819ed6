/*
 * Holds one flag for encrypting stored data; toString labels it isStorageEncryptionEnabled, not by
 * its field name.
 */
package app.config2

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
@SerialName("com.moengage.core.config.StorageEncryptionConfig")
class StorageEncryptionConfig(
    internal val isEncryptionEnabled: Boolean
) {
    override fun toString(): String {
        return "(isStorageEncryptionEnabled=$isEncryptionEnabled)"
    }
}
