package app.serialization

import app.config2.ActivityOptOutConfig
import kotlinx.serialization.KSerializer
import kotlinx.serialization.builtins.ListSerializer
import kotlinx.serialization.builtins.serializer
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder

/**
 * Writes the opted-out activities as their class names; reading loads the classes that exist.
 */
object ActivityOptOutConfigSerializer : KSerializer<ActivityOptOutConfig> {
    private val names = ListSerializer(String.serializer())
    override val descriptor: SerialDescriptor = names.descriptor

    override fun serialize(encoder: Encoder, value: ActivityOptOutConfig) {
        encoder.encodeSerializableValue(names, value.optOutActivities?.map { it.name } ?: emptyList())
    }

    override fun deserialize(decoder: Decoder): ActivityOptOutConfig {
        val classes = decoder.decodeSerializableValue(names).mapNotNull {
            try {
                Class.forName(it)
            } catch (e: ClassNotFoundException) {
                null
            }
        }
        return ActivityOptOutConfig(classes.toSet())
    }
}
