/*
 * Holds one optional link string and converts it to and from any kotlinx.serialization format
 * under the key link. The nested serializer reads the single element through a loop over element
 * indexes and records in a bit mask whether it arrived. It then hands mask and value to the
 * two-argument constructor, which leaves link null when the bit is clear. Writing goes the other
 * way and omits link while it is null unless the encoder asks for defaults.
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
public final class DownloadResponse {

    public static final Companion Companion = new Companion();
    /**
     * Null both when the input omits link and when it carries an explicit null, so callers cannot
     * tell the two cases apart.
     */
    public final String link;

    public static final class $serializer implements GeneratedSerializer {

        public static final $serializer INSTANCE = new $serializer();

        private static final PluginGeneratedSerialDescriptor descriptor;

        static {
            // The serial name is the full class name and the element count is 1; the true passed
            // to addElement marks link optional, so input without it does not fail as a missing
            // field.
            PluginGeneratedSerialDescriptor pluginGeneratedSerialDescriptor = new PluginGeneratedSerialDescriptor("dev.ai.generator.art.data.model.DownloadResponse", INSTANCE, 1);
            pluginGeneratedSerialDescriptor.addElement("link", true);
            descriptor = pluginGeneratedSerialDescriptor;
        }

        private $serializer() {
        }

        @Override
        public KSerializer[] childSerializers() {
            // The element serializer is wrapped by BuiltinSerializersKt.n, matching the nullable decode call used
            // below.
            return new KSerializer[]{BuiltinSerializersKt.getNullable(StringSerializer.INSTANCE)};
        }

        @Override
        public DownloadResponse deserialize(Decoder decoder) {
            Intrinsics.checkNotNullParameter(decoder, "decoder");
            SerialDescriptor serialDesc = getDescriptor();
            CompositeDecoder input = decoder.beginStructure(serialDesc);
            boolean reading = true;
            int seenFields = 0;
            String link = null;
            while (reading) {
                // decodeElementIndex returns -1 once the structure is exhausted; any index other
                // than 0 would be an element this descriptor does not declare, so it is rejected
                // with UnknownFieldException.
                int index = input.decodeElementIndex(serialDesc);
                if (index == -1) {
                    reading = false;
                } else {
                    if (index != 0) {
                        throw new UnknownFieldException(index);
                    }
                    // The current value is passed back in as the old value; if the format reports
                    // link twice, the later read replaces the earlier one and the bit stays set.
                    link = (String) input.decodeNullableSerializableElement(serialDesc, 0, StringSerializer.INSTANCE, link);
                    seenFields |= 1;
                }
            }
            // endStructure must follow the loop so the decoder can finish the structure before the
            // object is built.
            input.endStructure(serialDesc);
            return new DownloadResponse(seenFields, link);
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

        public void serialize(Encoder encoder, DownloadResponse value) {
            Intrinsics.checkNotNullParameter(encoder, "encoder");
            Intrinsics.checkNotNullParameter(value, "value");
            SerialDescriptor serialDesc = getDescriptor();
            CompositeEncoder output = encoder.beginStructure(serialDesc);
            // Written when defaults are encoded or the value is set
            if (output.shouldEncodeElementDefault(serialDesc, 0) || value.link != null) {
                output.encodeNullableSerializableElement(serialDesc, 0, StringSerializer.INSTANCE, value.link);
            }
            output.endStructure(serialDesc);
        }

        @Override
        public void serialize(Encoder encoder, Object value) {
            // Bridge for the untyped interface; a value of any other type fails with
            // ClassCastException at the cast.
            serialize(encoder, (DownloadResponse) value);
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
     * Bit 0 of seenFields (value 1) says link was read; when it is clear the field falls back to
     * null, so new DownloadResponse(0, "x") yields a null link.
     */
    public DownloadResponse(int seenFields, String link) {
        if ((seenFields & 1) == 0) {
            this.link = null;
        } else {
            this.link = link;
        }
    }

    public final String getLink() {
        return this.link;
    }

    @Override
    public final String toString() {
        return "DownloadResponse(link=" + this.link + ")";
    }

    @Override
    public final int hashCode() {
        // Null hashes to 0, otherwise the string's own hash, which keeps it consistent with equals
        // treating two null links as equal.
        String link = this.link;
        if (link == null) {
            return 0;
        }
        return link.hashCode();
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof DownloadResponse)) {
            return false;
        }
        // Intrinsics.areEqual compares null-safely, so two instances with null links are equal.
        return Intrinsics.areEqual(this.link, ((DownloadResponse) other).link);
    }
}
