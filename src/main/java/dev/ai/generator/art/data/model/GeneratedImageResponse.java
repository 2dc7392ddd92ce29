/*
 * Holds an optional image count and maps it to and from any kotlinx.serialization format under the
 * key imageCount. Its nested serializer reads the single element with a nullable integer
 * serializer and notes in bit 0 of a mask that it arrived. The two-argument constructor keeps the
 * count only when that bit is set. Writing leaves imageCount out while it is null unless the
 * encoder asks for defaults.
 */
package dev.ai.generator.art.data.model;

import kotlinx.serialization.builtins.BuiltinSerializersKt;

import kotlinx.serialization.encoding.CompositeDecoder;

import kotlinx.serialization.internal.GeneratedSerializer;
import kotlinx.serialization.internal.IntSerializer;
import kotlinx.serialization.internal.PluginHelperInterfacesKt;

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
public final class GeneratedImageResponse {

    public static final Companion Companion = new Companion();
    /**
     * Boxed Integer so null can stand for an absent or null count; callers unboxing
     * getImageCount() must check for null first or get a NullPointerException.
     */
    public final Integer imageCount;

    public static final class $serializer implements GeneratedSerializer {

        public static final $serializer INSTANCE = new $serializer();

        private static final PluginGeneratedSerialDescriptor descriptor;

        static {
            // One optional element, whose serial name matches the Java field name.
            PluginGeneratedSerialDescriptor pluginGeneratedSerialDescriptor = new PluginGeneratedSerialDescriptor("dev.ai.generator.art.data.model.GeneratedImageResponse", INSTANCE, 1);
            pluginGeneratedSerialDescriptor.addElement("imageCount", true);
            descriptor = pluginGeneratedSerialDescriptor;
        }

        private $serializer() {
        }

        @Override
        public KSerializer[] childSerializers() {
            // Nullable integer serializer, so a null value in the input decodes to a null count
            // instead of failing.
            return new KSerializer[]{BuiltinSerializersKt.getNullable(IntSerializer.INSTANCE)};
        }

        @Override
        public GeneratedImageResponse deserialize(Decoder decoder) {
            Intrinsics.checkNotNullParameter(decoder, "decoder");
            SerialDescriptor serialDesc = getDescriptor();
            CompositeDecoder input = decoder.beginStructure(serialDesc);
            Integer num = null;
            boolean reading = true;
            int seenFields = 0;
            while (reading) {
                // The loop ends at -1; only index 0 is declared, so any other index throws
                // UnknownFieldException.
                int index = input.decodeElementIndex(serialDesc);
                if (index == -1) {
                    reading = false;
                } else {
                    if (index != 0) {
                        throw new UnknownFieldException(index);
                    }
                    // The previous count is passed as the old value, so a repeated key overwrites
                    // it.
                    num = (Integer) input.decodeNullableSerializableElement(serialDesc, 0, IntSerializer.INSTANCE, num);
                    seenFields |= 1;
                }
            }
            input.endStructure(serialDesc);
            return new GeneratedImageResponse(seenFields, num);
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

        public void serialize(Encoder encoder, GeneratedImageResponse value) {
            Intrinsics.checkNotNullParameter(encoder, "encoder");
            Intrinsics.checkNotNullParameter(value, "value");
            SerialDescriptor serialDesc = getDescriptor();
            CompositeEncoder output = encoder.beginStructure(serialDesc);
            // Written when defaults are encoded or the value is set
            if (output.shouldEncodeElementDefault(serialDesc, 0) || value.imageCount != null) {
                output.encodeNullableSerializableElement(serialDesc, 0, IntSerializer.INSTANCE, value.imageCount);
            }
            output.endStructure(serialDesc);
        }

        @Override
        public void serialize(Encoder encoder, Object value) {
            // Bridge for the untyped interface; any other type fails with ClassCastException.
            serialize(encoder, (GeneratedImageResponse) value);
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
     * Example: mask 1 with count 4 keeps 4, while mask 0 with count 4 gives null.
     */
    public GeneratedImageResponse(int seenFields, Integer imageCount) {
        if ((seenFields & 1) == 0) {
            this.imageCount = null;
        } else {
            this.imageCount = imageCount;
        }
    }

    public final Integer getImageCount() {
        return this.imageCount;
    }

    @Override
    public final String toString() {
        return "GeneratedImageResponse(imageCount=" + this.imageCount + ")";
    }

    @Override
    public final int hashCode() {
        // Integer's hash is its int value, so a count of 4 hashes to 4 and null hashes to 0.
        Integer num = this.imageCount;
        if (num == null) {
            return 0;
        }
        return num.hashCode();
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof GeneratedImageResponse)) {
            return false;
        }
        // Compares counts by value rather than by reference, and null-safely, so two null counts
        // are equal.
        return Intrinsics.areEqual(this.imageCount, ((GeneratedImageResponse) other).imageCount);
    }
}
