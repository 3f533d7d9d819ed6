// Stands in for the engagement SDK's cipher (its security module, absent from the first commit), as the
// encrypted-storage helper calls it: AES-256-GCM with the given key; the text it gives is Base64 of a fresh
// 12-byte IV followed by the sealed bytes.
package crypto

import android.util.Base64
import com.moengage.core.internal.model.cryptography.CryptographyAlgorithm
import java.security.SecureRandom
import javax.crypto.Cipher
import javax.crypto.spec.GCMParameterSpec
import javax.crypto.spec.SecretKeySpec

object AesCipher {
    private const val IV_SIZE = 12
    private const val TAG_BITS = 128

    fun encrypt(algorithm: CryptographyAlgorithm, key: ByteArray, text: String): String {
        val iv = ByteArray(IV_SIZE).also { SecureRandom().nextBytes(it) }
        val cipher = cipher(algorithm, Cipher.ENCRYPT_MODE, key, iv)
        return Base64.encodeToString(iv + cipher.doFinal(text.toByteArray(Charsets.UTF_8)), Base64.NO_WRAP)
    }

    fun decrypt(algorithm: CryptographyAlgorithm, key: ByteArray, text: String): String {
        val bytes = Base64.decode(text, Base64.NO_WRAP)
        val cipher = cipher(algorithm, Cipher.DECRYPT_MODE, key, bytes.copyOfRange(0, IV_SIZE))
        return String(cipher.doFinal(bytes, IV_SIZE, bytes.size - IV_SIZE), Charsets.UTF_8)
    }

    private fun cipher(algorithm: CryptographyAlgorithm, mode: Int, key: ByteArray, iv: ByteArray): Cipher {
        require(algorithm == CryptographyAlgorithm.AES_256_GCM && key.size == 32) { "AES-256-GCM needs a 32-byte key" }
        return Cipher.getInstance("AES/GCM/NoPadding").apply {
            init(mode, SecretKeySpec(key, "AES"), GCMParameterSpec(TAG_BITS, iv))
        }
    }
}
