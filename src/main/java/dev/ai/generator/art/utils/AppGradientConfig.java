/*
 * Holds one gradient theme: name, gradient and description strings plus a ButtonColors value, with
 * its own kotlinx.serialization serializer in the nested $serializer singleton. deserialize
 * accepts the four elements in any order, sets one bit of seen1 per element read, and hands the
 * mask to the constructor, which throws unless all four bits are set. serialize writes all four
 * elements in index order. equals, hashCode and toString cover all four fields.
 */
package dev.ai.generator.art.utils;

import kotlinx.serialization.encoding.CompositeDecoder;

import kotlinx.serialization.internal.GeneratedSerializer;
import kotlinx.serialization.internal.PluginExceptionsKt;
import kotlinx.serialization.internal.PluginHelperInterfacesKt;
import kotlinx.serialization.internal.StringSerializer;

import kotlinx.serialization.UnknownFieldException;
import kotlinx.serialization.encoding.CompositeEncoder;

import kotlin.jvm.internal.Intrinsics;

import kotlinx.serialization.KSerializer;
import kotlinx.serialization.descriptors.SerialDescriptor;
import kotlinx.serialization.encoding.Decoder;
import kotlinx.serialization.encoding.Encoder;
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor;

import kotlinx.serialization.Serializable;

@Serializable
public final class AppGradientConfig {
    public final static Companion Companion = new Companion();
    public final String description;
    public final String gradient;
    public final ButtonColors buttonColors;
    public final String name;

    public AppGradientConfig(final int seen1, final String name, final String gradient, final String description, final ButtonColors buttonColors) {
        // 15 is bits 1, 2, 4 and 8, standing for name, gradient, description and buttonColors.
        // Input lacking buttonColors gives seen1 = 7, and 7 & 15 = 7, not 15, so a
        // MissingFieldException is thrown.
        if (15 == (seen1 & 15)) {
            this.name = name;
            this.gradient = gradient;
            this.description = description;
            this.buttonColors = buttonColors;
            return;
        }
        PluginExceptionsKt.throwMissingFieldException(seen1, 15, $serializer.INSTANCE.getDescriptor());
        // throwMissingFieldException throws, so this line is not reached; it only ends a path on
        // which the final fields stay unassigned.
        throw null;
    }

    @Override
    public final boolean equals(final Object other) {
        if (this == other) {
            return true;
        }

        if (!(other instanceof AppGradientConfig)) {
            return false;
        }

        final AppGradientConfig that = (AppGradientConfig) other;

        if (!Intrinsics.areEqual(this.name, that.name))
            return false;
        if (!Intrinsics.areEqual(this.gradient, that.gradient))
            return false;
        if (!Intrinsics.areEqual(this.description, that.description))
            return false;
        if (!Intrinsics.areEqual(this.buttonColors, that.buttonColors))
            return false;
        return true;
    }

    @Override
    public final int hashCode() {
        // Combines the fields as ((name * 31 + gradient) * 31 + description) * 31 + buttonColors.
        // It uses the same fields as equals, so equal configs get equal hashes.
        int result = this.name.hashCode() * 31;
        result = (result + this.gradient.hashCode()) * 31;
        result = (result + this.description.hashCode()) * 31;
        result = result + this.buttonColors.hashCode();
        return result;
    }

    @Override
    public final String toString() {
        String str = "AppGradientConfig(name=" + this.name + ", gradient=" + this.gradient + ", description=" + this.description + ", buttonColors=" + this.buttonColors + ")";
        return str;
    }

    public static final class $serializer implements GeneratedSerializer {
        public static final $serializer INSTANCE;
        private static final PluginGeneratedSerialDescriptor descriptor;

        private $serializer() {
        }

        @Override
        public KSerializer[] childSerializers() {
            // The order must match the element indices set in the static block: 0 name, 1
            // gradient, 2 description, 3 buttonColors.
            KSerializer[] serializers = new KSerializer[4];
            serializers[0] = StringSerializer.INSTANCE;
            serializers[1] = StringSerializer.INSTANCE;
            serializers[2] = StringSerializer.INSTANCE;
            serializers[3] = ButtonColors.$serializer.INSTANCE;
            return serializers;
        }

