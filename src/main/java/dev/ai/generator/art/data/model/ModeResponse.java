/*
 * Wraps a single model string and gives it a serializer in which the "model" key must be present
 * in the input but may carry null. deserialize collects the elements and sets bit 0 when model is
 * read. The seen-fields constructor then throws a MissingFieldException if that bit is clear.
 * serialize always writes model, null included, so whatever is encoded carries the key that
 * decoding demands. Companion.serializer() returns the shared $serializer instance.
 */
package dev.ai.generator.art.data.model;

import kotlinx.serialization.encoding.CompositeDecoder;

import kotlinx.serialization.internal.GeneratedSerializer;
import kotlinx.serialization.internal.PluginExceptionsKt;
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
public final class ModeResponse {

    public static final Companion Companion = new Companion();
    public final String model;

    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        // Equal when the other object is a ModeResponse with the same model under null-safe
        // comparison.
        if (!(obj instanceof ModeResponse) || !Intrinsics.areEqual(this.model, ((ModeResponse) obj).model)) {
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        String model = this.model;
        // null hashes to 0, so two instances with a null model, which are equal, share a hash.
        if (model == null) {
            return 0;
        }
        return model.hashCode();
    }

    @Override
    public String toString() {
        return ToStringTail.appendAndBuild(new StringBuilder("ModeResponse(model="), this.model, ')');
    }

    // "model" is required: bit 0 of seenFields must be set.
    public ModeResponse(int seenFields, String model) {
        // Example: input {} leaves seenFields at 0, and 0 & 1 is 0, so construction throws. Input
        // with model set to null gives seenFields 1 and stores null.
        if (1 == (seenFields & 1)) {
            this.model = model;
        } else {
            PluginExceptionsKt.throwMissingFieldException(seenFields, 1, $serializer.INSTANCE.getDescriptor());
            // Not reached: the call above throws.
            throw null;
        }
    }

    public static final class $serializer implements GeneratedSerializer {

        public static final $serializer INSTANCE = new $serializer();

        private static final PluginGeneratedSerialDescriptor descriptor;

        static {
            PluginGeneratedSerialDescriptor pluginGeneratedSerialDescriptor = new PluginGeneratedSerialDescriptor("dev.ai.generator.art.data.model.ModeResponse", INSTANCE, 1);
            // false marks model as required; this is what the constructor's bit 0 test enforces.
            pluginGeneratedSerialDescriptor.addElement("model", false);
            descriptor = pluginGeneratedSerialDescriptor;
        }

        @Override
        public KSerializer[] childSerializers() {
            // The nullable wrapper means required does not imply non-null: an explicit null value
            // decodes fine.
            return new KSerializer[]{BuiltinSerializersKt.getNullable(StringSerializer.INSTANCE)};
        }

        @Override
        public ModeResponse deserialize(Decoder decoder) {
            Intrinsics.checkNotNullParameter(decoder, "decoder");
            SerialDescriptor serialDescriptor = getDescriptor();
            CompositeDecoder beginStructure = decoder.beginStructure(serialDescriptor);
            int seenFields = 0;
            boolean reading = true;
            String model = null;
            while (reading) {
                int elementsCount = beginStructure.decodeElementIndex(serialDescriptor);
                if (elementsCount == -1) {
                    reading = false;
                } else if (elementsCount == 0) {
                    model = (String) beginStructure.decodeNullableSerializableElement(serialDescriptor, 0, StringSerializer.INSTANCE, model);
                    seenFields |= 1;
                } else {
                    // Any index other than 0 is unknown to this one-element descriptor and aborts
                    // decoding.
                    throw new UnknownFieldException(elementsCount);
                }
            }
            beginStructure.endStructure(serialDescriptor);
            return new ModeResponse(seenFields, model);
        }

        public void serialize(Encoder encoder, ModeResponse modeResponse) {
            Intrinsics.checkNotNullParameter(encoder, "encoder");
            Intrinsics.checkNotNullParameter(modeResponse, "value");
            SerialDescriptor serialDescriptor = getDescriptor();
            CompositeEncoder beginStructure = encoder.beginStructure(serialDescriptor);
            // There is no shouldEncodeElementDefault check here, because a required element must
            // always be written; otherwise the output could not be read back.
            beginStructure.encodeNullableSerializableElement(serialDescriptor, 0, StringSerializer.INSTANCE, modeResponse.model);
            beginStructure.endStructure(serialDescriptor);
        }

        @Override
        public void serialize(Encoder encoder, Object obj) {
            serialize(encoder, (ModeResponse) obj);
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
