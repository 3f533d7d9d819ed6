package app.config

/**
 * Key and key version that encrypt a request's body; empty strings are allowed while disabled.
 */
data class EncryptionKey(val key: String, val version: String, val isEnabled: Boolean)
