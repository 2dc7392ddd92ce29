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
 * Plain value type for one gradient entry. All four fields are required, both when constructing
 * and when decoding.
 */
@d_2
public final class AppGradientConfig {
    public final static Companion Companion = new Companion();
    public final String description;
    public final String gradient;
    public final ButtonColors buttonColors;
    public final String name;

    public AppGradientConfig(final int seen1, final String name, final String gradient, final String description, final ButtonColors buttonColors) {
        // seen1 is a bitmask with one bit per field: name 1, gradient 2, description 4,
        // buttonColors 8. 15 means all four were present, for example 1|2|4|8.
        if (15 == (seen1 & 15)) {
            this.name = name;
            this.gradient = gradient;
            this.description = description;
            this.buttonColors = buttonColors;
            return;
        }
        // If any bit is missing, the object is never built. If this call returns, throw null
        // raises a NullPointerException.
        V_2.f(seen1, 15, $serializer.INSTANCE.getDescriptor());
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

        if (!i_2.a(this.name, that.name))
            return false;
        if (!i_2.a(this.gradient, that.gradient))
            return false;
        if (!i_2.a(this.description, that.description))
            return false;
        if (!i_2.a(this.buttonColors, that.buttonColors))
            return false;
        return true;
    }

    @Override
    public final int hashCode() {
        // Every field is dereferenced here, so hashing relies on the constructor having received
        // non-null values.
        int result = this.name.hashCode() * 31;
        result = o_2.e(result, 31, this.gradient);
        result = o_2.e(result, 31, this.description);
        result = result + this.buttonColors.hashCode();
        return result;
    }

    @Override
    public final String toString() {
        String str = "AppGradientConfig(name=" + this.name + ", gradient=" + this.gradient + ", description=" + this.description + ", buttonColors=" + this.buttonColors + ")";
        return str;
    }

    public static final class $serializer implements A_2 {
        public static final $serializer INSTANCE;
        private static final PluginGeneratedSerialDescriptor descriptor;

        private $serializer() {
        }

        @Override
        public KSerializer[] childSerializers() {
            // Slot order must match the element indices registered in the descriptor: three
            // strings, then the nested ButtonColors serializer.
            KSerializer[] serializers = new KSerializer[4];
            serializers[0] = h0_2.a;
            serializers[1] = h0_2.a;
            serializers[2] = h0_2.a;
            serializers[3] = ButtonColors.$serializer.INSTANCE;
            return serializers;
        }

        @Override
        public AppGradientConfig deserialize(final Decoder decoder) {
            i_2.f(decoder, "decoder");
            SerialDescriptor descriptor = this.getDescriptor();
            final a_2 beginStructure = decoder.b(descriptor);
            String str1 = null;
            String str2 = null;
            String str3 = null;
            int seen1 = 0;
            ButtonColors colors = null;
            // The loop runs until the decoder reports index -1. Fields may arrive in any order,
            // and each one sets its own bit.
            int decoding = 1;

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
                    case 2:
                        str3 = beginStructure.q(descriptor, 2);
                        seen1 |= 4;
                        break;
                    case 3:
                        // The previous value of colors is passed in, so a repeated key is decoded
                        // against the earlier value.
                        colors = (ButtonColors) beginStructure.v(descriptor, 3, ButtonColors.$serializer.INSTANCE, colors);
                        seen1 |= 8;
                        break;
                    case -1:
                        decoding = 0;
                        break;
                    default:
                        // An index outside 0..3 is rejected rather than skipped.
                        throw new n_2(index);
                }
            }

            // The structure is ended before construction, so a missing field is reported only
            // after the whole input has been read.
            beginStructure.h(descriptor);
            return new AppGradientConfig(seen1, str1, str2, str3, colors);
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
         * Writes all four fields in index order. The indices here must match the cases in
         * deserialize and the names in the descriptor.
         */
        public void serialize(final Encoder encoder, final AppGradientConfig value) {
            i_2.f(encoder, "encoder");
            i_2.f(value, "value");
            SerialDescriptor descriptor = this.getDescriptor();
            final w_2 structureEncoder = encoder.b(descriptor);
            structureEncoder.u(descriptor, 0, value.name);
            structureEncoder.u(descriptor, 1, value.gradient);
            structureEncoder.u(descriptor, 2, value.description);
            structureEncoder.t(descriptor, 3, ButtonColors.$serializer.INSTANCE, value.buttonColors);
            structureEncoder.v(descriptor);
        }

        @Override
        public void serialize(final Encoder encoder, final Object value) {
            serialize(encoder, (AppGradientConfig) value);
        }


        static {
            $serializer instance = new $serializer();
            INSTANCE = instance;
            // The element count, 4, and the order of the names below define indices 0..3 for both
            // directions.
            PluginGeneratedSerialDescriptor serialDescriptor = new PluginGeneratedSerialDescriptor("dev.ai.generator.art.utils.AppGradientConfig", instance, 4);
            serialDescriptor.m("name", false);
            serialDescriptor.m("gradient", false);
            serialDescriptor.m("description", false);
            serialDescriptor.m("buttonColors", false);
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
