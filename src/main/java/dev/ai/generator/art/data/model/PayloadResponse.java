/*
 * Models a payload with two nullable ContentItem parts (main and input), a nullable list of other
 * image strings and a nullable status, plus the serializer for it. Every element is optional:
 * deserialize reads them in any order and marks each one in a four-bit mask, and the seen-fields
 * constructor leaves any unmarked field null. The list element's serializer lives in the shared
 * static $childSerializers array, which childSerializers, deserialize and serialize all index at
 * 1. ContentItem values go through ContentItem's own serializer. serialize skips null fields
 * unless the format asks for defaults.
 */
package dev.ai.generator.art.data.model;

import kotlinx.serialization.encoding.CompositeDecoder;

import kotlinx.serialization.internal.ArrayListSerializer;
import kotlinx.serialization.internal.GeneratedSerializer;
import kotlinx.serialization.internal.PluginHelperInterfacesKt;
import kotlinx.serialization.internal.StringSerializer;

import kotlinx.serialization.encoding.CompositeEncoder;
import kotlinx.serialization.UnknownFieldException;

import app.listeners.ToStringTail;

import kotlin.jvm.internal.Intrinsics;

import kotlinx.serialization.builtins.BuiltinSerializersKt;

import kotlinx.serialization.Serializable;

import java.util.List;

import kotlinx.serialization.KSerializer;
import kotlinx.serialization.descriptors.SerialDescriptor;
import kotlinx.serialization.encoding.Decoder;
import kotlinx.serialization.encoding.Encoder;
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor;

@Serializable
public final class PayloadResponse {

