/*
 * Reads a single value: primitives and strings directly, an enum as an int for the given
 * descriptor, and nested data through beginStructure, which returns a CompositeDecoder for reading
 * elements. decodeInline returns another Decoder for the descriptor it is given.
 */
package serialization;

import descriptors.SerialDescriptor;

import org.jetbrains.annotations.NotNull;

import serializers.ValueDeserializer;

public interface Decoder {
    @NotNull
    CompositeDecoder beginStructure(@NotNull SerialDescriptor serialDescriptor);

    boolean decodeBoolean();

    byte decodeByte();

    char decodeChar();

    double decodeDouble();

    int decodeEnum(@NotNull SerialDescriptor serialDescriptor);

    float decodeFloat();

    int decodeInt();

    @NotNull
    Decoder decodeInline(@NotNull SerialDescriptor serialDescriptor);

    long decodeLong();

    boolean decodeNotNullMark();

    <T> T decodeSerializableValue(@NotNull ValueDeserializer<? extends T> deserializer);

    short decodeShort();

    @NotNull
    String decodeString();
}
