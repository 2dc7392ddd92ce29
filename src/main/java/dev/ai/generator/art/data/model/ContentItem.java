package dev.ai.generator.art.data.model;

import androidx.work.SerializerHelpers;

import checks.ValueChecks;

import decoding.StructureDecoder;

import kotlinx.serialization.KSerializer;
import kotlinx.serialization.descriptors.SerialDescriptor;
import kotlinx.serialization.encoding.Decoder;
import kotlinx.serialization.encoding.Encoder;
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor;

import serial.SerialModel;

import serializers.PluginSerializer;
import serializers.SerializerSupport;
import serializers.TextSerializer;

import support.StructureEncoder;
import support.UnexpectedIndexException;

import text.StringBuilders;

@SerialModel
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
        return ValueChecks.areEqual(this.url, contentItem.url) && ValueChecks.areEqual(this.type, contentItem.type);
    }

    @Override
    public final int hashCode() {
        String str = this.url;
        // Hash is url*31 + type, with nulls counted as 0.
        int hash = (str == null ? 0 : str.hashCode()) * 31;
        String str2 = this.type;
        return hash + (str2 != null ? str2.hashCode() : 0);
    }

    @Override
    public final String toString() {
        StringBuilder sb = new StringBuilder("ContentItem(url=");
        sb.append(this.url);
        sb.append(", type=");
        return StringBuilders.appendAndClose(sb, this.type, ')');
    }

    public static final class $serializer implements PluginSerializer {

        public static final $serializer INSTANCE;

        private static final PluginGeneratedSerialDescriptor descriptor;

        static {
            $serializer $serializer = new $serializer();
            INSTANCE = $serializer;
            PluginGeneratedSerialDescriptor pluginGeneratedSerialDescriptor = new PluginGeneratedSerialDescriptor("dev.ai.generator.art.data.model.ContentItem", $serializer, 2);
            // Both url and type are optional; order fixes indices 0 and 1.
            pluginGeneratedSerialDescriptor.addElement("url", true);
            pluginGeneratedSerialDescriptor.addElement("type", true);
            descriptor = pluginGeneratedSerialDescriptor;
        }

        private $serializer() {
        }

        @Override
        public KSerializer[] childSerializers() {
            TextSerializer stringSerializer = TextSerializer.INSTANCE;
            return new KSerializer[]{SerializerHelpers.nullable(stringSerializer), SerializerHelpers.nullable(stringSerializer)};
        }

        @Override // kotlinx.serialization.DeserializationStrategy
        public ContentItem deserialize(Decoder decoder) {
            ValueChecks.checkParameterNotNull(decoder, "decoder");
            SerialDescriptor descriptor2 = getDescriptor();
            StructureDecoder structureDecoder = decoder.beginStructure(descriptor2);
            String str = null;
            String str2 = null;
            // Bit 0 marks url seen, bit 1 marks type seen.
            int i = 0;
            boolean reading = true;
            while (reading) {
                int index = structureDecoder.decodeElementIndex(descriptor2);
                if (index == -1) {
                    reading = false;
                } else if (index == 0) {
                    str = (String) structureDecoder.decodeNullableElement(descriptor2, 0, TextSerializer.INSTANCE, str);
                    i |= 1;
                } else {
                    if (index != 1) {
                        // Fails on any index past 1 instead of skipping it.
                        throw new UnexpectedIndexException(index);
                    }
                    str2 = (String) structureDecoder.decodeNullableElement(descriptor2, 1, TextSerializer.INSTANCE, str2);
                    i |= 2;
                }
            }
            structureDecoder.endStructure(descriptor2);
            return new ContentItem(i, str, str2);
        }

        @Override // kotlinx.serialization.KSerializer, kotlinx.serialization.SerializationStrategy, kotlinx.serialization.DeserializationStrategy
        public SerialDescriptor getDescriptor() {
            return descriptor;
        }

        @Override // serializers.PluginSerializer
        public KSerializer[] typeParametersSerializers() {
            return SerializerSupport.NO_SERIALIZERS;
        }

        public void serialize(Encoder encoder, ContentItem contentItem) {
            ValueChecks.checkParameterNotNull(encoder, "encoder");
            ValueChecks.checkParameterNotNull(contentItem, "value");
            SerialDescriptor descriptor2 = getDescriptor();
            StructureEncoder structureEncoder = encoder.beginStructure(descriptor2);
            // Null fields are skipped unless the format asks for defaults.
            if (structureEncoder.shouldEncodeDefaults(descriptor2) || contentItem.url != null) {
                structureEncoder.encodeNullableElement(descriptor2, 0, TextSerializer.INSTANCE, contentItem.url);
            }
            if (structureEncoder.shouldEncodeDefaults(descriptor2) || contentItem.type != null) {
                structureEncoder.encodeNullableElement(descriptor2, 1, TextSerializer.INSTANCE, contentItem.type);
            }
            structureEncoder.endStructure(descriptor2);
        }

        @Override
        public void serialize(Encoder encoder, Object obj) {
            serialize(encoder, (ContentItem) obj);
        }
    }

    /**
     * A field whose bit is clear in i is set to null; e.g. i=1 keeps url only.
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
