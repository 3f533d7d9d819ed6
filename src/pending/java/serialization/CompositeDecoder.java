/*
 * Reads the parts of a structured value one at a time, each call naming the structure's descriptor
 * and the element index, with typed readers for primitives, strings, inline values and
 * serializable objects. decodeCollectionSize reports an element count, serializersModule exposes
 * the serializer registry, and endStructure closes the structure. Decoder.beginStructure returns
 * this interface, so reads happen between that call and endStructure.
 */
package serialization;

import descriptors.SerialDescriptor;

import descriptorsupport.ElementDescriptor;

import org.jetbrains.annotations.NotNull;

import serializers.ValueCodec;
import serializers.ValueDeserializer;

import serialmodules.SerializerRegistry;

public interface CompositeDecoder {
    boolean decodeBooleanElement(@NotNull SerialDescriptor serialDescriptor, int index);

    /**
     * Byte, char, float, short and inline reads take an ElementDescriptor while the other readers
     * take a SerialDescriptor, so callers must pass the matching descriptor type.
     */
    byte decodeByteElement(@NotNull ElementDescriptor descriptor, int index);

    char decodeCharElement(@NotNull ElementDescriptor descriptor, int index);

    int decodeCollectionSize(@NotNull SerialDescriptor serialDescriptor);

    double decodeDoubleElement(@NotNull SerialDescriptor serialDescriptor, int index);

    float decodeFloatElement(@NotNull ElementDescriptor descriptor, int index);

    @NotNull
    Decoder decodeInlineElement(@NotNull ElementDescriptor descriptor, int index);

    int decodeIntElement(@NotNull SerialDescriptor serialDescriptor, int index);

    long decodeLongElement(@NotNull SerialDescriptor serialDescriptor, int index);

    <T> T decodeNullableSerializableElement(@NotNull SerialDescriptor serialDescriptor, int index, @NotNull ValueDeserializer<? extends T> deserializer, T value);

    Object decodeSerializableElement(@NotNull SerialDescriptor serialDescriptor, int index, @NotNull ValueCodec codec, Object obj);

    short decodeShortElement(@NotNull ElementDescriptor descriptor, int index);

    @NotNull
    String decodeStringElement(@NotNull SerialDescriptor serialDescriptor, int index);

    void endStructure(@NotNull SerialDescriptor serialDescriptor);

    @NotNull
    SerializerRegistry serializersModule();
}
