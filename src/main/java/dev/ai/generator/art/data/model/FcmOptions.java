/*
 * Holds one optional image string and maps it to and from any kotlinx.serialization format under
 * the key image. The nested serializer reads element indexes until the decoder reports the end and
 * marks bit 0 of a mask when image arrives. The two-argument constructor keeps the value only if
 * that bit is set. When writing, image is left out while null unless the encoder asks for
 * defaults.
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
public final class FcmOptions {

    public static final Companion Companion = new Companion();

    /**
     * No getter is declared, so callers read this public final field directly; it is null when the
     * input omitted image or gave null.
     */
    public final String image;

    public static final class $serializer implements GeneratedSerializer {

        public static final $serializer INSTANCE = new $serializer();

        private static final PluginGeneratedSerialDescriptor descriptor;

        static {
            // One element, optional because of the true flag, so an empty structure decodes to an
            // instance with a null image.
            PluginGeneratedSerialDescriptor pluginGeneratedSerialDescriptor = new PluginGeneratedSerialDescriptor("dev.ai.generator.art.data.model.FcmOptions", INSTANCE, 1);
            pluginGeneratedSerialDescriptor.addElement("image", true);
            descriptor = pluginGeneratedSerialDescriptor;
        }

        private $serializer() {
        }

        @Override
        public KSerializer[] childSerializers() {
            // The nullable wrapper from BuiltinSerializersKt.n matches the nullable element decode below.
            return new KSerializer[]{BuiltinSerializersKt.getNullable(StringSerializer.INSTANCE)};
        }

        @Override
        public FcmOptions deserialize(Decoder decoder) {
            Intrinsics.checkNotNullParameter(decoder, "decoder");
            SerialDescriptor serialDesc = getDescriptor();
            CompositeDecoder input = decoder.beginStructure(serialDesc);
            boolean reading = true;
            int seenFields = 0;
            String image = null;
            while (reading) {
                int index = input.decodeElementIndex(serialDesc);
                if (index == -1) {
                    reading = false;
                } else {
                    // Only index 0 is valid; any other index is an element this descriptor does
                    // not declare, and decoding stops with UnknownFieldException.
                    if (index != 0) {
                        throw new UnknownFieldException(index);
                    }
                    // Passing image as the old value lets a repeated key simply overwrite it, and
                    // the mask bit is already set after the first read.
                    image = (String) input.decodeNullableSerializableElement(serialDesc, 0, StringSerializer.INSTANCE, image);
                    seenFields |= 1;
                }
            }
            // Closes the structure before the object is built, so the decoder sees it finished.
            input.endStructure(serialDesc);
            return new FcmOptions(seenFields, image);
        }

        @Override
        public SerialDescriptor getDescriptor() {
            return descriptor;
        }

        @Override
        public KSerializer[] typeParametersSerializers() {
            // Empty, as FcmOptions has no type parameters.
            return PluginHelperInterfacesKt.EMPTY_SERIALIZER_ARRAY;
        }

        public void serialize(Encoder encoder, FcmOptions value) {
            Intrinsics.checkNotNullParameter(encoder, "encoder");
            Intrinsics.checkNotNullParameter(value, "value");
            SerialDescriptor serialDesc = getDescriptor();
            CompositeEncoder output = encoder.beginStructure(serialDesc);
            // Written when defaults are encoded or the value is set
            if (output.shouldEncodeElementDefault(serialDesc, 0) || value.image != null) {
                output.encodeNullableSerializableElement(serialDesc, 0, StringSerializer.INSTANCE, value.image);
            }
            output.endStructure(serialDesc);
        }

        @Override
        public void serialize(Encoder encoder, Object value) {
            // Bridge for the untyped interface; any other type fails with ClassCastException.
            serialize(encoder, (FcmOptions) value);
        }
    }

    public static final class Companion {
        public Companion() {
        }

        public final KSerializer serializer() {
            // Each call returns the same shared serializer instance.
            return $serializer.INSTANCE;
        }
    }

    /**
     * Any mask with bit value 1 clear, such as 0 or 2, gives a null image regardless of the
     * argument.
     */
    public FcmOptions(int seenFields, String image) {
        if ((seenFields & 1) == 0) {
            this.image = null;
        } else {
            this.image = image;
        }
    }

    @Override
    public final String toString() {
        return "FcmOptions(image=" + this.image + ")";
    }

    @Override
    public final int hashCode() {
        // Null maps to 0 and any other value to its string hash, so equal images give equal
        // hashes.
        String image = this.image;
        if (image == null) {
            return 0;
        }
        return image.hashCode();
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof FcmOptions)) {
            return false;
        }
        return Intrinsics.areEqual(this.image, ((FcmOptions) other).image);
    }
}
