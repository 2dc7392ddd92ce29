/*
 * Carries an encrypted payload string and an operation string, serialized under the keys
 * encrypted_payload and operation. The nested serializer walks element indexes 0 and 1 and sets
 * bit value 1 or 2 of a mask for each element it reads. It passes mask and values to the
 * three-argument constructor, which nulls any element whose bit is clear. The one-argument
 * constructor builds an instance with operation fixed to decrypt. On encoding each element is
 * omitted while null unless the encoder asks for defaults.
 */
package dev.ai.generator.art.data.model;

import kotlinx.serialization.builtins.BuiltinSerializersKt;

import kotlinx.serialization.encoding.CompositeDecoder;

import kotlinx.serialization.internal.GeneratedSerializer;
import kotlinx.serialization.internal.PluginHelperInterfacesKt;
import kotlinx.serialization.internal.StringSerializer;

import kotlinx.serialization.encoding.CompositeEncoder;
import kotlinx.serialization.UnknownFieldException;

import kotlin.jvm.internal.Intrinsics;

import kotlinx.serialization.KSerializer;
import kotlinx.serialization.descriptors.SerialDescriptor;
import kotlinx.serialization.encoding.Decoder;
import kotlinx.serialization.encoding.Encoder;
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor;

import kotlinx.serialization.Serializable;

@Serializable
public final class EncryptPayloadData {

    public static final Companion Companion = new Companion();

    /**
     * Serialized as encrypted_payload, so the key in encoded data differs from this Java field
     * name and must follow the descriptor.
     */
    public final String encryptedPayload;

    /**
     * Null after decoding input that lacks the key, even though the one-argument constructor sets
     * decrypt; only that constructor supplies the value.
     */
    public final String operation;

    public static final class $serializer implements GeneratedSerializer {

        public static final $serializer INSTANCE = new $serializer();

        private static final PluginGeneratedSerialDescriptor descriptor;

        static {
            // Two elements, both optional; their order here fixes index 0 for encrypted_payload
            // and index 1 for operation, which the decode loop and the mask bits rely on.
            PluginGeneratedSerialDescriptor pluginGeneratedSerialDescriptor = new PluginGeneratedSerialDescriptor("dev.ai.generator.art.data.model.EncryptPayloadData", INSTANCE, 2);
            pluginGeneratedSerialDescriptor.addElement("encrypted_payload", true);
            pluginGeneratedSerialDescriptor.addElement("operation", true);
            descriptor = pluginGeneratedSerialDescriptor;
        }

        private $serializer() {
        }

        @Override
        public KSerializer[] childSerializers() {
            StringSerializer stringSerializer = StringSerializer.INSTANCE;
            return new KSerializer[]{BuiltinSerializersKt.getNullable(stringSerializer), BuiltinSerializersKt.getNullable(stringSerializer)};
        }

        @Override
        public EncryptPayloadData deserialize(Decoder decoder) {
            Intrinsics.checkNotNullParameter(decoder, "decoder");
            SerialDescriptor serialDesc = getDescriptor();
            CompositeDecoder input = decoder.beginStructure(serialDesc);
            boolean reading = true;
            int seenFields = 0;
            String encryptedPayload = null;
            String operation = null;
            while (reading) {
                // -1 ends the loop, 0 and 1 map to the two fields, and any other index throws
                // UnknownFieldException.
                int index = input.decodeElementIndex(serialDesc);
                if (index == -1) {
                    reading = false;
                } else if (index == 0) {
                    encryptedPayload = (String) input.decodeNullableSerializableElement(serialDesc, 0, StringSerializer.INSTANCE, encryptedPayload);
                    seenFields |= 1;
                } else {
                    if (index != 1) {
                        throw new UnknownFieldException(index);
                    }
                    operation = (String) input.decodeNullableSerializableElement(serialDesc, 1, StringSerializer.INSTANCE, operation);
                    // Operation owns bit value 2; after reading both keys the mask is 3, and after
                    // reading only operation it is 2.
                    seenFields |= 2;
                }
            }
            input.endStructure(serialDesc);
            return new EncryptPayloadData(seenFields, encryptedPayload, operation);
        }

        @Override
        public SerialDescriptor getDescriptor() {
            return descriptor;
        }

        @Override
        public KSerializer[] typeParametersSerializers() {
            // Empty because the class takes no type parameters.
            return PluginHelperInterfacesKt.EMPTY_SERIALIZER_ARRAY;
        }

        public void serialize(Encoder encoder, EncryptPayloadData value) {
            Intrinsics.checkNotNullParameter(encoder, "encoder");
            Intrinsics.checkNotNullParameter(value, "value");
            SerialDescriptor serialDesc = getDescriptor();
            CompositeEncoder output = encoder.beginStructure(serialDesc);
            // Each element is written when defaults are encoded or the value is set
            if (output.shouldEncodeElementDefault(serialDesc, 0) || value.encryptedPayload != null) {
                output.encodeNullableSerializableElement(serialDesc, 0, StringSerializer.INSTANCE, value.encryptedPayload);
            }
            // An instance from the one-argument constructor always has operation set to decrypt,
            // so that element is written for it whatever the encoder's default policy;
            // encryptedPayload is skipped if it is null and defaults are off.
            if (output.shouldEncodeElementDefault(serialDesc, 1) || value.operation != null) {
                output.encodeNullableSerializableElement(serialDesc, 1, StringSerializer.INSTANCE, value.operation);
            }
            output.endStructure(serialDesc);
        }

        @Override
        public void serialize(Encoder encoder, Object value) {
            // Bridge for the untyped interface; any other type fails with ClassCastException.
            serialize(encoder, (EncryptPayloadData) value);
        }
    }

    public static final class Companion {
        public Companion() {
        }

        public final KSerializer serializer() {
            return $serializer.INSTANCE;
        }
    }

    /**
     * Example: seenFields 2 with values ("p", "x") gives encryptedPayload null and operation "x",
     * because bit value 1 is clear and the passed payload is ignored.
     */
    public EncryptPayloadData(int seenFields, String encryptedPayload, String operation) {
        if ((seenFields & 1) == 0) {
            this.encryptedPayload = null;
        } else {
            this.encryptedPayload = encryptedPayload;
        }
        if ((seenFields & 2) == 0) {
            this.operation = null;
        } else {
            this.operation = operation;
        }
    }

    /**
     * The payload is stored as given, null included, while operation is always decrypt.
     */
    public EncryptPayloadData(String encryptedPayload) {
        this.encryptedPayload = encryptedPayload;
        this.operation = "decrypt";
    }

    @Override
    public final String toString() {
        return "EncryptPayloadData(encryptedPayload=" + this.encryptedPayload + ", operation=" + this.operation + ")";
    }

    @Override
    public final int hashCode() {
        String payload = this.encryptedPayload;
        // Computed as 31 times the payload hash plus the operation hash, with null counting 0;
        // payload "a" (hash 97) and a null operation give 3007.
        return ((payload == null ? 0 : payload.hashCode()) * 31) + (this.operation != null ? this.operation.hashCode() : 0);
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof EncryptPayloadData)) {
            return false;
        }
        EncryptPayloadData encryptPayloadData = (EncryptPayloadData) other;
        // Both fields must match, each compared null-safely, so two instances with all-null fields
        // are equal and hash alike.
        return Intrinsics.areEqual(this.encryptedPayload, encryptPayloadData.encryptedPayload) && Intrinsics.areEqual(this.operation, encryptPayloadData.operation);
    }
}
