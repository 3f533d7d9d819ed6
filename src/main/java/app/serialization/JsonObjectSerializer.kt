/*
 * Bridges org.json's JSONObject into kotlinx serialization. It writes the object as a JSON tree
 * built by toKotlinMap and reads it by parsing a decoded string with the JSONObject constructor.
 */
package app.serialization

import kotlinx.serialization.KSerializer
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.descriptors.buildClassSerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.json.JsonElement
import org.json.JSONObject

class JsonObjectSerializer : KSerializer<JSONObject> {
    override val descriptor: SerialDescriptor = buildClassSerialDescriptor("JSONObject") {}

    override fun serialize(encoder: Encoder, value: JSONObject) {
        // Convert JSONObject to a generic Map and use Kotlinx serialization
        val element = value.toKotlinMap()
        // JsonElement.serializer() needs a Json encoder.
        encoder.encodeSerializableValue(JsonElement.serializer(), element)
    }

    override fun deserialize(decoder: Decoder): JSONObject {
        return JSONObject(decoder.decodeString())
    }
}
