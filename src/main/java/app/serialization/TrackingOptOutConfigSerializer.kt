/*
 * Writes an AttributeTrackingConfig as a four-field structure whose serial names come from the
 * descriptor, not from the property names. deserialize returns
 * AttributeTrackingConfig.createDefault() without reading the decoder.
 */
package app.serialization

import app.config2.AttributeTrackingConfig
import app.config2.ScreenNameTrackingConfig
import kotlinx.serialization.KSerializer
import kotlinx.serialization.builtins.ListSerializer
import kotlinx.serialization.builtins.serializer
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.descriptors.buildClassSerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.encoding.encodeStructure

class TrackingOptOutConfigSerializer() : KSerializer<AttributeTrackingConfig> {
    override fun serialize(encoder: Encoder, value: AttributeTrackingConfig) {
        // Indices 0 through 3 must follow the descriptor's element order. Reordering either side
        // would pair a value with the wrong name and serializer.
        encoder.encodeStructure(descriptor) {
            encodeBooleanElement(descriptor, 0, value.isCarrierTrackingEnabled)
            encodeBooleanElement(descriptor, 1, value.isDeviceAttributeTrackingEnabled)
            // Only each activity's name is written, and a null list becomes an empty one.
            encodeSerializableElement(
                descriptor,
                2,
                ListSerializer(String.serializer()),
                value.initialOptedOutActivityNames?.map { it.name } ?: emptyList()
            )
            // The nested screen-name config is encoded with its own generated serializer.
            encodeSerializableElement(
                descriptor,
                3,
                ScreenNameTrackingConfig.serializer(),
                value.screenNameTrackingConfig
            )
        }
    }

    override fun deserialize(decoder: Decoder): AttributeTrackingConfig {
        return AttributeTrackingConfig.createDefault()
    }

    /**
     * A new descriptor is built each time the getter runs, including each time serialize reads it.
     */
    override val descriptor: SerialDescriptor
        get() = buildClassSerialDescriptor("TrackingOptOutConfig") {
            element("isCarrierTrackingEnabled", Boolean.serializer().descriptor)
            element("isDeviceAttributeTrackingEnabled", Boolean.serializer().descriptor)
            element("unknownActivities", ListSerializer(String.serializer()).descriptor)
            element(
                "screenNameTrackingConfig",
                ScreenNameTrackingConfig.serializer().descriptor
            )
        }
}
