/*
 * Declares element-level reads for a structured kotlinx.serialization format. Each read method
 * takes the descriptor of the enclosing structure and the index of the element within it. Nested
 * values go through decodeSerializableElement or its nullable variant with a KSerializer and an
 * extra object, while inline elements get their own Decoder. endStructure takes the same
 * descriptor and ends the structure.
 */
package app.serial;

import kotlinx.serialization.KSerializer;
import kotlinx.serialization.descriptors.SerialDescriptor;
import kotlinx.serialization.encoding.Decoder;
import kotlinx.serialization.modules.SerializersModule;

public interface StructDecoder {

    SerializersModule getSerializersModule();

    void endStructure( SerialDescriptor descriptor );

    boolean readBooleanElement( SerialDescriptor descriptor, int index );

    byte readByteElement( SerialDescriptor descriptor, int index );

    short readShortElement( SerialDescriptor descriptor, int index );

    int readIntElement( SerialDescriptor descriptor, int index );

    long readLongElement( SerialDescriptor descriptor, int index );

    float readFloatElement( SerialDescriptor descriptor, int index );

    double readDoubleElement( SerialDescriptor descriptor, int index );

    char readCharElement( SerialDescriptor descriptor, int index );

    String readStringElement( SerialDescriptor descriptor, int index );

    int elementsCount( SerialDescriptor descriptor );

    Object decodeSerializableElement(
        SerialDescriptor descriptor,
        int index,
        KSerializer deserializer,
        Object o
    );

    Object decodeNullableSerializableElement(
        SerialDescriptor descriptor,
        int index,
        KSerializer deserializer,
        Object o
    );

    Decoder decodeInlineElement( SerialDescriptor descriptor, int index );

}
