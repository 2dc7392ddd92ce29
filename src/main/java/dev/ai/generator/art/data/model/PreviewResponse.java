/*
 * Carries one nullable link string and converts it to and from any kotlinx.serialization format.
 * Companion.serializer hands out the single $serializer instance. Its deserialize loop collects
 * the "link" element and records in a bit mask whether the key appeared. The int-taking
 * constructor then throws on input in which the key never occurred. Serialization always writes
 * the "link" key, null included, so output read back by the same serializer passes that check.
 * equals, hashCode and toString depend only on link.
 */
package dev.ai.generator.art.data.model;

import kotlin.jvm.internal.Intrinsics;

import kotlinx.serialization.KSerializer;
import kotlinx.serialization.Serializable;
import kotlinx.serialization.builtins.BuiltinSerializersKt;
import kotlinx.serialization.descriptors.SerialDescriptor;
import kotlinx.serialization.encoding.CompositeDecoder;
import kotlinx.serialization.encoding.CompositeEncoder;
import kotlinx.serialization.encoding.Decoder;
import kotlinx.serialization.encoding.Encoder;
import kotlinx.serialization.internal.GeneratedSerializer;
import kotlinx.serialization.internal.PluginExceptionsKt;
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor;
import kotlinx.serialization.internal.PluginHelperInterfacesKt;
import kotlinx.serialization.internal.StringSerializer;
import kotlinx.serialization.UnknownFieldException;

@Serializable
public final class PreviewResponse {

    /**
     * Nullable: a decoded null is accepted as long as the key itself was present in the input.
     */
    public final String link;

    public static final Companion Companion = new Companion();

    public static final class $serializer implements GeneratedSerializer {
        public static final $serializer INSTANCE = new $serializer();
        /**
         * Built once in the static block below and shared by deserialize, serialize and
         * getDescriptor, so element index 0 used in those methods must match the single element
         * added there.
         */
        private static final PluginGeneratedSerialDescriptor descriptor;

        @Override
        public final PreviewResponse deserialize(Decoder decoder) {
            SerialDescriptor serialDescriptor = descriptor;
            CompositeDecoder compositeDecoder = decoder.beginStructure(serialDescriptor);
            String link = null;
            boolean reading = true;
            int seen = 0;
            while (reading) {
                // The decoder returns -1 once the structure has no more elements; any index other
                // than 0 names an element this descriptor does not have.
                int index = compositeDecoder.decodeElementIndex(serialDescriptor);
                if (index == -1) {
                    reading = false;
                } else {
                    if (index != 0) {
                        throw new UnknownFieldException(index);
                    }
                    // If the key repeats, it is decoded again and the later value replaces the
                    // earlier one.
                    link = compositeDecoder.decodeNullableSerializableElement(serialDescriptor, 0, StringSerializer.INSTANCE, link);
                    // Bit 0 marks element 0 as seen; the constructor checks that bit rather than
                    // the value, so a null link still counts as present.
                    seen = 1;
                }
            }
            compositeDecoder.endStructure(serialDescriptor);
            return new PreviewResponse(seen, link);
        }

        public final void serialize(Encoder encoder, PreviewResponse value) {
            SerialDescriptor serialDescriptor = descriptor;
            CompositeEncoder compositeEncoder = encoder.beginStructure(serialDescriptor);
            // Written unconditionally, so a null link produces an explicit null rather than an
            // omitted key.
            compositeEncoder.encodeNullableSerializableElement(serialDescriptor, 0, StringSerializer.INSTANCE, value.link);
            compositeEncoder.endStructure(serialDescriptor);
        }

        @Override
        public final void serialize(Encoder encoder, Object value) {
            serialize(encoder, (PreviewResponse) value);
        }

        @Override
        public final KSerializer[] childSerializers() {
            // One entry per descriptor element, in index order; the string serializer is wrapped
            // as nullable to match the nullable field.
            return new KSerializer[]{BuiltinSerializersKt.getNullable(StringSerializer.INSTANCE)};
        }

        @Override
        public final SerialDescriptor getDescriptor() {
            return descriptor;
        }

        @Override
        public final KSerializer[] typeParametersSerializers() {
            return PluginHelperInterfacesKt.EMPTY_SERIALIZER_ARRAY;
        }

        private $serializer() {
        }

        static {
            PluginGeneratedSerialDescriptor pluginGeneratedSerialDescriptor = new PluginGeneratedSerialDescriptor("dev.ai.generator.art.data.model.PreviewResponse", INSTANCE, 1);
            // false marks the element as required, which is why the constructor insists on bit 0.
            pluginGeneratedSerialDescriptor.addElement("link", false);
            descriptor = pluginGeneratedSerialDescriptor;
        }
    }

    public static final class Companion {
        public final KSerializer serializer() {
            return $serializer.INSTANCE;
        }
    }

    public String toString() {
        return "PreviewResponse(link=" + this.link + ')';
    }

    public int hashCode() {
        String str = this.link;
        if (str == null) {
            return 0;
        }
        return str.hashCode();
    }

    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof PreviewResponse)) {
            return false;
        }
        return Intrinsics.areEqual(this.link, ((PreviewResponse) other).link);
    }

    public PreviewResponse(int seen, String link) {
        // Example: input with no link key leaves seen at 0, and 0 & 1 is 0, so a missing-field
        // error naming "link" is raised; input with link set to null gives seen 1 and a null
        // field.
        if (1 != (seen & 1)) {
            PluginExceptionsKt.throwMissingFieldException(seen, 1, $serializer.INSTANCE.getDescriptor());
            // Never reached, because the helper always throws; the statement only ends the branch.
            throw null;
        }
        this.link = link;
    }
}
