/*
 * Bundles an algorithm, a cryptography type, a raw key byte array and a text into one request
 * object.
 */
package cryptography

import com.moengage.core.internal.model.cryptography.CryptographyAlgorithm
import com.moengage.core.internal.model.cryptography.CryptographyType

internal class CryptographyRequest(
    val algorithm: CryptographyAlgorithm,
    val cryptographyType: CryptographyType,
    val key: ByteArray,
    val text: String,
)