    public static final Companion Companion = new Companion();
    /**
     * Indexed by element position. Slot 1 holds the list-of-strings serializer; the other slots
     * are null because those elements use serializers referenced directly. The array order must
     * stay in step with the descriptor indices.
     */
    public static final KSerializer[] $childSerializers = {null, new ArrayListSerializer(StringSerializer.INSTANCE), null, null};
    /**
     * Declared first but is element 2 in the descriptor; the serialized order follows the
     * addElement calls, not the order in which fields are declared.
     */
    public final ContentItem inputContent;
    public final ContentItem mainContent;
    /**
     * Nullable: an absent or null otherImages stays null rather than becoming an empty list.
     */
    public final List<String> otherImages;
    public final String status;

    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof PayloadResponse)) {
            return false;
        }
        PayloadResponse payloadResponse = (PayloadResponse) obj;
        // All four fields compare with null-safe equality. otherImages is compared as a List, so
        // both element order and contents count.
        return Intrinsics.areEqual(this.mainContent, payloadResponse.mainContent) && Intrinsics.areEqual(this.otherImages, payloadResponse.otherImages) && Intrinsics.areEqual(this.inputContent, payloadResponse.inputContent) && Intrinsics.areEqual(this.status, payloadResponse.status);
    }

    @Override
    public int hashCode() {
        // Combines the fields in descriptor order (mainContent, otherImages, inputContent,
        // status), multiplying by 31 at each step and counting null as 0. With only status set,
        // the result is just status.hashCode(), since the zero contributions before it stay 0
        // through the multiplications.
        int mainHash;
        int imagesHash;
        ContentItem mainContent = this.mainContent;
        int inputHash = 0;
        if (mainContent == null) {
            mainHash = 0;
        } else {
            mainHash = mainContent.hashCode();
        }
        int result = mainHash * 31;
        List<String> otherImages = this.otherImages;
        if (otherImages == null) {
            imagesHash = 0;
        } else {
            imagesHash = otherImages.hashCode();
        }
        int withImages = (result + imagesHash) * 31;
        ContentItem inputContent = this.inputContent;
        if (inputContent != null) {
            inputHash = inputContent.hashCode();
        }
        int withInput = (withImages + inputHash) * 31;
        String status = this.status;
        return withInput + (status == null ? 0 : status.hashCode());
    }

    @Override
    public String toString() {
        ContentItem mainContent = this.mainContent;
        List<String> otherImages = this.otherImages;
        ContentItem inputContent = this.inputContent;
        String status = this.status;
        StringBuilder sb = new StringBuilder("PayloadResponse(mainContent=");
        sb.append(mainContent);
        sb.append(", otherImages=");
        sb.append(otherImages);
        sb.append(", inputContent=");
        sb.append(inputContent);
        sb.append(", status=");
        return ToStringTail.appendAndBuild(sb, status, ')');
    }

    // Bit i of seenFields is set when element i was present in the input.
    public PayloadResponse(int seenFields, ContentItem mainContent, List<String> otherImages, ContentItem inputContent, String status) {
        // Example: input carrying only status gives seenFields 8, so the first three fields become
        // null and status is kept.
        if ((seenFields & 1) == 0) {
            this.mainContent = null;
        } else {
            this.mainContent = mainContent;
        }
        if ((seenFields & 2) == 0) {
            this.otherImages = null;
        } else {
            this.otherImages = otherImages;
        }
        if ((seenFields & 4) == 0) {
            this.inputContent = null;
        } else {
            this.inputContent = inputContent;
        }
        if ((seenFields & 8) == 0) {
            this.status = null;
        } else {
            this.status = status;
        }
    }

    public static final class $serializer implements GeneratedSerializer {

        public static final $serializer INSTANCE = new $serializer();

        private static final PluginGeneratedSerialDescriptor descriptor;

        static {
            // Four elements: mainContent 0, otherImages 1, inputContent 2, status 3. These
            // positions are the deserialize branch numbers, the seenFields bits 1, 2, 4 and 8, and
            // the $childSerializers slots.
            PluginGeneratedSerialDescriptor pluginGeneratedSerialDescriptor = new PluginGeneratedSerialDescriptor("dev.ai.generator.art.data.model.PayloadResponse", INSTANCE, 4);
            // All four elements are marked optional with true, so an empty structure decodes to an
            // instance with every field null.
            pluginGeneratedSerialDescriptor.addElement("mainContent", true);
            pluginGeneratedSerialDescriptor.addElement("otherImages", true);
            pluginGeneratedSerialDescriptor.addElement("inputContent", true);
            pluginGeneratedSerialDescriptor.addElement("status", true);
            descriptor = pluginGeneratedSerialDescriptor;
        }

        private $serializer() {
        }

        @Override
        public KSerializer[] childSerializers() {
            KSerializer[] serializers = PayloadResponse.$childSerializers;
            // Each element's serializer is wrapped to accept null. mainContent and inputContent
            // share ContentItem's serializer, and the list serializer comes from slot 1 of
            // $childSerializers.
            return new KSerializer[]{BuiltinSerializersKt.getNullable(ContentItem.$serializer.INSTANCE), BuiltinSerializersKt.getNullable(serializers[1]), BuiltinSerializersKt.getNullable(ContentItem.$serializer.INSTANCE), BuiltinSerializersKt.getNullable(StringSerializer.INSTANCE)};
        }

        @Override
        public PayloadResponse deserialize(Decoder decoder) {
            Intrinsics.checkNotNullParameter(decoder, "decoder");
            SerialDescriptor serialDescriptor = getDescriptor();
            CompositeDecoder beginStructure = decoder.beginStructure(serialDescriptor);
            // Read once here so that each otherImages occurrence uses the same serializer as
            // childSerializers and serialize.
            KSerializer[] serializers = PayloadResponse.$childSerializers;
            int seenFields = 0;
            ContentItem mainContent = null;
            List otherImages = null;
            ContentItem inputContent = null;
            String status = null;
            boolean reading = true;
            while (reading) {
                int elementsCount = beginStructure.decodeElementIndex(serialDescriptor);
                if (elementsCount != -1) {
                    if (elementsCount == 0) {
                        mainContent = (ContentItem) beginStructure.decodeNullableSerializableElement(serialDescriptor, 0, ContentItem.$serializer.INSTANCE, mainContent);
                        seenFields |= 1;
                    } else if (elementsCount == 1) {
                        otherImages = (List) beginStructure.decodeNullableSerializableElement(serialDescriptor, 1, serializers[1], otherImages);
                        seenFields |= 2;
                    } else if (elementsCount == 2) {
                        inputContent = (ContentItem) beginStructure.decodeNullableSerializableElement(serialDescriptor, 2, ContentItem.$serializer.INSTANCE, inputContent);
                        seenFields |= 4;
                    } else if (elementsCount == 3) {
                        status = (String) beginStructure.decodeNullableSerializableElement(serialDescriptor, 3, StringSerializer.INSTANCE, status);
                        seenFields |= 8;
                    } else {
                        // Any index beyond 3 aborts decoding.
                        throw new UnknownFieldException(elementsCount);
                    }
                } else {
                    reading = false;
                }
            }
            beginStructure.endStructure(serialDescriptor);
            return new PayloadResponse(seenFields, mainContent, otherImages, inputContent, status);
        }

        public void serialize(Encoder encoder, PayloadResponse payloadResponse) {
            Intrinsics.checkNotNullParameter(encoder, "encoder");
            Intrinsics.checkNotNullParameter(payloadResponse, "value");
            SerialDescriptor serialDescriptor = getDescriptor();
            CompositeEncoder beginStructure = encoder.beginStructure(serialDescriptor);
            Companion companion = PayloadResponse.Companion;
            // The same rule holds for each of the four elements: a non-null value is always
            // written, and a null one only when the format asks for defaults. Example: an instance
            // with only status set encodes as a structure holding status alone.
            if (beginStructure.shouldEncodeElementDefault(serialDescriptor, 0) || payloadResponse.mainContent != null) {
                beginStructure.encodeNullableSerializableElement(serialDescriptor, 0, ContentItem.$serializer.INSTANCE, payloadResponse.mainContent);
            }
            if (beginStructure.shouldEncodeElementDefault(serialDescriptor, 1) || payloadResponse.otherImages != null) {
                // Uses the same list serializer from slot 1 that deserialize reads with, keeping
                // both directions in step.
                beginStructure.encodeNullableSerializableElement(serialDescriptor, 1, PayloadResponse.$childSerializers[1], payloadResponse.otherImages);
            }
            if (beginStructure.shouldEncodeElementDefault(serialDescriptor, 2) || payloadResponse.inputContent != null) {
                beginStructure.encodeNullableSerializableElement(serialDescriptor, 2, ContentItem.$serializer.INSTANCE, payloadResponse.inputContent);
            }
            if (beginStructure.shouldEncodeElementDefault(serialDescriptor, 3) || payloadResponse.status != null) {
                beginStructure.encodeNullableSerializableElement(serialDescriptor, 3, StringSerializer.INSTANCE, payloadResponse.status);
            }
            beginStructure.endStructure(serialDescriptor);
        }

        @Override
        public void serialize(Encoder encoder, Object obj) {
            serialize(encoder, (PayloadResponse) obj);
        }

        @Override
        public KSerializer[] typeParametersSerializers() {
            return PluginHelperInterfacesKt.EMPTY_SERIALIZER_ARRAY;
        }

        @Override
        public SerialDescriptor getDescriptor() {
            return descriptor;
        }
    }

    public static final class Companion {

        public final KSerializer serializer() {
            return $serializer.INSTANCE;
        }
    }
}
