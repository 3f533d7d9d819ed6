// Stands in for the engagement SDK's JSON helper (absent from the first commit): encodes a value with its
// serializer, as the log data suppliers call it.
package app.logging

import kotlinx.serialization.SerializationStrategy
import kotlinx.serialization.json.Json

object JsonUtils {
    @JvmStatic
    fun <T> encode(serializer: SerializationStrategy<T>, value: T): String = Json.encodeToString(serializer, value)
}
