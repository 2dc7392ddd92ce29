/*
 * Carries one optional, nullable iap string and its serializer. Reading fills iap from the input
 * if it is present and records that in bit 0 of a mask. The seen-fields constructor stores null
 * when the bit is clear, so a missing key and an explicit null end up the same. Writing omits iap
 * when it is null unless the format requests default values. Companion.serializer() hands out the
 * one $serializer instance used for both directions.
 */
package dev.ai.generator.art.data.model;

import kotlinx.serialization.encoding.CompositeDecoder;

import kotlinx.serialization.internal.GeneratedSerializer;
import kotlinx.serialization.internal.PluginHelperInterfacesKt;
import kotlinx.serialization.internal.StringSerializer;

import kotlinx.serialization.encoding.CompositeEncoder;
import kotlinx.serialization.UnknownFieldException;

import app.listeners.ToStringTail;

import kotlin.jvm.internal.Intrinsics;

import kotlinx.serialization.builtins.BuiltinSerializersKt;

import kotlinx.serialization.Serializable;

import kotlinx.serialization.KSerializer;
import kotlinx.serialization.descriptors.SerialDescriptor;
import kotlinx.serialization.encoding.Decoder;
import kotlinx.serialization.encoding.Encoder;
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor;

@Serializable
public final class NewPremiumResponse {

    public static final Companion Companion = new Companion();
    public final String iap;

    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        // Any object not of this type, or whose iap differs under null-safe comparison, is
        // unequal.
        if (!(obj instanceof NewPremiumResponse) || !Intrinsics.areEqual(this.iap, ((NewPremiumResponse) obj).iap)) {
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        String iap = this.iap;
        // Returns 0 for a null iap, which matches equals treating two nulls as equal.
        if (iap == null) {
            return 0;
        }
        return iap.hashCode();
    }

    @Override
    public String toString() {
        return ToStringTail.appendAndBuild(new StringBuilder("NewPremiumResponse(iap="), this.iap, ')');
    }

    // Bit 0 of seenFields is set when "iap" was present in the input.
    public NewPremiumResponse(int seenFields, String iap) {
        if ((seenFields & 1) == 0) {
            this.iap = null;
        } else {
            this.iap = iap;
        }
    }

    public static final class $serializer implements GeneratedSerializer {

        public static final $serializer INSTANCE = new $serializer();

        private static final PluginGeneratedSerialDescriptor descriptor;

        static {
            // The 1 is the element count. iap gets index 0, which is both the deserialize branch
            // and the seenFields bit.
            PluginGeneratedSerialDescriptor pluginGeneratedSerialDescriptor = new PluginGeneratedSerialDescriptor("dev.ai.generator.art.data.model.NewPremiumResponse", INSTANCE, 1);
            // true makes iap optional, so decoding succeeds when the key is missing.
            pluginGeneratedSerialDescriptor.addElement("iap", true);
            descriptor = pluginGeneratedSerialDescriptor;
        }

        @Override
        public KSerializer[] childSerializers() {
            // Nullable, so that an explicit null for iap decodes instead of failing.
            return new KSerializer[]{BuiltinSerializersKt.getNullable(StringSerializer.INSTANCE)};
        }

        @Override
        public NewPremiumResponse deserialize(Decoder decoder) {
            Intrinsics.checkNotNullParameter(decoder, "decoder");
            SerialDescriptor serialDescriptor = getDescriptor();
            CompositeDecoder beginStructure = decoder.beginStructure(serialDescriptor);
            int seenFields = 0;
            boolean reading = true;
            String iap = null;
            while (reading) {
                // -1 means the structure is exhausted and ends the loop; 0 is iap.
                int elementsCount = beginStructure.decodeElementIndex(serialDescriptor);
                if (elementsCount == -1) {
                    reading = false;
                } else if (elementsCount == 0) {
                    // The previous value is passed along but the newly decoded one is assigned, so
                    // a repeated key keeps its last value.
                    iap = (String) beginStructure.decodeNullableSerializableElement(serialDescriptor, 0, StringSerializer.INSTANCE, iap);
                    seenFields |= 1;
                } else {
                    // Indices other than 0 are outside the descriptor and end decoding with an
                    // exception.
                    throw new UnknownFieldException(elementsCount);
                }
            }
            beginStructure.endStructure(serialDescriptor);
            return new NewPremiumResponse(seenFields, iap);
        }

        public void serialize(Encoder encoder, NewPremiumResponse newPremiumResponse) {
            Intrinsics.checkNotNullParameter(encoder, "encoder");
            Intrinsics.checkNotNullParameter(newPremiumResponse, "value");
            SerialDescriptor serialDescriptor = getDescriptor();
            CompositeEncoder beginStructure = encoder.beginStructure(serialDescriptor);
            // Example: a null iap with a format that does not encode defaults writes an empty
            // structure. Decoding that structure gives a null iap again, so the round trip holds.
            if (beginStructure.shouldEncodeElementDefault(serialDescriptor, 0) || newPremiumResponse.iap != null) {
                beginStructure.encodeNullableSerializableElement(serialDescriptor, 0, StringSerializer.INSTANCE, newPremiumResponse.iap);
            }
            beginStructure.endStructure(serialDescriptor);
        }

        @Override
        public void serialize(Encoder encoder, Object obj) {
            serialize(encoder, (NewPremiumResponse) obj);
        }

        @Override
        public KSerializer[] typeParametersSerializers() {
            return PluginHelperInterfacesKt.EMPTY_SERIALIZER_ARRAY;
        }

        @Override
        public SerialDescriptor getDescriptor() {
            return descriptor;
        }

        private $serializer() {
        }
    }

    public static final class Companion {

        public final KSerializer serializer() {
            return $serializer.INSTANCE;
        }
    }
}
