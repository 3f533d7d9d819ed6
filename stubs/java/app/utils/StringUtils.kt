// Stands in for the engagement SDK's string utilities: a report request id is the SHA-1 of its parts.
package app.utils

import java.security.MessageDigest

object StringUtils {
    @JvmStatic
    fun toRequestId(value: String): String =
        MessageDigest.getInstance("SHA-1").digest(value.toByteArray()).joinToString("") { "%02x".format(it) }
}
