/*
 * Models a login request body with three nullable fields and converts it to and from
 * kotlinx.serialization formats. Callers build it through the two-argument constructor, which sets
 * operation to "login". The nested $serializer writes each non-null field under the keys
 * ispremium, operation and username. It reads them back in a loop that records, in a bit mask,
 * which keys arrived. That mask goes to the four-argument constructor, which leaves every absent
 * field null. Companion.serializer hands out the single $serializer instance, whose descriptor
 * fixes the element indices that serialize, deserialize and childSerializers all rely on.
 */
package dev.ai.generator.art.data.remote.request;

import kotlinx.serialization.encoding.CompositeDecoder;

import kotlinx.serialization.internal.BooleanSerializer;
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
public final class JWTTokenRequest {
    /**
     * Holds serializer(), which returns the shared $serializer instance.
     */
    public static final Companion Companion = new Companion();

    public final Boolean isPremium;
    public final String operation;
    public final String username;

    // Used by the serializer; each bit of "bits" marks a field that was present in the input.
    public JWTTokenRequest(int bits, Boolean isPremium, String operation, String username) {
        // Bit 1 stands for index 0 (ispremium), bit 2 for operation and bit 4 for username; for
        // example, bits 4 from input holding only username leaves isPremium and operation null.
        if ((bits & 1) == 0) {
            this.isPremium = null;
        } else {
            this.isPremium = isPremium;
        }
        if ((bits & 2) == 0) {
            this.operation = null;
        } else {
            this.operation = operation;
        }
        if ((bits & 4) == 0) {
            this.username = null;
        } else {
            this.username = username;
        }
    }

    /**
     * Sets operation to "login" whatever the arguments are, so a request built here serializes all
     * three keys whenever username and isPremium are non-null.
     */
    public JWTTokenRequest(String username, Boolean isPremium) {
        this.isPremium = isPremium;
        this.operation = "login";
        this.username = username;
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        
        if (!(other instanceof JWTTokenRequest) ) {
            return false;
        }
        
        JWTTokenRequest request = (JWTTokenRequest) other;
         Boolean isPremium = request.isPremium;
         
        // Intrinsics.areEqual treats two nulls as equal, so requests whose absent fields match
        // still compare equal.
        if (!Intrinsics.areEqual( this.isPremium, isPremium)) {
            return false;
        }
        
        if (!Intrinsics.areEqual(this.operation, request.operation)) {
            return false;
        }
    
        if (!Intrinsics.areEqual(this.username, request.username)) {
            return false;
        }
        
        return true;
    }

    @Override
    public final int hashCode() {
        // Folds the three fields with multiplier 31, counting null as 0; for isPremium true and
        // the other two null the result is 1231 * 31 * 31 = 1182991.
        int result = this.isPremium == null ? 0 : this.isPremium.hashCode();
        result = result * 31 + (this.operation == null ? 0 : this.operation.hashCode());
        return result * 31 + (this.username == null ? 0 : this.username.hashCode());
    }

    @Override
    public final String toString() {
        // username and the closing ')' go to ToStringTail.appendAndBuild instead of being appended
        // here, and its result is returned as the whole text; the label reads ispremium, the same
        // spelling as the serial name.
        return ToStringTail.appendAndBuild(
            new StringBuilder("JWTTokenRequest(ispremium=").append(this.isPremium).append(", operation=").append(this.operation)
                .append(", username="),
            this.username,
            ')');
    }

    public static final class $serializer implements GeneratedSerializer {
        public static final $serializer INSTANCE = new $serializer();
        /**
         * Built once in the static block; its element order (0 ispremium, 1 operation, 2 username)
         * is the index scheme every method here uses.
         */
        private static final PluginGeneratedSerialDescriptor descriptor;

        @Override
        public KSerializer[] typeParametersSerializers() {
            // JWTTokenRequest has no type parameters, so no serializers are needed for them.
            return PluginHelperInterfacesKt.EMPTY_SERIALIZER_ARRAY;
        }

