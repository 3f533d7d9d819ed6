/*
 * Pairs two timestamp strings, one global and one per subscription.
 */
package fingerprint

data class Timestamp(
    val global: String,
    val subscription: String
)
