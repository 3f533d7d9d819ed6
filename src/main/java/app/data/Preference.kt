/*
 * Holds one preference key with an optional Long value, which may be null.
 */
package app.data

data class Preference(
    val key: String,
    val value: Long?,
)