        public void serialize(Encoder encoder, JWTTokenRequest value) {
            // Both null checks throw before beginStructure is called, so a failed call starts no
            // output.
            Intrinsics.checkNotNullParameter(encoder, "encoder");
            Intrinsics.checkNotNullParameter(value, "value");
            SerialDescriptor serialDesc = getDescriptor();
            CompositeEncoder output = encoder.beginStructure(serialDesc);
            // A null field is written only when output.shouldEncodeElementDefault(serialDesc, 0) is true. Otherwise the key is
            // left out, and decoding restores null because its bit stays clear.
            if (output.shouldEncodeElementDefault(serialDesc, 0) || value.isPremium != null) {
                 Boolean isPremium = value.isPremium;
                output.encodeNullableSerializableElement(serialDesc, 0, BooleanSerializer.INSTANCE, isPremium);
            }

            // With the two-argument constructor, operation is "login" and never null, so this
            // branch always writes it for such requests.
            if (output.shouldEncodeElementDefault(serialDesc, 1) || value.operation != null) {
                output.encodeNullableSerializableElement(serialDesc, 1, StringSerializer.INSTANCE, value.operation);
            }

            if (output.shouldEncodeElementDefault(serialDesc, 2) || value.username != null) {
                output.encodeNullableSerializableElement(serialDesc, 2, StringSerializer.INSTANCE, value.username);
            }

            // endStructure must follow the last element so the format can close the object.
            output.endStructure(serialDesc);
        }

        @Override
        public JWTTokenRequest deserialize(Decoder decoder) {
            Intrinsics.checkNotNullParameter(decoder, "decoder");
            SerialDescriptor serialDesc = getDescriptor();
            CompositeDecoder input = decoder.beginStructure(serialDesc);
            // done stays true until decodeElementIndex returns -1, which marks the end of the
            // input object.
            boolean done = true;
            int i = 0;
            String username = null;
            String  operation = null;
            Boolean newInstance = null;
            while (done) {
                int decodeElementIndex = input.decodeElementIndex(serialDesc);
                if (decodeElementIndex != -1) {
                      // Each case ORs in its own bit, so a key seen twice keeps its bit set while
                      // the later value replaces the local.
                      switch (decodeElementIndex) {
                        case 0:
                            newInstance = (Boolean) input.decodeNullableSerializableElement(serialDesc, 0,  BooleanSerializer.INSTANCE, newInstance);
                            i |= 1;
                        break;
                        case 1:
                            operation = (String) input.decodeNullableSerializableElement(serialDesc, 1, StringSerializer.INSTANCE, operation);
                            i |= 2;
                        break;
                         case 2:
                            username = (String) input.decodeNullableSerializableElement(serialDesc, 2, StringSerializer.INSTANCE, username);
                            i |= 4;
                        break;
                        default:
                            // Indices outside 0..2 cannot be mapped to a field and abort decoding.
                            throw new UnknownFieldException(decodeElementIndex);
                    }
                } else {
                    done = false;
                }
            }

            input.endStructure(serialDesc);
            // For input {"username":"a","ispremium":true}, i is 1 | 4 = 5, so operation ends up
            // null even though the two-argument constructor would have set "login".
            return new JWTTokenRequest(i, newInstance, operation, username);
        }

        @Override
        public KSerializer[] childSerializers() {
            // Order and count must match the descriptor elements. Every entry is wrapped with
            // BuiltinSerializersKt.n the same way because every field is nullable.
            return new KSerializer[]{BuiltinSerializersKt.getNullable(BooleanSerializer.INSTANCE), BuiltinSerializersKt.getNullable(StringSerializer.INSTANCE), BuiltinSerializersKt.getNullable(StringSerializer.INSTANCE)};
        }

        @Override
        public SerialDescriptor getDescriptor() {
            return descriptor;
        }

        /**
         * Private so INSTANCE stays the only serializer object.
         */
        private $serializer() {
        }

        @Override
        public void serialize(Encoder encoder, Object o) {
             // Bridge for the untyped KSerializer interface; passing any other type fails at the
             // cast.
             serialize(encoder, (JWTTokenRequest)o);
        }

        static {
            // INSTANCE is initialized before this block runs because its declaration comes first,
            // so the descriptor receives a non-null serializer; the 3 is the element count and
            // must match the addElement calls below.
            PluginGeneratedSerialDescriptor generatedDescriptor = new PluginGeneratedSerialDescriptor("dev.ai.generator.art.data.remote.request.JWTTokenRequest", INSTANCE, 3);
            // true marks each element optional, which is why deserialize accepts missing keys
            // instead of throwing.
            generatedDescriptor.addElement("ispremium", true);
            generatedDescriptor.addElement("operation", true);
            generatedDescriptor.addElement("username", true);
            descriptor = generatedDescriptor;
        }
    }

    public static final class Companion {
        public final KSerializer serializer() {
            // Returns the shared INSTANCE; no new serializer is created per call.
            return JWTTokenRequest.$serializer.INSTANCE;
        }
    }
}
