/*
 * Writes an ActivityOptOutConfig as a two-field structure under the descriptor's serial names.
 * deserialize builds the config from InAppDefaults.defaultActivities without reading the decoder.
 */
package app.serialization

import app.config2.ActivityOptOutConfig
import app.config2.InAppDefaults
import kotlinx.serialization.KSerializer
import kotlinx.serialization.builtins.ListSerializer
import kotlinx.serialization.builtins.serializer
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.descriptors.buildClassSerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.encoding.encodeStructure

class InAppConfigSerializer() : KSerializer<ActivityOptOutConfig> {
    override fun serialize(encoder: Encoder, value: ActivityOptOutConfig) {
        // Element indices must match the descriptor's declaration order: 0 is unknownActivities
        // and 1 is isDataTrackingOptedOut.
        encoder.encodeStructure(descriptor) {
            // Only each activity's name is written, and a null list is encoded as an empty one.
            encodeSerializableElement(
                descriptor,
                0,
                ListSerializer(String.serializer()),
                value.optOutActivities?.map { it.name } ?: emptyList()
            )
            // The flag is written as false whatever the value holds.
            encodeBooleanElement(descriptor, 1, false)
        }
    }

    override fun deserialize(decoder: Decoder): ActivityOptOutConfig {
        return ActivityOptOutConfig(InAppDefaults.defaultActivities)
    }

    override val descriptor: SerialDescriptor
        get() = buildClassSerialDescriptor("InAppConfig") {
            element("unknownActivities", ListSerializer(String.serializer()).descriptor)
            element("isDataTrackingOptedOut", Boolean.serializer().descriptor)
        }
}
