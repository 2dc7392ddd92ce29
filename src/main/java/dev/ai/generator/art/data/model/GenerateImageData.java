/*
 * Pairs a deeplink string with an fcmid string for serialization under the keys deeplink and
 * fcmid. Decoding loops over element indexes 0 and 1 and records each element it reads as bit
 * value 1 or 2 of a mask. It builds the object through the mask-aware constructor, which nulls any
 * element not seen. The one-argument constructor fills deeplink with a fixed address and takes
 * only fcmid. Encoding skips any null element unless the encoder asks for defaults.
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
public final class GenerateImageData {

    public static final Companion Companion = new Companion();

    /**
     * Decoded as null when the key is absent; only the one-argument constructor supplies the fixed
     * address.
     */
    public final String deeplink;

    public final String fcmid;

    public static final class $serializer implements GeneratedSerializer {

        public static final $serializer INSTANCE = new $serializer();

        private static final PluginGeneratedSerialDescriptor descriptor;

        static {
            // Element order fixes the indexes: deeplink is 0 and fcmid is 1, matching the branches
            // of the decode loop and the mask bit values 1 and 2.
            PluginGeneratedSerialDescriptor pluginGeneratedSerialDescriptor = new PluginGeneratedSerialDescriptor("dev.ai.generator.art.data.model.GenerateImageData", INSTANCE, 2);
            pluginGeneratedSerialDescriptor.addElement("deeplink", true);
            pluginGeneratedSerialDescriptor.addElement("fcmid", true);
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
        public GenerateImageData deserialize(Decoder decoder) {
            Intrinsics.checkNotNullParameter(decoder, "decoder");
            SerialDescriptor serialDesc = getDescriptor();
            CompositeDecoder input = decoder.beginStructure(serialDesc);
            boolean reading = true;
            int seenFields = 0;
            String deeplink = null;
            String fcmid = null;
            while (reading) {
                // The chain tests -1 first, so reaching the inner check means the index is neither
                // the end marker nor 0; anything but 1 throws UnknownFieldException.
                int index = input.decodeElementIndex(serialDesc);
                if (index == -1) {
                    reading = false;
                } else if (index == 0) {
                    deeplink = (String) input.decodeNullableSerializableElement(serialDesc, 0, StringSerializer.INSTANCE, deeplink);
                    seenFields |= 1;
                } else {
                    if (index != 1) {
                        throw new UnknownFieldException(index);
                    }
                    fcmid = (String) input.decodeNullableSerializableElement(serialDesc, 1, StringSerializer.INSTANCE, fcmid);
                    // fcmid owns bit value 2, so reading both keys leaves the mask at 3.
                    seenFields |= 2;
                }
            }
            input.endStructure(serialDesc);
            return new GenerateImageData(seenFields, deeplink, fcmid);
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

        public void serialize(Encoder encoder, GenerateImageData value) {
            Intrinsics.checkNotNullParameter(encoder, "encoder");
            Intrinsics.checkNotNullParameter(value, "value");
            SerialDescriptor serialDesc = getDescriptor();
            CompositeEncoder output = encoder.beginStructure(serialDesc);
            // Each element is written when defaults are encoded or the value is set
            if (output.shouldEncodeElementDefault(serialDesc, 0) || value.deeplink != null) {
                output.encodeNullableSerializableElement(serialDesc, 0, StringSerializer.INSTANCE, value.deeplink);
            }
            if (output.shouldEncodeElementDefault(serialDesc, 1) || value.fcmid != null) {
                output.encodeNullableSerializableElement(serialDesc, 1, StringSerializer.INSTANCE, value.fcmid);
            }
            output.endStructure(serialDesc);
        }

        @Override
        public void serialize(Encoder encoder, Object value) {
            // Bridge for the untyped interface; any other type fails with ClassCastException.
            serialize(encoder, (GenerateImageData) value);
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
     * Example: seenFields 1 with ("d", "f") keeps deeplink "d" and drops fcmid to null because bit
     * value 2 is clear.
     */
    public GenerateImageData(int seenFields, String deeplink, String fcmid) {
        if ((seenFields & 1) == 0) {
            this.deeplink = null;
        } else {
            this.deeplink = deeplink;
        }
        if ((seenFields & 2) == 0) {
            this.fcmid = null;
        } else {
            this.fcmid = fcmid;
        }
    }

    /**
     * deeplink is the same constant for every call, so two instances built here are equal exactly
     * when their fcmid values are equal.
     */
    public GenerateImageData(String fcmid) {
        this.deeplink = "http://app.example/home-pushmessage-sidebyside";
        this.fcmid = fcmid;
    }

    @Override
    public final String toString() {
        return "GenerateImageData(deeplink=" + this.deeplink + ", fcmid=" + this.fcmid + ")";
    }

    @Override
    public final int hashCode() {
        String deeplink = this.deeplink;
        // Computed as 31 times the deeplink hash plus the fcmid hash, with null as 0; two
        // instances with all-null fields both hash to 0.
        return ((deeplink == null ? 0 : deeplink.hashCode()) * 31) + (this.fcmid != null ? this.fcmid.hashCode() : 0);
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof GenerateImageData)) {
            return false;
        }
        GenerateImageData generateImageData = (GenerateImageData) other;
        // Both fields must match, each compared null-safely through Intrinsics.areEqual.
        return Intrinsics.areEqual(this.deeplink, generateImageData.deeplink) && Intrinsics.areEqual(this.fcmid, generateImageData.fcmid);
    }
}
