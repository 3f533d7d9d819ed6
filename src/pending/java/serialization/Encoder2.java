/*
 * Writes a single value: primitives and strings directly, an enum as an index within its
 * descriptor, null through encodeNull, and structured data through beginStructure, which returns a
 * CompositeEncoder for writing elements. encodeInline returns another Encoder2 for an inline
 * value, and serializersModule exposes the serializer registry.
 */
package serialization;

import descriptors.SerialDescriptor;

import org.jetbrains.annotations.NotNull;

import serializers.ValueSerializer;

import serialmodules.SerializerRegistry;

public interface Encoder2 {
    @NotNull
    CompositeEncoder beginStructure(@NotNull SerialDescriptor serialDescriptor);

    void encodeBoolean(boolean value);

    void encodeByte(byte value);

    void encodeChar(char value);

    void encodeDouble(double value);

    void encodeEnum(@NotNull SerialDescriptor serialDescriptor, int index);

    void encodeFloat(float value);

    @NotNull
    Encoder2 encodeInline(@NotNull SerialDescriptor serialDescriptor);

    void encodeInt(int value);

    void encodeLong(long value);

    void encodeNull();

    <T> void encodeSerializableValue(@NotNull ValueSerializer<? super T> serializer, T value);

    void encodeShort(short value);

    void encodeString(@NotNull String str);

    @NotNull
    SerializerRegistry serializersModule();
}
