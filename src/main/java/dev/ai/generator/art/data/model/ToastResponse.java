/*
 * Carries one optional message string and converts it with kotlinx.serialization through the
 * singleton $serializer. Its only element is declared optional, so decoding input without
 * "message" succeeds and leaves message null instead of throwing. On output the key is left out
 * when message is null, unless the encoder asks for default values to be written. The only
 * constructor takes the seen bit mask, so bit 0 must be set for a supplied message to be kept.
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
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor;
import kotlinx.serialization.internal.PluginHelperInterfacesKt;
import kotlinx.serialization.internal.StringSerializer;
import kotlinx.serialization.UnknownFieldException;

@Serializable
public final class ToastResponse {

    /**
     * Null either when the key was absent or when the input held an explicit null; the two cases
     * are not told apart afterwards.
     */
    public final String message;

    public static final Companion Companion = new Companion();

    public static final class $serializer implements GeneratedSerializer {
        public static final $serializer INSTANCE = new $serializer();
        private static final PluginGeneratedSerialDescriptor descriptor;

        @Override
        public final ToastResponse deserialize(Decoder decoder) {
            SerialDescriptor serialDescriptor = descriptor;
            CompositeDecoder compositeDecoder = decoder.beginStructure(serialDescriptor);
            String message = null;
            boolean reading = true;
            int seen = 0;
            while (reading) {
                // The decoder returns -1 at the end of the structure; an empty structure ends the
                // loop at once with seen still 0.
                int index = compositeDecoder.decodeElementIndex(serialDescriptor);
                if (index == -1) {
                    reading = false;
                } else {
                    if (index != 0) {
                        // Any index other than 0 names an element the descriptor lacks and aborts
                        // decoding.
                        throw new UnknownFieldException(index);
                    }
                    // A repeated key is decoded again and the later value replaces the earlier
                    // one.
                    message = compositeDecoder.decodeNullableSerializableElement(serialDescriptor, 0, StringSerializer.INSTANCE, message);
                    seen = 1;
                }
            }
            compositeDecoder.endStructure(serialDescriptor);
            return new ToastResponse(seen, message);
        }

        public final void serialize(Encoder encoder, ToastResponse value) {
            SerialDescriptor serialDescriptor = descriptor;
            CompositeEncoder compositeEncoder = encoder.beginStructure(serialDescriptor);
            // shouldEncodeElementDefault reports whether the format wants default values written;
            // when it says no, a null message is skipped, and the constructor's null fallback
            // restores it on reading back.
            if (compositeEncoder.shouldEncodeElementDefault(serialDescriptor, 0) || value.message != null) {
                compositeEncoder.encodeNullableSerializableElement(serialDescriptor, 0, StringSerializer.INSTANCE, value.message);
            }
            compositeEncoder.endStructure(serialDescriptor);
        }

        @Override
        public final void serialize(Encoder encoder, Object value) {
            serialize(encoder, (ToastResponse) value);
        }

        @Override
        public final KSerializer[] childSerializers() {
            // Single nullable string entry matching element index 0.
            return new KSerializer[]{BuiltinSerializersKt.getNullable(StringSerializer.INSTANCE)};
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
            PluginGeneratedSerialDescriptor pluginGeneratedSerialDescriptor = new PluginGeneratedSerialDescriptor("dev.ai.generator.art.data.model.ToastResponse", INSTANCE, 1);
            // true marks "message" as optional, which is why the constructor does not throw when
            // the key is absent.
            pluginGeneratedSerialDescriptor.addElement("message", true);
            descriptor = pluginGeneratedSerialDescriptor;
        }
    }

    public static final class Companion {
        public final KSerializer serializer() {
            return $serializer.INSTANCE;
        }
    }

    public String toString() {
        return "ToastResponse(message=" + this.message + ')';
    }

    public int hashCode() {
        String str = this.message;
        // A null message hashes to 0, consistent with equals, where two null messages compare
        // equal.
        if (str == null) {
            return 0;
        }
        return str.hashCode();
    }

    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof ToastResponse)) {
            return false;
        }
        return Intrinsics.areEqual(this.message, ((ToastResponse) other).message);
    }

    public ToastResponse(int seen, String message) {
        // Bit 0 clear means the key was absent, so the argument is ignored; example: (0, "hi")
        // yields a null message, while (1, "hi") keeps "hi".
        if ((seen & 1) == 0) {
            this.message = null;
        } else {
            this.message = message;
        }
    }
}
