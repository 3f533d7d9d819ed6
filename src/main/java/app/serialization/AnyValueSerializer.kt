/*
 * Writes LatLngData as itself and converts a Location to LatLngData from its latitude and
 * longitude. Every other value goes through toKotlinValue into a JsonElement tree.
 */
package app.serialization

import account.LatLngData
import android.location.Location
import kotlinx.serialization.KSerializer
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.descriptors.buildClassSerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.json.JsonElement

class AnyValueSerializer : KSerializer<Any> {
    /**
     * A fresh descriptor is built on each access.
     */
    override val descriptor: SerialDescriptor
        get() = buildClassSerialDescriptor("JSONObject") {}

    override fun serialize(encoder: Encoder, value: Any) {
        when (value) {
            is LatLngData -> encoder.encodeSerializableValue(
                LatLngData.serializer(),
                value
            )

            is Location -> encoder.encodeSerializableValue(
                LatLngData.serializer(),
                LatLngData(
                    value.latitude, value.longitude
                )
            )

            else -> {
                // Arrays, numbers, strings, booleans and org.json containers keep their structure,
                // and a Date becomes epoch milliseconds. Anything else becomes its toString text.
                // JsonElement.serializer() needs a Json encoder.
                val element = value.toKotlinValue()
                encoder.encodeSerializableValue(JsonElement.serializer(), element)
            }
        }
    }

    override fun deserialize(decoder: Decoder): Any {
        return Any()
    }
}
