/*
 * Models a response carrying a single status string and decodes it with kotlinx.serialization.
 * status is declared required in the descriptor. As a result, the nested $serializer writes it on
 * every call, and the bit-mask constructor throws when decoding finds no status key.
 * Companion.serializer exposes the one $serializer instance, and its descriptor defines the only
 * element index, 0.
 */
package dev.ai.generator.art.data.remote.response;

import kotlinx.serialization.encoding.CompositeDecoder;

import kotlinx.serialization.internal.GeneratedSerializer;
import kotlinx.serialization.internal.PluginExceptionsKt;
import kotlinx.serialization.internal.PluginHelperInterfacesKt;
import kotlinx.serialization.internal.StringSerializer;

import kotlinx.serialization.encoding.CompositeEncoder;
import kotlinx.serialization.UnknownFieldException;

import app.listeners.ToStringTail;

import kotlin.jvm.internal.Intrinsics;

import kotlinx.serialization.KSerializer;
import kotlinx.serialization.descriptors.SerialDescriptor;
import kotlinx.serialization.encoding.Decoder;
import kotlinx.serialization.encoding.Encoder;
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor;

import kotlinx.serialization.Serializable;

import kotlinx.serialization.builtins.BuiltinSerializersKt;

@Serializable
public final class AccountDeletionResponse {

    public static final Companion Companion = new Companion();

    /**
     * May still be null: the key must be present, but its value can be null because the element
     * serializer is nullable.
     */
    public final String status;

    // Used by the serializer; "status" is required, so a missing bit is an error.
    public AccountDeletionResponse(int bits, String status) {
        // Example: input {} leaves bits at 0, so this takes the missing-field branch and reports
        // status as absent using the descriptor.
        if ((bits & 1) != 0) {
            this.status = status;
        } else {
            PluginExceptionsKt.throwMissingFieldException(bits, 1, AccountDeletionResponse.$serializer.INSTANCE.getDescriptor());
            // throwMissingFieldException throws, so this statement is never reached; it only ends
            // the branch so the compiler accepts that the final field is left unassigned.
            throw null;
        }
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        } else  {
             if(! (other instanceof AccountDeletionResponse ) ) {
                return false;
            }else{

             AccountDeletionResponse response = (AccountDeletionResponse) other;

                // Two null statuses are equal under Intrinsics.areEqual.
                if (!Intrinsics.areEqual(this.status, response.status)) {
                    return false;
                } else {

                return true;
                }
             }
        }
    }

    @Override
    public final int hashCode() {
        // Uses the string hash directly, 0 for null, which stays consistent with equals.
        return this.status == null ? 0 : this.status.hashCode();
    }

    @Override
    public final String toString() {
         return ToStringTail.appendAndBuild(
            new StringBuilder("AccountDeletionResponse(status="),
            this.status,
            ')');
    }

    public static final class $serializer implements GeneratedSerializer {
        public static final $serializer INSTANCE = new $serializer();
        private static final PluginGeneratedSerialDescriptor descriptor;

        @Override
        public KSerializer[] typeParametersSerializers() {
            return PluginHelperInterfacesKt.EMPTY_SERIALIZER_ARRAY;
        }

        public void serialize(Encoder encoder, AccountDeletionResponse value) {
            Intrinsics.checkNotNullParameter(encoder, "encoder");
            Intrinsics.checkNotNullParameter(value, "value");
            SerialDescriptor serialDesc = getDescriptor();
            CompositeEncoder output = encoder.beginStructure(serialDesc);
            // There is no shouldEncodeElementDefault check here because a required element must
            // always be written; a null status is encoded as a null value rather than dropped.
            output.encodeNullableSerializableElement(serialDesc, 0, StringSerializer.INSTANCE, value.status);
            output.endStructure(serialDesc);
        }

        @Override
        public AccountDeletionResponse deserialize( Decoder decoder) {
            Intrinsics.checkNotNullParameter(decoder, "decoder");
            SerialDescriptor serialDesc = getDescriptor();
            CompositeDecoder input = decoder.beginStructure(serialDesc);

            String  status = null;
            // Presence flag for the single element; it is set to 1 rather than OR-ed because there
            // is only one bit to record.
            int i = 0;

            boolean done = true;
            while (done) {
                int decodeElementIndex = input.decodeElementIndex(serialDesc);
                // -1 ends the loop; any index other than 0 is unknown and throws.
                if (decodeElementIndex != -1) {
                    if (decodeElementIndex == 0) {
                        status = (String) input.decodeNullableSerializableElement(serialDesc, 0, StringSerializer.INSTANCE, status);
                        i = 1;
                    } else {
                        throw new UnknownFieldException(decodeElementIndex);
                    }
                } else {
                    done = false;
                }
            }

            input.endStructure(serialDesc);
            // The constructor checks bit 1 and throws if status never arrived.
            return new AccountDeletionResponse(i, status );
        }

        @Override
        public KSerializer[] childSerializers() {
            // One nullable string serializer, matching the single descriptor element.
            return new KSerializer[]{BuiltinSerializersKt.getNullable(StringSerializer.INSTANCE)};
        }

        @Override
        public SerialDescriptor getDescriptor() {
            return descriptor;
        }

        private $serializer() {
        }

        static {
            PluginGeneratedSerialDescriptor generatedDescriptor = new PluginGeneratedSerialDescriptor("dev.ai.generator.art.data.remote.response.AccountDeletionResponse", INSTANCE, 1);
            // false marks status required, which drives the missing-field check in the
            // constructor.
            generatedDescriptor.addElement("status", false);
            descriptor = generatedDescriptor;
        }

         @Override
         public void serialize(Encoder encoder, Object value) {
            // Casts for the untyped interface; any other type throws ClassCastException.
            serialize(encoder, (AccountDeletionResponse)value);
        }
    }

    public static final class Companion {
        public final KSerializer serializer() {
            return AccountDeletionResponse.$serializer.INSTANCE;
        }
    }
}
