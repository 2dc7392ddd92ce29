/*
 * Serializable item with an optional url and type, both nullable strings, used as a plain value
 * with field-wise equality. Its $serializer singleton decodes the two keys in any order, records
 * the ones seen in a bit mask and hands that to the mask constructor. Encoding skips null fields
 * unless the encoder writes defaults.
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
public final class ContentItem {
    public static final Companion Companion = new Companion();

    public final String url;

    public final String type;

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof ContentItem)) {
            return false;
        }
        ContentItem contentItem = (ContentItem) obj;
        // Null-safe comparison of both fields, so two items with the same url but different types
        // are not equal.
        return Intrinsics.areEqual(this.url, contentItem.url) && Intrinsics.areEqual(this.type, contentItem.type);
    }

    @Override
    public final int hashCode() {
        String str = this.url;
        // For example, url "a" and type null gives 97 * 31 + 0 = 3007.
        int hash = (str == null ? 0 : str.hashCode()) * 31;
        String str2 = this.type;
        return hash + (str2 != null ? str2.hashCode() : 0);
    }

    @Override
    public final String toString() {
        StringBuilder sb = new StringBuilder("ContentItem(url=");
        sb.append(this.url);
        sb.append(", type=");
        return ToStringTail.appendAndBuild(sb, this.type, ')');
    }

    /**
     * Singleton created in the static block. The descriptor lists url then type as optional keys,
     * and those positions are the indices used in deserialize and serialize.
     */
    public static final class $serializer implements GeneratedSerializer {

        public static final $serializer INSTANCE;

        private static final PluginGeneratedSerialDescriptor descriptor;

        static {
            $serializer $serializer = new $serializer();
            INSTANCE = $serializer;
            PluginGeneratedSerialDescriptor pluginGeneratedSerialDescriptor = new PluginGeneratedSerialDescriptor("dev.ai.generator.art.data.model.ContentItem", $serializer, 2);
            pluginGeneratedSerialDescriptor.addElement("url", true);
            pluginGeneratedSerialDescriptor.addElement("type", true);
            descriptor = pluginGeneratedSerialDescriptor;
        }

        private $serializer() {
        }

        @Override
        public KSerializer[] childSerializers() {
            StringSerializer stringSerializer = StringSerializer.INSTANCE;
            // Nullable string serializers in element order, so JSON null is valid for either key.
            return new KSerializer[]{BuiltinSerializersKt.getNullable(stringSerializer), BuiltinSerializersKt.getNullable(stringSerializer)};
        }

        @Override // kotlinx.serialization.DeserializationStrategy
        public ContentItem deserialize(Decoder decoder) {
            Intrinsics.checkNotNullParameter(decoder, "decoder");
            SerialDescriptor descriptor2 = getDescriptor();
            CompositeDecoder structureDecoder = decoder.beginStructure(descriptor2);
            String str = null;
            String str2 = null;
            int i = 0;
            boolean reading = true;
            while (reading) {
                // The loop ends when decodeElementIndex reports -1; absent keys are simply never
                // visited.
                int index = structureDecoder.decodeElementIndex(descriptor2);
                if (index == -1) {
                    reading = false;
                } else if (index == 0) {
                    str = (String) structureDecoder.decodeNullableSerializableElement(descriptor2, 0, StringSerializer.INSTANCE, str);
                    // Bit 1 marks url as present, and a repeated key overwrites the earlier value.
                    i |= 1;
                } else {
                    if (index != 1) {
                        // Any index other than 0 or 1 has no matching key and aborts decoding.
                        throw new UnknownFieldException(index);
                    }
                    str2 = (String) structureDecoder.decodeNullableSerializableElement(descriptor2, 1, StringSerializer.INSTANCE, str2);
                    i |= 2;
                }
            }
            // The structure is closed only after the loop, once every key has been read.
            structureDecoder.endStructure(descriptor2);
            // For example, {"url":"u","type":"image"} yields mask 3 with both fields set.
            return new ContentItem(i, str, str2);
        }

        @Override // kotlinx.serialization.KSerializer, kotlinx.serialization.SerializationStrategy, kotlinx.serialization.DeserializationStrategy
        public SerialDescriptor getDescriptor() {
            return descriptor;
        }

        @Override // serializers.PluginSerializer
        public KSerializer[] typeParametersSerializers() {
            return PluginHelperInterfacesKt.EMPTY_SERIALIZER_ARRAY;
        }

        public void serialize(Encoder encoder, ContentItem contentItem) {
            Intrinsics.checkNotNullParameter(encoder, "encoder");
            Intrinsics.checkNotNullParameter(contentItem, "value");
            SerialDescriptor descriptor2 = getDescriptor();
            CompositeEncoder structureEncoder = encoder.beginStructure(descriptor2);
            // A null url is written only if the encoder wants defaults; otherwise the key is left
            // out.
            if (structureEncoder.shouldEncodeElementDefault(descriptor2, 0) || contentItem.url != null) {
                structureEncoder.encodeNullableSerializableElement(descriptor2, 0, StringSerializer.INSTANCE, contentItem.url);
            }
            if (structureEncoder.shouldEncodeElementDefault(descriptor2, 1) || contentItem.type != null) {
                structureEncoder.encodeNullableSerializableElement(descriptor2, 1, StringSerializer.INSTANCE, contentItem.type);
            }
            structureEncoder.endStructure(descriptor2);
        }

        /**
         * Bridge from the untyped interface method; values that are not a ContentItem fail the
         * cast.
         */
        @Override
        public void serialize(Encoder encoder, Object obj) {
            serialize(encoder, (ContentItem) obj);
        }
    }

    /**
     * Bit 1 selects url and bit 2 selects type. With mask 2, the url argument is ignored and url
     * becomes null.
     */
    public ContentItem(int i, String str, String str2) {
        if ((i & 1) == 0) {
            this.url = null;
        } else {
            this.url = str;
        }
        if ((i & 2) == 0) {
            this.type = null;
        } else {
            this.type = str2;
        }
    }

    public static final class Companion {
        public final KSerializer serializer() {
            return $serializer.INSTANCE;
        }
    }
}
