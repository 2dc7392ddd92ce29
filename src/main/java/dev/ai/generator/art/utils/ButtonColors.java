/*
 * Holds a primary and a secondary string as one serializable value, used as the buttonColors
 * element of AppGradientConfig, with a kotlinx.serialization serializer in the nested $serializer
 * singleton. Decoding marks each element read in the seen1 bit mask, and the constructor rejects
 * any mask that is missing a bit. Encoding writes both strings in index order. equals, hashCode
 * and toString use both fields.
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
public final class ButtonColors {
    public final static Companion Companion = new Companion();
    public final String primary;
    public final String secondary;

    public ButtonColors(final int seen1, final String primary, final String secondary) {
        // Bit 1 stands for primary and bit 2 for secondary. Input with only primary gives seen1 =
        // 1, and 1 & 3 = 1, so a MissingFieldException is thrown.
        if (3 == (seen1 & 3)) {
            this.primary = primary;
            this.secondary = secondary;
            return;
        }
        PluginExceptionsKt.throwMissingFieldException(seen1, 3, $serializer.INSTANCE.getDescriptor());
        // Not reached, since the call above throws; it ends the path on which the final fields
        // stay unassigned.
        throw null;
    }

    @Override
    public final boolean equals(final Object other) {
        if (this == other) {
            return true;
        }

        if (!(other instanceof ButtonColors)) {
            return false;
        }

        final ButtonColors that = (ButtonColors) other;

        if (!Intrinsics.areEqual(this.primary, that.primary))
            return false;
        if (!Intrinsics.areEqual(this.secondary, that.secondary))
            return false;
        return true;
    }

    @Override
    public final int hashCode() {
        // Gives primary.hashCode() * 31 + secondary.hashCode(); for "a" and "b" that is 97 * 31 +
        // 98 = 3105.
        int result = this.primary.hashCode() * 31;
        result = this.secondary.hashCode() + result;
        return result;
    }

    @Override
    public final String toString() {
        // For primary a and secondary b, this gives ButtonColors(primary=a, secondary=b).
        String str = new StringBuilder("ButtonColors(primary=").append(this.primary).append(", secondary=").append(this.secondary).append(')').toString();
        return str;
    }

    public static final class $serializer implements GeneratedSerializer {
        public static final $serializer INSTANCE;
        private static final PluginGeneratedSerialDescriptor descriptor;

        private $serializer() {
        }

        @Override
        public KSerializer[] childSerializers() {
            // Both elements use the string serializer, in index order: 0 primary, 1 secondary.
            KSerializer[] serializers = new KSerializer[2];
            serializers[0] = StringSerializer.INSTANCE;
            serializers[1] = StringSerializer.INSTANCE;
            return serializers;
        }

        @Override
        public ButtonColors deserialize(final Decoder decoder) {
            Intrinsics.checkNotNullParameter(decoder, "decoder");
            SerialDescriptor descriptor = this.getDescriptor();
            final CompositeDecoder beginStructure = decoder.beginStructure(descriptor);
            String str1 = null;
            String str2 = null;
            int seen1 = 0;
            // Stays nonzero while decoding continues and is set to 0 when decodeElementIndex
            // returns -1, the end of the structure.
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
                    case -1:
                        decoding = 0;
                        break;
                    default:
                        // Any index other than 0, 1 or -1 means an element this class does not
                        // declare.
                        throw new UnknownFieldException(index);
                }
            }

            // endStructure must close what beginStructure opened before the value is built; the
            // constructor then checks the mask.
            beginStructure.endStructure(descriptor);
            return new ButtonColors(seen1, str1, str2);
        }

        @Override
        public SerialDescriptor getDescriptor() {
            return descriptor;
        }

        @Override
        public KSerializer[] typeParametersSerializers() {
            // The class has no type parameters, so there are no serializers to supply.
            return PluginHelperInterfacesKt.EMPTY_SERIALIZER_ARRAY;
        }

        public void serialize(final Encoder encoder, final ButtonColors value) {
            Intrinsics.checkNotNullParameter(encoder, "encoder");
            Intrinsics.checkNotNullParameter(value, "value");
            SerialDescriptor descriptor = this.getDescriptor();
            final CompositeEncoder structureEncoder = encoder.beginStructure(descriptor);
            // Both elements are required, so both are written on every call.
            structureEncoder.encodeStringElement(descriptor, 0, value.primary);
            structureEncoder.encodeStringElement(descriptor, 1, value.secondary);
            structureEncoder.endStructure(descriptor);
        }

        @Override
        public void serialize(final Encoder encoder, final Object value) {
            // Bridge for the untyped method; a value of any other type fails the cast with
            // ClassCastException.
            serialize(encoder, (ButtonColors) value);
        }


        static {
            $serializer instance = new $serializer();
            INSTANCE = instance;
            // The serial name is the full class name, with two elements. The order of the
            // addElement calls fixes indices 0 and 1, and false marks each element as required.
            PluginGeneratedSerialDescriptor serialDescriptor = new PluginGeneratedSerialDescriptor("dev.ai.generator.art.utils.ButtonColors", instance, 2);
            serialDescriptor.addElement("primary", false);
            serialDescriptor.addElement("secondary", false);
            descriptor = serialDescriptor;
        }
    }

    public static final class Companion {

        /**
         * @noinspection unused
         */
        public final KSerializer serializer() {
            // Every call returns the same singleton serializer.
            return (KSerializer) $serializer.INSTANCE;
        }
    }
}