        @Override
        public AppGradientConfig deserialize(final Decoder decoder) {
            Intrinsics.checkNotNullParameter(decoder, "decoder");
            SerialDescriptor descriptor = this.getDescriptor();
            final CompositeDecoder beginStructure = decoder.beginStructure(descriptor);
            String str1 = null;
            String str2 = null;
            String str3 = null;
            int seen1 = 0;
            ButtonColors colors = null;
            // The loop runs until decodeElementIndex returns -1, the end of the structure. Any
            // index outside 0 to 3 throws UnknownFieldException.
            int decoding = 1;

            while (decoding != 0) {
                int index = beginStructure.decodeElementIndex(descriptor);
                switch (index) {
                    case 0:
                        str1 = beginStructure.decodeStringElement(descriptor, 0);
                        seen1 |= 1;
                        break;
                    case 1:
                        str2 = beginStructure.decodeStringElement(descriptor, 1);
                        seen1 |= 2;
                        break;
                    case 2:
                        str3 = beginStructure.decodeStringElement(descriptor, 2);
                        seen1 |= 4;
                        break;
                    case 3:
                        // The value decoded so far is passed as the previous value, which
                        // decodeSerializableElement may merge into if the element repeats.
                        colors = (ButtonColors) beginStructure.decodeSerializableElement(descriptor, 3, ButtonColors.$serializer.INSTANCE, colors);
                        seen1 |= 8;
                        break;
                    case -1:
                        decoding = 0;
                        break;
                    default:
                        throw new UnknownFieldException(index);
                }
            }

            beginStructure.endStructure(descriptor);
            // The constructor, not this method, checks that every element was read.
            return new AppGradientConfig(seen1, str1, str2, str3, colors);
        }

        @Override
        public SerialDescriptor getDescriptor() {
            return descriptor;
        }

        @Override
        public KSerializer[] typeParametersSerializers() {
            return PluginHelperInterfacesKt.EMPTY_SERIALIZER_ARRAY;
        }

        /**
         * None of the elements is optional, so each one is written on every call, even when it is
         * an empty string.
         */
        public void serialize(final Encoder encoder, final AppGradientConfig value) {
            Intrinsics.checkNotNullParameter(encoder, "encoder");
            Intrinsics.checkNotNullParameter(value, "value");
            SerialDescriptor descriptor = this.getDescriptor();
            final CompositeEncoder structureEncoder = encoder.beginStructure(descriptor);
            structureEncoder.encodeStringElement(descriptor, 0, value.name);
            structureEncoder.encodeStringElement(descriptor, 1, value.gradient);
            structureEncoder.encodeStringElement(descriptor, 2, value.description);
            structureEncoder.encodeSerializableElement(descriptor, 3, ButtonColors.$serializer.INSTANCE, value.buttonColors);
            structureEncoder.endStructure(descriptor);
        }

        @Override
        public void serialize(final Encoder encoder, final Object value) {
            serialize(encoder, (AppGradientConfig) value);
        }


        static {
            $serializer instance = new $serializer();
            INSTANCE = instance;
            // The serial name is the full class name, and the element count is 4. The order of the
            // addElement calls fixes the indices, and false marks each element as required.
            PluginGeneratedSerialDescriptor serialDescriptor = new PluginGeneratedSerialDescriptor("dev.ai.generator.art.utils.AppGradientConfig", instance, 4);
            serialDescriptor.addElement("name", false);
            serialDescriptor.addElement("gradient", false);
            serialDescriptor.addElement("description", false);
            serialDescriptor.addElement("buttonColors", false);
            descriptor = serialDescriptor;
        }
    }

    public static final class Companion {

        /**
         * @noinspection unused
         */
        public final KSerializer serializer() {
            // Returns the shared singleton, so every caller gets the same serializer and
            // descriptor.
            return (KSerializer) $serializer.INSTANCE;
        }
    }
}
