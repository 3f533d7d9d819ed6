/*
 * Writes the parts of a structured value by descriptor and index, mirroring CompositeDecoder with
 * typed element writers, serializable values and endStructure to close. shouldEncodeElementDefault
 * answers per descriptor whether elements holding default values are written.
 * Encoder2.beginStructure returns this interface, and its own beginStructure returns an Encoder2
 * for the element at an index, so encoding moves between the two types.
 */
package serialization;

import descriptors.SerialDescriptor;

import descriptorsupport.ElementDescriptor;

import org.jetbrains.annotations.NotNull;

import serializers.ValueCodec;
import serializers.ValueSerializer;

public interface CompositeEncoder {
    @NotNull
    Encoder2 beginStructure(@NotNull ElementDescriptor descriptor, int index);

    void encodeBooleanElement(@NotNull SerialDescriptor serialDescriptor, int index, boolean value);

    /**
     * Byte, char, float and short writers take an ElementDescriptor, while the boolean, double,
     * long, string and serializable writers take a SerialDescriptor.
     */
    void encodeByteElement(@NotNull ElementDescriptor descriptor, int index, byte value);

    void encodeCharElement(@NotNull ElementDescriptor descriptor, int index, char value);

    void encodeDoubleElement(@NotNull SerialDescriptor serialDescriptor, int index, double value);

    void encodeFloatElement(@NotNull ElementDescriptor descriptor, int index, float value);

    /**
     * The value comes first and the descriptor last here, the reverse of every other element
     * method in this interface, so check the argument order at call sites.
     */
    void encodeIndexedElement(int value, int index, @NotNull SerialDescriptor serialDescriptor);

    void encodeLongElement(@NotNull SerialDescriptor serialDescriptor, int index, long value);

    <T> void encodeNullableSerializableElement(@NotNull SerialDescriptor serialDescriptor, int index, @NotNull ValueSerializer<? super T> serializer, T value);

    void encodeSerializableElement(@NotNull SerialDescriptor serialDescriptor, int index, @NotNull ValueCodec codec, Object obj);

    void encodeShortElement(@NotNull ElementDescriptor descriptor, int index, short value);

    void encodeStringElement(@NotNull SerialDescriptor serialDescriptor, int index, @NotNull String str);

    void endStructure(@NotNull SerialDescriptor serialDescriptor);

    boolean shouldEncodeElementDefault(@NotNull SerialDescriptor serialDescriptor);
}
