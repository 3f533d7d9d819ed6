package cryptography

import com.moengage.core.internal.model.cryptography.CryptographyAlgorithm
import com.moengage.core.internal.model.cryptography.CryptographyType

/**
 * Groups the algorithm, type, key and text for one cryptographic operation.
 */
internal class CryptographyRequest(
    algorithm: CryptographyAlgorithm,
    cryptographyType: CryptographyType,
    key: ByteArray,
    text: String,
)
