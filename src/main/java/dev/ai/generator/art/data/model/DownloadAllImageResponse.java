/*
 * Serializable response holding a required images list of nullable strings. Unlike the optional
 * fields elsewhere, the key must be present: deserialize records it in a one-bit mask, and the
 * mask constructor throws a missing-field error when the key never appeared. The value itself may
 * still be JSON null, and serialize always writes it.
 */
package dev.ai.generator.art.data.model;

import kotlinx.serialization.builtins.BuiltinSerializersKt;

import kotlin.jvm.internal.Intrinsics;

import kotlinx.serialization.encoding.CompositeDecoder;

import java.util.List;

import kotlinx.serialization.KSerializer;
import kotlinx.serialization.descriptors.SerialDescriptor;
import kotlinx.serialization.encoding.Decoder;
import kotlinx.serialization.encoding.Encoder;
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor;

import kotlinx.serialization.Serializable;

import kotlinx.serialization.internal.ArrayListSerializer;
import kotlinx.serialization.internal.GeneratedSerializer;
import kotlinx.serialization.internal.PluginExceptionsKt;
import kotlinx.serialization.internal.PluginHelperInterfacesKt;
import kotlinx.serialization.internal.StringSerializer;

import kotlinx.serialization.encoding.CompositeEncoder;
import kotlinx.serialization.UnknownFieldException;

@Serializable
public final class DownloadAllImageResponse {
    public static final Companion Companion = new Companion();

    /**
     * Shared element serializer for images: an ArrayList serializer whose items are nullable
     * strings, so ["a", null] is a valid list.
     */
    public static final KSerializer[] $childSerializers = {new ArrayListSerializer(BuiltinSerializersKt.getNullable(StringSerializer.INSTANCE))};

    /**
     * May be null when the JSON held "images": null, and individual entries may also be null.
     */
    public final List images;

    public static final class $serializer implements GeneratedSerializer {

        public static final $serializer INSTANCE;

        private static final PluginGeneratedSerialDescriptor descriptor;

        static {
            $serializer $serializer = new $serializer();
            INSTANCE = $serializer;
            PluginGeneratedSerialDescriptor pluginGeneratedSerialDescriptor = new PluginGeneratedSerialDescriptor("dev.ai.generator.art.data.model.DownloadAllImageResponse", $serializer, 1);
            // The false flag makes images a required key, which is why the constructor can fail.
            pluginGeneratedSerialDescriptor.addElement("images", false);
            descriptor = pluginGeneratedSerialDescriptor;
        }

        private $serializer() {
        }

        @Override
        public KSerializer[] childSerializers() {
            // Wraps the list serializer as nullable so the whole list, not just its items, may be
            // null.
            return new KSerializer[]{BuiltinSerializersKt.getNullable(DownloadAllImageResponse.$childSerializers[0])};
        }

        @Override // kotlinx.serialization.DeserializationStrategy
        public DownloadAllImageResponse deserialize(Decoder decoder) {
            Intrinsics.checkNotNullParameter(decoder, "decoder");
            SerialDescriptor descriptor2 = getDescriptor();
            CompositeDecoder structureDecoder = decoder.beginStructure(descriptor2);
            // Reuses the class-level array so decoding and encoding use the same list serializer.
            KSerializer[] serializers = DownloadAllImageResponse.$childSerializers;
            boolean reading = true;
            int i = 0;
            List list = null;
            while (reading) {
                int index = structureDecoder.decodeElementIndex(descriptor2);
                if (index == -1) {
                    reading = false;
                } else {
                    // images is the only element, so any other index aborts decoding.
                    if (index != 0) {
                        throw new UnknownFieldException(index);
                    }
                    list = (List) structureDecoder.decodeNullableSerializableElement(descriptor2, 0, serializers[0], list);
                    // Presence flag: it becomes 1 as soon as the key is read, even when its value
                    // is null.
                    i = 1;
                }
            }
            structureDecoder.endStructure(descriptor2);
            // For example, {} reaches the constructor with mask 0 and fails, while {"images":null}
            // passes with mask 1 and a null list.
            return new DownloadAllImageResponse(i, list);
        }

        @Override // kotlinx.serialization.KSerializer, kotlinx.serialization.SerializationStrategy, kotlinx.serialization.DeserializationStrategy
        public SerialDescriptor getDescriptor() {
            return descriptor;
        }

        @Override // serializers.PluginSerializer
        public KSerializer[] typeParametersSerializers() {
            return PluginHelperInterfacesKt.EMPTY_SERIALIZER_ARRAY;
        }

        public void serialize(Encoder encoder, DownloadAllImageResponse downloadAllImageResponse) {
            Intrinsics.checkNotNullParameter(encoder, "encoder");
            Intrinsics.checkNotNullParameter(downloadAllImageResponse, "value");
            SerialDescriptor descriptor2 = getDescriptor();
            CompositeEncoder structureEncoder = encoder.beginStructure(descriptor2);
            // There is no default check here, so a required element is always written, null
            // included.
            structureEncoder.encodeNullableSerializableElement(descriptor2, 0, DownloadAllImageResponse.$childSerializers[0], downloadAllImageResponse.images);
            structureEncoder.endStructure(descriptor2);
        }

        @Override
        public void serialize(Encoder encoder, Object obj) {
            serialize(encoder, (DownloadAllImageResponse) obj);
        }
    }

    public DownloadAllImageResponse(int i, List list) {
        // Bit 1 must be set; otherwise throwMissingFieldException reports the absent key using
        // this class's descriptor.
        if (1 == (i & 1)) {
            this.images = list;
        } else {
            PluginExceptionsKt.throwMissingFieldException(i, 1, $serializer.INSTANCE.getDescriptor());
            throw null;
        }
    }

    public static final class Companion {
        public final KSerializer serializer() {
            return $serializer.INSTANCE;
        }
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof DownloadAllImageResponse)) {
            return false;
        }
        // List equality compares elements in order, so the same strings in a different order are
        // not equal.
        return Intrinsics.areEqual(this.images, ((DownloadAllImageResponse) obj).images);
    }

    @Override
    public final int hashCode() {
        List list = this.images;
        if (list == null) {
            return 0;
        }
        // List.hashCode depends on element order and treats null entries as 0.
        return list.hashCode();
    }

    @Override
    public final String toString() {
        return "DownloadAllImageResponse(images=" + this.images + ')';
    }
}
