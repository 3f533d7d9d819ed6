package app.config2

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Contains the configuration for Data Security for network requests.
 *
 * @property isEncryptionEnabled flag that controls the encryption of network requests.
 * @property encryptionEncodedDebugKey Encoded encryption key for debug builds.
 * @property encryptionEncodedReleaseKey Encoded encryption key for release builds.
 */
@Serializable
@SerialName("com.moengage.core.config.NetworkDataSecurityConfig")
class NetworkDataSecurityConfig(
    val isEncryptionEnabled: Boolean,
    val encryptionEncodedDebugKey: String,
    val encryptionEncodedReleaseKey: String
) {

    override fun toString(): String {
        // Only the release key appears in this text; the debug key is never included.
        return "NetworkDataSecurityConfig(isEncryptionEnabled=$isEncryptionEnabled, encryptionKey=${encryptionEncodedReleaseKey})"
    }

}
