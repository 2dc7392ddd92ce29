package dev.ai.generator.art.utils;

import B6.a_2;

import C6.A_2;
import C6.V_2;
import C6.h0_2;

import E6.n_2;
import E6.w_2;

import app.listeners.o_2;

import e6.i_2;

import kotlinx.serialization.KSerializer;
import kotlinx.serialization.descriptors.SerialDescriptor;
import kotlinx.serialization.encoding.Decoder;
import kotlinx.serialization.encoding.Encoder;
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor;

import y6.d_2;

/**
 * Two-colour value nested inside AppGradientConfig. Both strings are required.
 */
@d_2
public final class ButtonColors {
    public final static Companion Companion = new Companion();
    public final String primary;
    public final String secondary;

    public ButtonColors(final int seen1, final String primary, final String secondary) {
        // Bit 1 marks primary and bit 2 marks secondary. Only 3 (both present) allows
        // construction.
        if (3 == (seen1 & 3)) {
            this.primary = primary;
            this.secondary = secondary;
            return;
        }
        // Reached when a field is missing. If this call returns, throw null raises a
        // NullPointerException, so no partial object exists.
        V_2.f(seen1, 3, $serializer.INSTANCE.getDescriptor());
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

        if (!i_2.a(this.primary, that.primary))
            return false;
        if (!i_2.a(this.secondary, that.secondary))
            return false;
        return true;
    }

    @Override
    public final int hashCode() {
        // Both strings are dereferenced, so null fields would fail here. Example: primary "a" (97)
        // and secondary "b" (98) give 97*31+98 = 3105.
        int result = this.primary.hashCode() * 31;
        result = this.secondary.hashCode() + result;
        return result;
    }

    @Override
    public final String toString() {
        // Produces, for example, ButtonColors(primary=a, secondary=b).
        String str = o_2.o(new StringBuilder("ButtonColors(primary=").append(this.primary).append(", secondary="), this.secondary, ')');
        return str;
    }

    public static final class $serializer implements A_2 {
        public static final $serializer INSTANCE;
        private static final PluginGeneratedSerialDescriptor descriptor;

        private $serializer() {
        }

        @Override
        public KSerializer[] childSerializers() {
            KSerializer[] serializers = new KSerializer[2];
            serializers[0] = h0_2.a;
            serializers[1] = h0_2.a;
            return serializers;
        }

        @Override
        public ButtonColors deserialize(final Decoder decoder) {
            i_2.f(decoder, "decoder");
            SerialDescriptor descriptor = this.getDescriptor();
            final a_2 beginStructure = decoder.b(descriptor);
            String str1 = null;
            String str2 = null;
            int seen1 = 0;
            int decoding = 1;

            // Reads fields in whatever order they arrive until index -1 ends the structure. A
            // repeated field overwrites the earlier value, and its bit stays set.
            while (decoding != 0) {
                int index = beginStructure.s(descriptor);
                switch (index) {
                    case 0:
                        str1 = beginStructure.q(descriptor, 0);
                        seen1 |= 1;
                        break;
                    case 1:
                        str2 = beginStructure.q(descriptor, 1);
                        seen1 |= 2;
                        break;
                    case -1:
                        decoding = 0;
                        break;
                    default:
                        // Any index other than 0, 1 or -1 aborts decoding.
                        throw new n_2(index);
                }
            }

            beginStructure.h(descriptor);
            return new ButtonColors(seen1, str1, str2);
        }

        @Override
        public SerialDescriptor getDescriptor() {
            return descriptor;
        }

        @Override
        public KSerializer[] typeParametersSerializers() {
            return V_2.b;
        }

        /**
         * Writes primary at index 0 and secondary at index 1. These indices must match deserialize
         * and the descriptor names.
         */
        public void serialize(final Encoder encoder, final ButtonColors value) {
            i_2.f(encoder, "encoder");
            i_2.f(value, "value");
            SerialDescriptor descriptor = this.getDescriptor();
            final w_2 structureEncoder = encoder.b(descriptor);
            structureEncoder.u(descriptor, 0, value.primary);
            structureEncoder.u(descriptor, 1, value.secondary);
            structureEncoder.v(descriptor);
        }

        @Override
        public void serialize(final Encoder encoder, final Object value) {
            serialize(encoder, (ButtonColors) value);
        }


        static {
            $serializer instance = new $serializer();
            INSTANCE = instance;
            // The element count, 2, must equal the number of names registered below.
            PluginGeneratedSerialDescriptor serialDescriptor = new PluginGeneratedSerialDescriptor("dev.ai.generator.art.utils.ButtonColors", instance, 2);
            serialDescriptor.m("primary", false);
            serialDescriptor.m("secondary", false);
            descriptor = serialDescriptor;
        }
    }

    public static final class Companion {

        /**
         * @noinspection unused
         */
        public final KSerializer serializer() {
            return (KSerializer) $serializer.INSTANCE;
        }
    }
}
