// Stand-in for Firebase Remote Config's value (see FirebaseRemoteConfig.kt): a string read as the
// type asked for; a missing value reads as "", 0 or false.
package com.google.firebase.remoteconfig

class FirebaseRemoteConfigValue internal constructor(private val value: String?) {

    fun asString(): String = value ?: ""

    fun asLong(): Long {
        val text = value?.trim() ?: return 0L
        return text.toLongOrNull() ?: throw IllegalArgumentException("[$text] cannot be converted to a long")
    }

    fun asBoolean(): Boolean {
        val text = value?.trim()?.lowercase() ?: return false
        return when (text) {
            "1", "true", "t", "yes", "y", "on" -> true
            "0", "false", "f", "no", "n", "off", "" -> false
            else -> throw IllegalArgumentException("[$text] cannot be converted to a boolean")
        }
    }
}
