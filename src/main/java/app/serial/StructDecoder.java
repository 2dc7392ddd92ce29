package app.serial;

import descriptors.ElementDescriptor;

import events.AcknowledgeListener;

import kotlinx.serialization.KSerializer;
import kotlinx.serialization.descriptors.SerialDescriptor;
import kotlinx.serialization.encoding.Decoder;

/**
 * Reads the elements of one structure, by element index, against the given descriptor.
 */
public interface StructDecoder {

    /**
     * Returns an AcknowledgeListener under the name getSerializersModule. Callers get that type,
     * not a kotlinx SerializersModule.
     */
    AcknowledgeListener getSerializersModule();

    void endStructure( SerialDescriptor descriptor );

    boolean readBooleanElement( SerialDescriptor descriptor, int index );

    byte readByteElement( ElementDescriptor descriptor, int index );

    short readShortElement( ElementDescriptor descriptor, int index );

    int readIntElement( ElementDescriptor descriptor, int index );

    long readLongElement( ElementDescriptor descriptor, int index );

    float readFloatElement( ElementDescriptor descriptor, int index );

    double readDoubleElement( ElementDescriptor descriptor, int index );

    char readCharElement( ElementDescriptor descriptor, int index );

    String readStringElement( SerialDescriptor descriptor, int index );

    /**
     * Gives the number of elements to read for this descriptor, so callers can loop over indices
     * from 0 up to this count.
     */
    int elementsCount( SerialDescriptor descriptor );

    Object decodeSerializableElement(
        SerialDescriptor descriptor,
        int index,
        KSerializer deserializer,
        Object o
    );

    /**
     * Same as decodeSerializableElement, but the element may be null. The last argument carries a
     * previous value, if any.
     */
    Object decodeNullableSerializableElement(
        SerialDescriptor descriptor,
        int index,
        KSerializer deserializer,
        Object o
    );

    Decoder decodeInlineElement( ElementDescriptor descriptor, int index );

}
