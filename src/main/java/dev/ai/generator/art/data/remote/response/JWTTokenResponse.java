/*
 * Models a reply with two optional strings, status and token, and converts it through
 * kotlinx.serialization. On output, the nested $serializer omits null fields unless the encoder
 * asks for defaults. On input, it collects the present keys into a two-bit mask, and the bit-mask
 * constructor uses that mask to decide which fields stay null. Companion.serializer returns the
 * shared instance, whose descriptor orders the elements as status (0) and then token (1).
 */
package dev.ai.generator.art.data.remote.response;

import kotlinx.serialization.encoding.CompositeDecoder;

import kotlinx.serialization.internal.GeneratedSerializer;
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
public final class JWTTokenResponse {
    public static final dev.ai.generator.art.data.remote.response.JWTTokenResponse.Companion Companion = new dev.ai.generator.art.data.remote.response.JWTTokenResponse.Companion();
    public final String status;
    public final String token;

    // Used by the serializer; each bit of "bits" marks a field that was present in the input.
    public JWTTokenResponse(int bits, String status, String token) {
        // Example: input {"token":"t"} gives bits 2, so status is null and token is "t".
        if ((bits & 1) == 0) {
            this.status = null;
        } else {
            this.status = status;
        }

        if ((bits & 2) == 0) {
            this.token = null;
        } else {
            this.token = token;
        }

    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        
        if (! (other instanceof JWTTokenResponse ) ) {
            return false;
        }

         JWTTokenResponse response = (JWTTokenResponse) other;

         String status = response.status;
         
        // Both fields use null-tolerant equality, so two responses with no token are equal when
        // their statuses match.
        if (!Intrinsics.areEqual(this.status, status)) {
            return false;
        }

        if (!Intrinsics.areEqual(this.token, response.token)) {
            return false;
        }
        
        return true;
    }

    @Override
    public final int hashCode() {
        // Combines with multiplier 31, counting null as 0; for status null and token "a" the hash
        // is 0 * 31 + 97 = 97.
        int result =   this.status == null ? 0 : this.status.hashCode();
         return result * 31 + (this.token == null ? 0 : this.token.hashCode());
    }

    @Override
    public final String toString() {
          // token and ')' are handed to ToStringTail.appendAndBuild, and its result is returned as
          // the whole text.
          return  ToStringTail.appendAndBuild(
            new StringBuilder("JWTTokenResponse(status=").append(this.status).append(", token="),
            token,
            ')'
          );      
    }

    public static final class $serializer implements GeneratedSerializer {
        public static final  $serializer INSTANCE = new  $serializer();
        /**
         * Set once in the static block, after INSTANCE already exists.
         */
        private static final PluginGeneratedSerialDescriptor descriptor;

        @Override
        public KSerializer[] typeParametersSerializers() {
            return PluginHelperInterfacesKt.EMPTY_SERIALIZER_ARRAY;
        }

        public void serialize(Encoder encoder, JWTTokenResponse value) {
            Intrinsics.checkNotNullParameter(encoder, "encoder");
            Intrinsics.checkNotNullParameter(value, "value");
            SerialDescriptor serialDesc = getDescriptor();
            CompositeEncoder output = encoder.beginStructure(serialDesc);
            // A null field is written only when output.shouldEncodeElementDefault(serialDesc, 0) is true. Otherwise its key is
            // omitted, and decoding yields null again.
            if (output.shouldEncodeElementDefault(serialDesc, 0) || value.status != null) {
                output.encodeNullableSerializableElement(serialDesc, 0, StringSerializer.INSTANCE, value.status);
            }

            // token follows the same rule as status: it is omitted when null unless the encoder
            // requests defaults.
            if (output.shouldEncodeElementDefault(serialDesc, 1) || value.token != null) {
                output.encodeNullableSerializableElement(serialDesc, 1, StringSerializer.INSTANCE, value.token);
            }

            output.endStructure(serialDesc);
        }

        @Override
        public JWTTokenResponse deserialize( Decoder decoder) {
            Intrinsics.checkNotNullParameter(decoder, "decoder");
            SerialDescriptor serialDesc = getDescriptor();
            CompositeDecoder input = decoder.beginStructure(serialDesc);

            // The locals start null, so a key missing from the input leaves its field null.
            String token = null;
            String status = null;
            int i = 0;
            
            boolean done = true;
            while (done) {
                int decodeElementIndex = input.decodeElementIndex(serialDesc);
                if (decodeElementIndex != -1) {
                    if (decodeElementIndex == 0) {
                        status = (String) input.decodeNullableSerializableElement(serialDesc, 0, StringSerializer.INSTANCE, status);
                        // OR-ing keeps earlier bits; once both keys are read, i is 3.
                        i |= 1;
                    } else if (decodeElementIndex == 1) {
                        token = (String) input.decodeNullableSerializableElement(serialDesc, 1, StringSerializer.INSTANCE, token);
                        i |= 2;

                    } else {
                        // Only indices 0 and 1 exist; anything else stops decoding with an
                        // exception.
                        throw new UnknownFieldException(decodeElementIndex);
                    }
                } else {
                    done = false;
                }
            }

            // endStructure comes after the loop so the decoder finishes the object before the
            // instance is built.
            input.endStructure(serialDesc);
            return new JWTTokenResponse(i, status, token);
        }

        @Override
        public KSerializer[] childSerializers() {
            // Two nullable string serializers in descriptor order, status then token.
            return new KSerializer[]{BuiltinSerializersKt.getNullable(StringSerializer.INSTANCE), BuiltinSerializersKt.getNullable(StringSerializer.INSTANCE)};
        }

        @Override
        public SerialDescriptor getDescriptor() {
            return descriptor;
        }

        private $serializer() {
        }

        static {
            PluginGeneratedSerialDescriptor generatedDescriptor = new PluginGeneratedSerialDescriptor("dev.ai.generator.art.data.remote.response.JWTTokenResponse", INSTANCE, 2);
            // true marks both elements optional, so either key may be missing without error.
            generatedDescriptor.addElement("status", true);
            generatedDescriptor.addElement("token", true);
            descriptor = generatedDescriptor;
        }

          @Override
          public void serialize(Encoder encoder, Object o) {
            // Bridge for the untyped interface; the cast fails for any other type.
            serialize(encoder, (JWTTokenResponse)o);
        }
    }

    public static final class Companion {
        public final KSerializer serializer() {
            // Returns the same singleton on every call.
            return JWTTokenResponse.$serializer.INSTANCE;
        }
    }
}
