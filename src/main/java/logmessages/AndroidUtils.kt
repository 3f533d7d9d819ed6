package logmessages

import android.os.Build
import java.security.MessageDigest

/** SHA-256 of the text, as lower-case hex. */
fun hashString(text: String): String =
    MessageDigest.getInstance("SHA-256").digest(text.toByteArray()).joinToString("") { "%02x".format(it) }

/** The device maker as the system reports it. */
fun getManufacturer(): String = Build.MANUFACTURER ?: ""
