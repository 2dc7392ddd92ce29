/*
 * Pairs a device id with a token string and converts them with kotlinx.serialization, using the
 * wire keys "device_id" and "token". Deserialization records each key in a bit mask. The
 * int-taking constructor throws a missing-field error unless both keys appeared. The two-argument
 * constructor builds a request directly with no such check. Serialization writes both keys every
 * time, nulls included, so its output always satisfies the decoder's presence check; equals and
 * hashCode cover both fields and treat nulls as equal values.
 */
package dev.ai.generator.art.data.model;

import kotlin.jvm.internal.Intrinsics;

import kotlinx.serialization.KSerializer;
import kotlinx.serialization.Serializable;
import kotlinx.serialization.builtins.BuiltinSerializersKt;
import kotlinx.serialization.descriptors.SerialDescriptor;
import kotlinx.serialization.encoding.CompositeDecoder;
import kotlinx.serialization.encoding.CompositeEncoder;
import kotlinx.serialization.encoding.Decoder;
import kotlinx.serialization.encoding.Encoder;
import kotlinx.serialization.internal.GeneratedSerializer;
import kotlinx.serialization.internal.PluginExceptionsKt;
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor;
import kotlinx.serialization.internal.PluginHelperInterfacesKt;
import kotlinx.serialization.internal.StringSerializer;
import kotlinx.serialization.UnknownFieldException;

@Serializable
public final class TokenPostRequest {

    /**
     * Mapped to the "device_id" key; the Java field name itself never reaches the serial form.
     */
    public final String deviceId;

    /**
     * Element index 1, stored under the "token" key; may be null.
     */
    public final String token;

    public static final Companion Companion = new Companion();

    public static final class $serializer implements GeneratedSerializer {
        public static final $serializer INSTANCE = new $serializer();
        private static final PluginGeneratedSerialDescriptor descriptor;

        @Override
        public final TokenPostRequest deserialize(Decoder decoder) {
            SerialDescriptor serialDescriptor = descriptor;
            CompositeDecoder compositeDecoder = decoder.beginStructure(serialDescriptor);
            String token = null;
            boolean reading = true;
            int seen = 0;
            String deviceId = null;
            // Keys may come in either order; each index sets its own bit, so both present gives
            // seen = 1 | 2 = 3.
            while (reading) {
                int index = compositeDecoder.decodeElementIndex(serialDescriptor);
                if (index == -1) {
                    reading = false;
                } else if (index == 0) {
                    // A repeated "device_id" key is decoded again and replaces the earlier value.
                    deviceId = compositeDecoder.decodeNullableSerializableElement(serialDescriptor, 0, StringSerializer.INSTANCE, deviceId);
                    seen |= 1;
                } else {
                    if (index != 1) {
                        // Any index beyond the two descriptor elements is rejected.
                        throw new UnknownFieldException(index);
                    }
                    token = compositeDecoder.decodeNullableSerializableElement(serialDescriptor, 1, StringSerializer.INSTANCE, token);
                    seen |= 2;
                }
            }
            compositeDecoder.endStructure(serialDescriptor);
            // Argument order (deviceId, token) follows element indexes 0 and 1.
            return new TokenPostRequest(seen, deviceId, token);
        }

        public final void serialize(Encoder encoder, TokenPostRequest value) {
            SerialDescriptor serialDescriptor = descriptor;
            CompositeEncoder compositeEncoder = encoder.beginStructure(serialDescriptor);
            // Keys are written in index order, and a null value becomes an explicit null rather
            // than an omitted key.
            compositeEncoder.encodeNullableSerializableElement(serialDescriptor, 0, StringSerializer.INSTANCE, value.deviceId);
            compositeEncoder.encodeNullableSerializableElement(serialDescriptor, 1, StringSerializer.INSTANCE, value.token);
            compositeEncoder.endStructure(serialDescriptor);
        }

        @Override
        public final void serialize(Encoder encoder, Object value) {
            serialize(encoder, (TokenPostRequest) value);
        }

        @Override
        public final KSerializer[] childSerializers() {
            // Two nullable string entries, in the same order as the descriptor elements.
            return new KSerializer[]{BuiltinSerializersKt.getNullable(StringSerializer.INSTANCE), BuiltinSerializersKt.getNullable(StringSerializer.INSTANCE)};
        }

        @Override
        public final SerialDescriptor getDescriptor() {
            return descriptor;
        }

        @Override
        public final KSerializer[] typeParametersSerializers() {
            return PluginHelperInterfacesKt.EMPTY_SERIALIZER_ARRAY;
        }

        private $serializer() {
        }

        static {
            PluginGeneratedSerialDescriptor pluginGeneratedSerialDescriptor = new PluginGeneratedSerialDescriptor("dev.ai.generator.art.data.model.TokenPostRequest", INSTANCE, 2);
            // Both keys are marked required; reordering these two calls would swap indexes 0 and
            // 1, and deserialize, serialize and childSerializers would all have to follow.
            pluginGeneratedSerialDescriptor.addElement("device_id", false);
            pluginGeneratedSerialDescriptor.addElement("token", false);
            descriptor = pluginGeneratedSerialDescriptor;
        }
    }

    public static final class Companion {
        public final KSerializer serializer() {
            return $serializer.INSTANCE;
        }
    }

    public String toString() {
        return "TokenPostRequest(deviceId=" + this.deviceId + ", token=" + this.token + ')';
    }

    public int hashCode() {
        String str = this.deviceId;
        // Example: deviceId "a" and token null give 97 * 31 = 3007, while the swapped pair gives
        // 97, so field order matters to the hash.
        return ((str == null ? 0 : str.hashCode()) * 31) + (this.token != null ? this.token.hashCode() : 0);
    }

    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof TokenPostRequest)) {
            return false;
        }
        TokenPostRequest tokenPostRequest = (TokenPostRequest) other;
        // Intrinsics.areEqual counts two nulls as equal, so both fields must match, including
        // their nullness.
        return Intrinsics.areEqual(this.deviceId, tokenPostRequest.deviceId) && Intrinsics.areEqual(this.token, tokenPostRequest.token);
    }

    public TokenPostRequest(int seen, String deviceId, String token) {
        // Example: input with only "token" gives seen 2, and 2 & 3 is 2, so "device_id" is
        // reported missing.
        if (3 != (seen & 3)) {
            PluginExceptionsKt.throwMissingFieldException(seen, 3, $serializer.INSTANCE.getDescriptor());
            throw null;
        }
        this.deviceId = deviceId;
        this.token = token;
    }

    /**
     * No presence check; callers may pass nulls, which later serialize as explicit nulls.
     */
    public TokenPostRequest(String deviceId, String token) {
        this.deviceId = deviceId;
        this.token = token;
    }
}
