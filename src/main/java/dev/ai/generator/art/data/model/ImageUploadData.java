/*
 * Holds a single nullable url string and converts it to and from serialized form through
 * kotlinx.serialization. The nested $serializer describes one optional element, "url". deserialize
 * records which elements appeared in a bit mask and hands it to the (int, String) constructor,
 * which turns an absent url into null. serialize writes url only when it is non-null or when the
 * format asks for default values, so a null url and a missing key read back to the same object.
 * Companion.serializer() returns the single $serializer instance.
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
public final class ImageUploadData {

    public static final Companion Companion = new Companion();

    public final String url;

    public ImageUploadData(String url) {
        this.url = url;
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        // Equal only to another ImageUploadData whose url matches; Intrinsics.areEqual treats two
        // null urls as equal, so two instances built with null compare equal.
        if (!(obj instanceof ImageUploadData) || !Intrinsics.areEqual(this.url, ((ImageUploadData) obj).url)) {
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        String url = this.url;
        // A null url hashes to 0, which keeps hashCode consistent with equals for the null case.
        if (url == null) {
            return 0;
        }
        return url.hashCode();
    }

    @Override
    public String toString() {
        return ToStringTail.appendAndBuild(new StringBuilder("ImageUploadData(url="), this.url, ')');
    }

    // Bit 0 of seenFields is set when "url" was present in the input.
    public ImageUploadData(int seenFields, String url) {
        if ((seenFields & 1) == 0) {
            this.url = null;
        } else {
            this.url = url;
        }
    }

    public static final class $serializer implements GeneratedSerializer {

        public static final $serializer INSTANCE = new $serializer();

        private static final PluginGeneratedSerialDescriptor descriptor;

        static {
            // The element count of 1 must match the number of addElement calls below. The index
            // url receives, 0, is both the branch deserialize switches on and the bit position in
            // seenFields.
            PluginGeneratedSerialDescriptor pluginGeneratedSerialDescriptor = new PluginGeneratedSerialDescriptor("dev.ai.generator.art.data.model.ImageUploadData", INSTANCE, 1);
            // true marks url as optional, so input without it is accepted and read as null rather
            // than rejected.
            pluginGeneratedSerialDescriptor.addElement("url", true);
            descriptor = pluginGeneratedSerialDescriptor;
        }

        @Override
        public KSerializer[] childSerializers() {
            // The nullable wrapper lets an explicit null for url decode instead of failing.
            return new KSerializer[]{BuiltinSerializersKt.getNullable(StringSerializer.INSTANCE)};
        }

        @Override
        public ImageUploadData deserialize(Decoder decoder) {
            Intrinsics.checkNotNullParameter(decoder, "decoder");
            SerialDescriptor serialDescriptor = getDescriptor();
            CompositeDecoder beginStructure = decoder.beginStructure(serialDescriptor);
            int seenFields = 0;
            boolean reading = true;
            String url = null;
            while (reading) {
                // decodeElementIndex returns -1 once the structure has no more elements; any other
                // value is the descriptor index of the next element read.
                int elementsCount = beginStructure.decodeElementIndex(serialDescriptor);
                if (elementsCount == -1) {
                    reading = false;
                } else if (elementsCount == 0) {
                    // A repeated url key is read again and the later value replaces the earlier
                    // one; bit 0 stays set either way.
                    url = (String) beginStructure.decodeNullableSerializableElement(serialDescriptor, 0, StringSerializer.INSTANCE, url);
                    seenFields |= 1;
                } else {
                    // Any index other than 0 is not part of the descriptor and aborts decoding.
                    throw new UnknownFieldException(elementsCount);
                }
            }
            beginStructure.endStructure(serialDescriptor);
            return new ImageUploadData(seenFields, url);
        }

        public void serialize(Encoder encoder, ImageUploadData imageUploadData) {
            Intrinsics.checkNotNullParameter(encoder, "encoder");
            Intrinsics.checkNotNullParameter(imageUploadData, "value");
            SerialDescriptor serialDescriptor = getDescriptor();
            CompositeEncoder beginStructure = encoder.beginStructure(serialDescriptor);
            // Example: with a null url and a format that does not encode defaults, nothing is
            // written, and the output has no url key.
            if (beginStructure.shouldEncodeElementDefault(serialDescriptor, 0) || imageUploadData.url != null) {
                beginStructure.encodeNullableSerializableElement(serialDescriptor, 0, StringSerializer.INSTANCE, imageUploadData.url);
            }
            beginStructure.endStructure(serialDescriptor);
        }

        @Override
        public void serialize(Encoder encoder, Object obj) {
            serialize(encoder, (ImageUploadData) obj);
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
