/*
 * Serializable response carrying one optional, nullable text string, read through getText. Its
 * $serializer singleton decodes the single key into a presence flag that the flag constructor
 * checks. It writes text only when it is non-null or defaults are requested, and equality and
 * hashing follow text alone.
 */
package dev.ai.generator.art.data.model;

import kotlinx.serialization.builtins.BuiltinSerializersKt;

import kotlin.jvm.internal.Intrinsics;

import kotlinx.serialization.encoding.CompositeDecoder;

import kotlinx.serialization.KSerializer;
import kotlinx.serialization.descriptors.SerialDescriptor;
import kotlinx.serialization.encoding.Decoder;
import kotlinx.serialization.encoding.Encoder;
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor;

import kotlinx.serialization.Serializable;

import kotlinx.serialization.internal.GeneratedSerializer;
import kotlinx.serialization.internal.PluginHelperInterfacesKt;
import kotlinx.serialization.internal.StringSerializer;

import kotlinx.serialization.encoding.CompositeEncoder;
import kotlinx.serialization.UnknownFieldException;

import app.listeners.ToStringTail;

@Serializable
public final class CopyResponse {
    public static final Companion Companion = new Companion();

    /**
     * Null when the response had no text key or the key held null.
     */
    public final String text;

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof CopyResponse)) {
            return false;
        }
        // Two responses are equal exactly when their texts are equal, both null included.
        return Intrinsics.areEqual(this.text, ((CopyResponse) obj).text);
    }

    public final String getText() {
        return this.text;
    }

    @Override
    public final int hashCode() {
        String str = this.text;
        // A null text hashes to 0, the same as an empty string would.
        if (str == null) {
            return 0;
        }
        return str.hashCode();
    }

    @Override
    public final String toString() {
        return ToStringTail.appendAndBuild(new StringBuilder("CopyResponse(text="), this.text, ')');
    }

    /**
     * Created once in the static block and reached through Companion.serializer(). The descriptor
     * declares text as element 0 and marks it optional.
     */
    public static final class $serializer implements GeneratedSerializer {

        public static final $serializer INSTANCE;

        private static final PluginGeneratedSerialDescriptor descriptor;

        static {
            $serializer $serializer = new $serializer();
            INSTANCE = $serializer;
            PluginGeneratedSerialDescriptor pluginGeneratedSerialDescriptor = new PluginGeneratedSerialDescriptor("dev.ai.generator.art.data.model.CopyResponse", $serializer, 1);
            pluginGeneratedSerialDescriptor.addElement("text", true);
            descriptor = pluginGeneratedSerialDescriptor;
        }

        private $serializer() {
        }

        @Override
        public KSerializer[] childSerializers() {
            // Uses the nullable string serializer, so {"text":null} decodes without error.
            return new KSerializer[]{BuiltinSerializersKt.getNullable(StringSerializer.INSTANCE)};
        }

        @Override // kotlinx.serialization.DeserializationStrategy
        public CopyResponse deserialize(Decoder decoder) {
            Intrinsics.checkNotNullParameter(decoder, "decoder");
            SerialDescriptor descriptor2 = getDescriptor();
            CompositeDecoder structureDecoder = decoder.beginStructure(descriptor2);
            String str = null;
            boolean reading = true;
            int i = 0;
            while (reading) {
                // -1 ends the loop. An object without the key never enters the decode branch and
                // leaves the flag at 0.
                int index = structureDecoder.decodeElementIndex(descriptor2);
                if (index == -1) {
                    reading = false;
                } else {
                    if (index != 0) {
                        // Only index 0 exists, so any other index is an error.
                        throw new UnknownFieldException(index);
                    }
                    str = (String) structureDecoder.decodeNullableSerializableElement(descriptor2, 0, StringSerializer.INSTANCE, str);
                    // Set rather than or-ed because there is one field. The flag is 1 once text is
                    // seen, even if its value was null.
                    i = 1;
                }
            }
            structureDecoder.endStructure(descriptor2);
            // For example, {} gives flag 0 and null text, while {"text":"hi"} gives flag 1 and
            // text "hi".
            return new CopyResponse(i, str);
        }

        @Override // kotlinx.serialization.KSerializer, kotlinx.serialization.SerializationStrategy, kotlinx.serialization.DeserializationStrategy
        public SerialDescriptor getDescriptor() {
            return descriptor;
        }

        @Override // serializers.PluginSerializer
        public KSerializer[] typeParametersSerializers() {
            return PluginHelperInterfacesKt.EMPTY_SERIALIZER_ARRAY;
        }

        public void serialize(Encoder encoder, CopyResponse copyResponse) {
            Intrinsics.checkNotNullParameter(encoder, "encoder");
            Intrinsics.checkNotNullParameter(copyResponse, "value");
            SerialDescriptor descriptor2 = getDescriptor();
            CompositeEncoder structureEncoder = encoder.beginStructure(descriptor2);
            // Null text is omitted from output unless the encoder's settings ask for defaults.
            if (structureEncoder.shouldEncodeElementDefault(descriptor2, 0) || copyResponse.text != null) {
                structureEncoder.encodeNullableSerializableElement(descriptor2, 0, StringSerializer.INSTANCE, copyResponse.text);
            }
            structureEncoder.endStructure(descriptor2);
        }

        /**
         * Untyped overload for the library; it casts and forwards to the typed serialize.
         */
        @Override
        public void serialize(Encoder encoder, Object obj) {
            serialize(encoder, (CopyResponse) obj);
        }
    }

    /**
     * With bit 1 clear, the passed string is discarded and text stays null.
     */
    public CopyResponse(int i, String str) {
        if ((i & 1) == 0) {
            this.text = null;
        } else {
            this.text = str;
        }
    }

    public static final class Companion {
        public final KSerializer serializer() {
            return $serializer.INSTANCE;
        }
    }
}
