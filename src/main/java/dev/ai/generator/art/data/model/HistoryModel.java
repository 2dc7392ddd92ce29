/*
 * Holds one history record and its nested payload, and converts them to and from any
 * kotlinx.serialization format. Three classes nest: HistoryModel owns an optional JsonData, which
 * owns an optional list of Response items. Each class has a $serializer singleton that walks its
 * fields by index, and a Companion whose serializer() hands that singleton to callers. Decoding
 * fills locals field by field, records in a bit mask which indices were seen, and passes the mask
 * to the class's constructor, which keeps only the fields whose bit is set. Encoding writes fields
 * in index order and skips a null one unless the encoder asks for defaults, so every field is
 * nullable and may be absent.
 */
package dev.ai.generator.art.data.model;

import kotlinx.serialization.internal.ArrayListSerializer;

import app.listeners.ToStringTail;

import java.util.List;

import kotlin.jvm.internal.Intrinsics;

import kotlinx.serialization.KSerializer;
import kotlinx.serialization.Serializable;
import kotlinx.serialization.UnknownFieldException;
import kotlinx.serialization.descriptors.SerialDescriptor;
import kotlinx.serialization.encoding.CompositeDecoder;
import kotlinx.serialization.encoding.CompositeEncoder;
import kotlinx.serialization.encoding.Decoder;
import kotlinx.serialization.encoding.Encoder;
import kotlinx.serialization.internal.GeneratedSerializer;
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor;
import kotlinx.serialization.internal.PluginHelperInterfacesKt;
import kotlinx.serialization.internal.StringSerializer;

@Serializable
public final class HistoryModel {
    /**
     * Static entry point: callers obtain the serializer through Companion.serializer(), which
     * returns the shared $serializer.INSTANCE.
     */
    public static final Companion Companion = new Companion();
    public final String appName;
    public final String createdAt;
    public final String deeplink;
    public final String deviceId;
    /**
     * Travels under the serial name "_id" (element 4 in the descriptor), not "id", so input keyed
     * "id" does not land here.
     */
    public final String id;
    /**
     * Nested object handled by JsonData.$serializer; null both when the key is absent and when the
     * input holds an explicit null.
     */
    public final JsonData jsonData;
    public final String userId;

    /**
     * Stateless singleton: one INSTANCE and one static descriptor serve every encode and decode of
     * HistoryModel.
     */
    public static final class $serializer implements GeneratedSerializer {
        public static final $serializer INSTANCE;
        /**
         * Built once in the static block below; its element order fixes the indices 0 to 6 that
         * deserialize and serialize use.
         */
        private static final PluginGeneratedSerialDescriptor descriptor;

        @Override // kotlinx.serialization.internal.GeneratedSerializer
        public KSerializer[] childSerializers() {
            StringSerializer stringSerializer = StringSerializer.INSTANCE;
            // Array order must match the descriptor indices: slots 0 to 4 and 6 are strings, slot
            // 5 is JsonData. Each is wrapped with getNullable so an explicit null in the input is
            // accepted for any field.
            return new KSerializer[]{kotlinx.serialization.builtins.BuiltinSerializersKt.getNullable(stringSerializer), kotlinx.serialization.builtins.BuiltinSerializersKt.getNullable(stringSerializer), kotlinx.serialization.builtins.BuiltinSerializersKt.getNullable(stringSerializer), kotlinx.serialization.builtins.BuiltinSerializersKt.getNullable(stringSerializer), kotlinx.serialization.builtins.BuiltinSerializersKt.getNullable(stringSerializer), kotlinx.serialization.builtins.BuiltinSerializersKt.getNullable(JsonData.$serializer.INSTANCE), kotlinx.serialization.builtins.BuiltinSerializersKt.getNullable(stringSerializer)};
        }

        @Override // kotlinx.serialization.internal.GeneratedSerializer
        public KSerializer[] typeParametersSerializers() {
            // HistoryModel has no type parameters, so there are no type argument serializers to
            // report.
            return PluginHelperInterfacesKt.EMPTY_SERIALIZER_ARRAY;
        }

        @Override // kotlinx.serialization.KSerializer
        public SerialDescriptor getDescriptor() {
            return descriptor;
        }

        @Override // kotlinx.serialization.DeserializationStrategy
        public HistoryModel deserialize(Decoder decoder) {
            // Fails fast with a Kotlin null-parameter exception when decoder is null.
            Intrinsics.checkNotNullParameter(decoder, "decoder");
            SerialDescriptor descriptor = getDescriptor();
            // Opens the object; it must be paired with the endStructure call after the loop, or
            // the decoder is left inside the object.
            CompositeDecoder input = decoder.beginStructure(descriptor);
            // Bit n (value 1 << n) is set when element n was read, so indices 0 to 6 use bits 1,
            // 2, 4, 8, 16, 32 and 64.
            int mask = 0;
            // Locals start null, so a field whose key never appears stays null even before the
            // constructor checks the mask.
            String appName = null;
            String createdAt = null;
            String deeplink = null;
            String deviceId = null;
            String id = null;
            JsonData jsonData = null;
            String userId = null;
            boolean reading = true;
            while (reading) {
                // Returns the index of the next element found in the input, in input order rather
                // than descriptor order, or -1 once the object is finished.
                int index = input.decodeElementIndex(descriptor);
                switch (index) {
                    // -1 is the library's end-of-structure signal and the only way out of the
                    // loop.
                    case -1:
                        reading = false;
                        break;
                    case 0:
                        // The current value is passed as the previous value; for a plain string a
                        // repeated key simply leaves the later value.
                        appName = (String) input.decodeNullableSerializableElement(descriptor, 0, StringSerializer.INSTANCE, appName);
                        mask |= 1;
                        break;
                    case 1:
                        createdAt = (String) input.decodeNullableSerializableElement(descriptor, 1, StringSerializer.INSTANCE, createdAt);
                        mask |= 2;
                        break;
                    case 2:
                        deeplink = (String) input.decodeNullableSerializableElement(descriptor, 2, StringSerializer.INSTANCE, deeplink);
                        mask |= 4;
                        break;
                    case 3:
                        deviceId = (String) input.decodeNullableSerializableElement(descriptor, 3, StringSerializer.INSTANCE, deviceId);
                        mask |= 8;
                        break;
                    case 4:
                        // The "_id" key of the input is delivered here as index 4.
                        id = (String) input.decodeNullableSerializableElement(descriptor, 4, StringSerializer.INSTANCE, id);
                        mask |= 16;
                        break;
                    case 5:
                        // Delegates the whole nested object, including its own response list, to
                        // JsonData's serializer.
                        jsonData = (JsonData) input.decodeNullableSerializableElement(descriptor, 5, JsonData.$serializer.INSTANCE, jsonData);
                        mask |= 32;
                        break;
                    case 6:
                        userId = (String) input.decodeNullableSerializableElement(descriptor, 6, StringSerializer.INSTANCE, userId);
                        mask |= 64;
                        break;
                    default:
                        // Any index outside 0 to 6 has no field to fill and aborts decoding with
                        // UnknownFieldException carrying that index.
                        throw new UnknownFieldException(index);
                }
            }
            // Closes the object after the loop has seen -1; only then is the decoder positioned
            // past it.
            input.endStructure(descriptor);
            // Example: input with only "_id":"x" and "userId":"u" gives mask 16 | 64 = 80, so the
            // constructor keeps id and userId and sets the other five fields to null.
            return new HistoryModel(mask, appName, createdAt, deeplink, deviceId, id, jsonData, userId);
        }

        /**
         * Typed overload that does the real work; the Object overload below only casts and
         * forwards here.
         */
        public void serialize(Encoder encoder, HistoryModel value) {
            Intrinsics.checkNotNullParameter(encoder, "encoder");
            Intrinsics.checkNotNullParameter(value, "value");
            SerialDescriptor descriptor = getDescriptor();
            // Opens the object; endStructure at the end closes it, and every field write must fall
            // between the two.
            CompositeEncoder output = encoder.beginStructure(descriptor);
            // A null field is written only when shouldEncodeElementDefault holds
            boolean forced = output.shouldEncodeElementDefault(descriptor, 0);
            String appName = value.appName;
            if (forced || appName != null) {
                // Example: with appName null and no default encoding requested, the key is left
                // out, and decoding that output yields null again because bit 1 stays clear.
                output.encodeNullableSerializableElement(descriptor, 0, StringSerializer.INSTANCE, appName);
            }
            forced = output.shouldEncodeElementDefault(descriptor, 1);
            String createdAt = value.createdAt;
            if (forced || createdAt != null) {
                output.encodeNullableSerializableElement(descriptor, 1, StringSerializer.INSTANCE, createdAt);
            }
            forced = output.shouldEncodeElementDefault(descriptor, 2);
            String deeplink = value.deeplink;
            if (forced || deeplink != null) {
                output.encodeNullableSerializableElement(descriptor, 2, StringSerializer.INSTANCE, deeplink);
            }
            forced = output.shouldEncodeElementDefault(descriptor, 3);
            String deviceId = value.deviceId;
            if (forced || deviceId != null) {
                output.encodeNullableSerializableElement(descriptor, 3, StringSerializer.INSTANCE, deviceId);
            }
            forced = output.shouldEncodeElementDefault(descriptor, 4);
            String id = value.id;
            if (forced || id != null) {
                output.encodeNullableSerializableElement(descriptor, 4, StringSerializer.INSTANCE, id);
            }
            forced = output.shouldEncodeElementDefault(descriptor, 5);
            JsonData jsonData = value.jsonData;
            if (forced || jsonData != null) {
                // The nested object is written through JsonData's serializer, which in turn writes
                // the response list.
                output.encodeNullableSerializableElement(descriptor, 5, JsonData.$serializer.INSTANCE, jsonData);
            }
            forced = output.shouldEncodeElementDefault(descriptor, 6);
            String userId = value.userId;
            if (forced || userId != null) {
                output.encodeNullableSerializableElement(descriptor, 6, StringSerializer.INSTANCE, userId);
            }
            // Closes the object opened by beginStructure; omitting it leaves the encoder inside an
            // unfinished object.
            output.endStructure(descriptor);
        }

        @Override // kotlinx.serialization.SerializationStrategy
        public void serialize(Encoder encoder, Object value) {
            // Bridge for the untyped SerializationStrategy call; passing anything other than a
            // HistoryModel throws ClassCastException here.
            serialize(encoder, (HistoryModel) value);
        }

        /**
         * Private so the static block holds the only instance.
         */
        private $serializer() {
        }

        static {
            // INSTANCE is assigned before the descriptor is built because the descriptor
            // constructor takes the serializer reference.
            $serializer $serializer = new $serializer();
            INSTANCE = $serializer;
            // The count 7 must equal the number of addElement calls below and the size of
            // childSerializers.
            PluginGeneratedSerialDescriptor pluginGeneratedSerialDescriptor = new PluginGeneratedSerialDescriptor("dev.ai.generator.art.data.model.HistoryModel", $serializer, 7);
            // The second argument true marks the element optional, so an input without this key
            // decodes without a missing-field error; all seven are marked this way.
            pluginGeneratedSerialDescriptor.addElement("appName", true);
            pluginGeneratedSerialDescriptor.addElement("createdAt", true);
            pluginGeneratedSerialDescriptor.addElement("deeplink", true);
            pluginGeneratedSerialDescriptor.addElement("deviceId", true);
            // Serial name "_id" is mapped to the Java field id; renaming it here changes which
            // input key fills id.
            pluginGeneratedSerialDescriptor.addElement("_id", true);
            pluginGeneratedSerialDescriptor.addElement("jsonData", true);
            pluginGeneratedSerialDescriptor.addElement("userId", true);
            // Published only after all elements are added, so getDescriptor never returns a
            // half-built descriptor.
            descriptor = pluginGeneratedSerialDescriptor;
        }
    }

    @Serializable
    public static final class JsonData {
        public static final Companion Companion = new Companion();
        public static final KSerializer[] fieldSerializers = {null, null,
                new ArrayListSerializer(kotlinx.serialization.builtins.BuiltinSerializersKt.getNullable(Response.$serializer.INSTANCE)), null, null, null};
        public final String mode;
        public final String prompt;
        /**
         * Raw List whose elements are Response objects or null, as the nullable element serializer
         * allows.
         */
        public final List response;
        public final String size;
        public final String style;
        public final String timestamp;

        public static final class $serializer implements GeneratedSerializer {
            public static final $serializer INSTANCE;
            private static final PluginGeneratedSerialDescriptor descriptor;

            @Override // kotlinx.serialization.internal.GeneratedSerializer
            public KSerializer[] childSerializers() {
                KSerializer[] serializers = JsonData.fieldSerializers;
                StringSerializer stringSerializer = StringSerializer.INSTANCE;
                // Slot 2 wraps the list serializer with getNullable, so the list itself may be
                // null, and its elements may be null through the inner getNullable.
                return new KSerializer[]{kotlinx.serialization.builtins.BuiltinSerializersKt.getNullable(stringSerializer), kotlinx.serialization.builtins.BuiltinSerializersKt.getNullable(stringSerializer), kotlinx.serialization.builtins.BuiltinSerializersKt.getNullable(serializers[2]), kotlinx.serialization.builtins.BuiltinSerializersKt.getNullable(stringSerializer), kotlinx.serialization.builtins.BuiltinSerializersKt.getNullable(stringSerializer), kotlinx.serialization.builtins.BuiltinSerializersKt.getNullable(stringSerializer)};
            }

            @Override // kotlinx.serialization.internal.GeneratedSerializer
            public KSerializer[] typeParametersSerializers() {
                return PluginHelperInterfacesKt.EMPTY_SERIALIZER_ARRAY;
            }

            @Override // kotlinx.serialization.KSerializer
            public SerialDescriptor getDescriptor() {
                return descriptor;
            }

            @Override // kotlinx.serialization.DeserializationStrategy
            public JsonData deserialize(Decoder decoder) {
                Intrinsics.checkNotNullParameter(decoder, "decoder");
                SerialDescriptor descriptor = getDescriptor();
                CompositeDecoder input = decoder.beginStructure(descriptor);
                // Read once so the response case below reuses the same list serializer that
                // childSerializers reports.
                KSerializer[] serializers = JsonData.fieldSerializers;
                String mode = null;
                String prompt = null;
                List response = null;
                String size = null;
                String style = null;
                String timestamp = null;
                boolean reading = true;
                // Same bit scheme as in HistoryModel, over six elements: bits 1 to 32 for indices
                // 0 to 5.
                int mask = 0;
                while (reading) {
                    int index = input.decodeElementIndex(descriptor);
                    switch (index) {
                        case -1:
                            reading = false;
                            break;
                        case 0:
                            mode = (String) input.decodeNullableSerializableElement(descriptor, 0, StringSerializer.INSTANCE, mode);
                            mask |= 1;
                            break;
                        case 1:
                            prompt = (String) input.decodeNullableSerializableElement(descriptor, 1, StringSerializer.INSTANCE, prompt);
                            mask |= 2;
                            break;
                        case 2:
                            // The list is built by ArrayListSerializer element by element, each
                            // element going through Response.$serializer or staying null.
                            response = (List) input.decodeNullableSerializableElement(descriptor, 2, serializers[2], response);
                            mask |= 4;
                            break;
                        case 3:
                            size = (String) input.decodeNullableSerializableElement(descriptor, 3, StringSerializer.INSTANCE, size);
                            mask |= 8;
                            break;
                        case 4:
                            style = (String) input.decodeNullableSerializableElement(descriptor, 4, StringSerializer.INSTANCE, style);
                            mask |= 16;
                            break;
                        case 5:
                            timestamp = (String) input.decodeNullableSerializableElement(descriptor, 5, StringSerializer.INSTANCE, timestamp);
                            mask |= 32;
                            break;
                        default:
                            // Indices beyond 5 have no field and abort with UnknownFieldException.
                            throw new UnknownFieldException(index);
                    }
                }
                input.endStructure(descriptor);
                // Example: input with "prompt":"p" and "response":[] gives mask 2 | 4 = 6, so
                // prompt is "p", response is an empty list, and mode, size, style and timestamp
                // are null.
                return new JsonData(mask, mode, prompt, response, size, style, timestamp);
            }

            public void serialize(Encoder encoder, JsonData value) {
                Intrinsics.checkNotNullParameter(encoder, "encoder");
                Intrinsics.checkNotNullParameter(value, "value");
                SerialDescriptor descriptor = getDescriptor();
                CompositeEncoder output = encoder.beginStructure(descriptor);
                // A null field is written only when shouldEncodeElementDefault holds
                boolean forced = output.shouldEncodeElementDefault(descriptor, 0);
                String mode = value.mode;
                if (forced || mode != null) {
                    output.encodeNullableSerializableElement(descriptor, 0, StringSerializer.INSTANCE, mode);
                }
                forced = output.shouldEncodeElementDefault(descriptor, 1);
                String prompt = value.prompt;
                if (forced || prompt != null) {
                    output.encodeNullableSerializableElement(descriptor, 1, StringSerializer.INSTANCE, prompt);
                }
                forced = output.shouldEncodeElementDefault(descriptor, 2);
                List response = value.response;
                if (forced || response != null) {
                    // Uses the same fieldSerializers slot as decoding, so null elements inside the
                    // list are written as nulls instead of failing.
                    output.encodeNullableSerializableElement(descriptor, 2, JsonData.fieldSerializers[2], response);
                }
                forced = output.shouldEncodeElementDefault(descriptor, 3);
                String size = value.size;
                if (forced || size != null) {
                    output.encodeNullableSerializableElement(descriptor, 3, StringSerializer.INSTANCE, size);
                }
                forced = output.shouldEncodeElementDefault(descriptor, 4);
                String style = value.style;
                if (forced || style != null) {
                    output.encodeNullableSerializableElement(descriptor, 4, StringSerializer.INSTANCE, style);
                }
                forced = output.shouldEncodeElementDefault(descriptor, 5);
                String timestamp = value.timestamp;
                if (forced || timestamp != null) {
                    output.encodeNullableSerializableElement(descriptor, 5, StringSerializer.INSTANCE, timestamp);
                }
                output.endStructure(descriptor);
            }

            @Override // kotlinx.serialization.SerializationStrategy
            public void serialize(Encoder encoder, Object value) {
                // Untyped bridge; a value that is not JsonData throws ClassCastException.
                serialize(encoder, (JsonData) value);
            }

            private $serializer() {
            }

            static {
                $serializer $serializer = new $serializer();
                INSTANCE = $serializer;
                // The count 6 must match the six addElement calls and the six entries of
                // childSerializers.
                PluginGeneratedSerialDescriptor pluginGeneratedSerialDescriptor = new PluginGeneratedSerialDescriptor("dev.ai.generator.art.data.model.HistoryModel.JsonData", $serializer, 6);
                pluginGeneratedSerialDescriptor.addElement("mode", true);
                pluginGeneratedSerialDescriptor.addElement("prompt", true);
                // Index 2 here must stay aligned with fieldSerializers[2], which holds the list
                // serializer.
                pluginGeneratedSerialDescriptor.addElement("response", true);
                pluginGeneratedSerialDescriptor.addElement("size", true);
                pluginGeneratedSerialDescriptor.addElement("style", true);
                pluginGeneratedSerialDescriptor.addElement("timestamp", true);
                descriptor = pluginGeneratedSerialDescriptor;
            }
        }

        public static final class Companion {
            public final KSerializer serializer() {
                // Returns the singleton, so every caller shares one serializer and one descriptor.
                return $serializer.INSTANCE;
            }
        }

        @Serializable
        public static final class Response {
            public static final Companion Companion = new Companion();
            public final String largeUrl;
            public final String largeUrlWebp;
            public final String origUrl;
            public final String status;
            public final String thumbUrl;

            public static final class $serializer implements GeneratedSerializer {
                public static final $serializer INSTANCE;
                private static final PluginGeneratedSerialDescriptor descriptor;

                @Override // kotlinx.serialization.internal.GeneratedSerializer
                public KSerializer[] childSerializers() {
                    StringSerializer stringSerializer = StringSerializer.INSTANCE;
                    // Five nullable string serializers in descriptor order, largeUrl through
                    // thumbUrl.
                    return new KSerializer[]{kotlinx.serialization.builtins.BuiltinSerializersKt.getNullable(stringSerializer), kotlinx.serialization.builtins.BuiltinSerializersKt.getNullable(stringSerializer), kotlinx.serialization.builtins.BuiltinSerializersKt.getNullable(stringSerializer), kotlinx.serialization.builtins.BuiltinSerializersKt.getNullable(stringSerializer), kotlinx.serialization.builtins.BuiltinSerializersKt.getNullable(stringSerializer)};
                }

                @Override // kotlinx.serialization.internal.GeneratedSerializer
                public KSerializer[] typeParametersSerializers() {
                    return PluginHelperInterfacesKt.EMPTY_SERIALIZER_ARRAY;
                }

                @Override // kotlinx.serialization.KSerializer
                public SerialDescriptor getDescriptor() {
                    return descriptor;
                }

                @Override // kotlinx.serialization.DeserializationStrategy
                public Response deserialize(Decoder decoder) {
                    Intrinsics.checkNotNullParameter(decoder, "decoder");
                    SerialDescriptor descriptor = getDescriptor();
                    CompositeDecoder input = decoder.beginStructure(descriptor);
                    String largeUrl = null;
                    String largeUrlWebp = null;
                    String origUrl = null;
                    String status = null;
                    String thumbUrl = null;
                    boolean reading = true;
                    // Bits 1, 2, 4, 8 and 16 mark indices 0 to 4.
                    int mask = 0;
                    while (reading) {
                        int index = input.decodeElementIndex(descriptor);
                        // An if chain with the same mapping as the switch statements above: -1
                        // ends the loop, 0 to 4 fill fields, anything else throws.
                        if (index != -1) {
                            if (index == 0) {
                                largeUrl = (String) input.decodeNullableSerializableElement(descriptor, 0, StringSerializer.INSTANCE, largeUrl);
                                mask |= 1;
                            } else if (index == 1) {
                                largeUrlWebp = (String) input.decodeNullableSerializableElement(descriptor, 1, StringSerializer.INSTANCE, largeUrlWebp);
                                mask |= 2;
                            } else if (index == 2) {
                                origUrl = (String) input.decodeNullableSerializableElement(descriptor, 2, StringSerializer.INSTANCE, origUrl);
                                mask |= 4;
                            } else if (index == 3) {
                                status = (String) input.decodeNullableSerializableElement(descriptor, 3, StringSerializer.INSTANCE, status);
                                mask |= 8;
                            } else {
                                if (index != 4) {
                                    // Reached only for an index that is neither -1 nor 0 to 4.
                                    throw new UnknownFieldException(index);
                                }
                                thumbUrl = (String) input.decodeNullableSerializableElement(descriptor, 4, StringSerializer.INSTANCE, thumbUrl);
                                mask |= 16;
                            }
                        } else {
                            reading = false;
                        }
                    }
                    input.endStructure(descriptor);
                    // The mask is the third constructor argument, between largeUrlWebp and
                    // origUrl, unlike the other two classes where it comes first. Example:
                    // "status":"ok" and "thumbUrl":"t" give mask 8 | 16 = 24.
                    return new Response(largeUrl, largeUrlWebp, mask, origUrl, status, thumbUrl);
                }

                public void serialize(Encoder encoder, Response value) {
                    Intrinsics.checkNotNullParameter(encoder, "encoder");
                    Intrinsics.checkNotNullParameter(value, "value");
                    SerialDescriptor descriptor = getDescriptor();
                    // Opens the item; each Response in the list is written as its own structure.
                    CompositeEncoder output = encoder.beginStructure(descriptor);
                    // A null field is written only when shouldEncodeElementDefault holds
                    boolean forced = output.shouldEncodeElementDefault(descriptor, 0);
                    String largeUrl = value.largeUrl;
                    if (forced || largeUrl != null) {
                        output.encodeNullableSerializableElement(descriptor, 0, StringSerializer.INSTANCE, largeUrl);
                    }
                    forced = output.shouldEncodeElementDefault(descriptor, 1);
                    String largeUrlWebp = value.largeUrlWebp;
                    if (forced || largeUrlWebp != null) {
                        output.encodeNullableSerializableElement(descriptor, 1, StringSerializer.INSTANCE, largeUrlWebp);
                    }
                    forced = output.shouldEncodeElementDefault(descriptor, 2);
                    String origUrl = value.origUrl;
                    if (forced || origUrl != null) {
                        output.encodeNullableSerializableElement(descriptor, 2, StringSerializer.INSTANCE, origUrl);
                    }
                    forced = output.shouldEncodeElementDefault(descriptor, 3);
                    String status = value.status;
                    if (forced || status != null) {
                        output.encodeNullableSerializableElement(descriptor, 3, StringSerializer.INSTANCE, status);
                    }
                    forced = output.shouldEncodeElementDefault(descriptor, 4);
                    String thumbUrl = value.thumbUrl;
                    if (forced || thumbUrl != null) {
                        output.encodeNullableSerializableElement(descriptor, 4, StringSerializer.INSTANCE, thumbUrl);
                    }
                    output.endStructure(descriptor);
                }

                @Override // kotlinx.serialization.SerializationStrategy
                public void serialize(Encoder encoder, Object value) {
                    // Untyped bridge used when the list serializer writes elements; a non-Response
                    // value throws ClassCastException.
                    serialize(encoder, (Response) value);
                }

                private $serializer() {
                }

                static {
                    $serializer $serializer = new $serializer();
                    INSTANCE = $serializer;
                    // The count 5 must match the five addElement calls.
                    PluginGeneratedSerialDescriptor pluginGeneratedSerialDescriptor = new PluginGeneratedSerialDescriptor("dev.ai.generator.art.data.model.HistoryModel.JsonData.Response", $serializer, 5);
                    // Optional like every element here, so an item with only some links still
                    // decodes.
                    pluginGeneratedSerialDescriptor.addElement("largeUrl", true);
                    pluginGeneratedSerialDescriptor.addElement("largeUrlWebp", true);
                    pluginGeneratedSerialDescriptor.addElement("origUrl", true);
                    pluginGeneratedSerialDescriptor.addElement("status", true);
                    pluginGeneratedSerialDescriptor.addElement("thumbUrl", true);
                    descriptor = pluginGeneratedSerialDescriptor;
                }
            }

            public static final class Companion {
                public final KSerializer serializer() {
                    return $serializer.INSTANCE;
                }
            }

            // Each bit of i marks a field that was present; absent fields stay null
            public Response(String largeUrl, String largeUrlWebp, int i, String origUrl, String status, String thumbUrl) {
                // With mask 24 from the example above, 24 & 1 is 0, so largeUrl is null even if a
                // value was passed.
                if ((i & 1) == 0) {
                    this.largeUrl = null;
                } else {
                    this.largeUrl = largeUrl;
                }
                if ((i & 2) == 0) {
                    this.largeUrlWebp = null;
                } else {
                    this.largeUrlWebp = largeUrlWebp;
                }
                if ((i & 4) == 0) {
                    this.origUrl = null;
                } else {
                    this.origUrl = origUrl;
                }
                if ((i & 8) == 0) {
                    this.status = null;
                } else {
                    this.status = status;
                }
                // With mask 24, 24 & 16 is 16, so thumbUrl keeps the decoded value "t".
                if ((i & 16) == 0) {
                    this.thumbUrl = null;
                } else {
                    this.thumbUrl = thumbUrl;
                }
            }

            @Override
            public final boolean equals(Object obj) {
                // Same reference short-circuits before any field comparison.
                if (this == obj) {
                    return true;
                }
                // Also returns false for a null argument, since null is not an instance of
                // Response.
                if (!(obj instanceof Response)) {
                    return false;
                }
                Response response = (Response) obj;
                // Intrinsics.areEqual is null-safe: two null fields count as equal, and null
                // versus a value as unequal.
                if (!Intrinsics.areEqual(this.largeUrl, response.largeUrl) || !Intrinsics.areEqual(this.largeUrlWebp, response.largeUrlWebp) || !Intrinsics.areEqual(this.origUrl, response.origUrl) || !Intrinsics.areEqual(this.status, response.status) || !Intrinsics.areEqual(this.thumbUrl, response.thumbUrl)) {
                    return false;
                }
                return true;
            }

            @Override
            public final int hashCode() {
                String largeUrl = this.largeUrl;
                // Null fields contribute 0. Example: all fields null gives 0, and only thumbUrl
                // "a" gives 97, since thumbUrl is added last without a further multiply by 31.
                int hash = (largeUrl != null ? largeUrl.hashCode() : 0) * 31;
                String largeUrlWebp = this.largeUrlWebp;
                hash = (hash + (largeUrlWebp != null ? largeUrlWebp.hashCode() : 0)) * 31;
                String origUrl = this.origUrl;
                hash = (hash + (origUrl != null ? origUrl.hashCode() : 0)) * 31;
                String status = this.status;
                hash = (hash + (status != null ? status.hashCode() : 0)) * 31;
                String thumbUrl = this.thumbUrl;
                return hash + (thumbUrl != null ? thumbUrl.hashCode() : 0);
            }

            @Override
            public final String toString() {
                // Appends each field with its label (a null field appears as "null"), then hands
                // the builder, thumbUrl and the closing ')' to ToStringTail.appendAndBuild for the
                // final result.
                return ToStringTail.appendAndBuild(new StringBuilder("Response(largeUrl=").append(this.largeUrl).append(", largeUrlWebp=").append(this.largeUrlWebp)
                        .append(", origUrl=").append(this.origUrl).append(", status=").append(this.status).append(", thumbUrl="), this.thumbUrl, ')');
            }
        }

        // Each bit of i marks a field that was present; absent fields stay null
        public JsonData(int i, String mode, String prompt, List response, String size, String style, String timestamp) {
            // Bit 1 of the mask governs mode; a mask of 6 leaves mode null.
            if ((i & 1) == 0) {
                this.mode = null;
            } else {
                this.mode = mode;
            }
            if ((i & 2) == 0) {
                this.prompt = null;
            } else {
                this.prompt = prompt;
            }
            // Bit 4 governs response; with mask 6 the decoded list is kept.
            if ((i & 4) == 0) {
                this.response = null;
            } else {
                this.response = response;
            }
            if ((i & 8) == 0) {
                this.size = null;
            } else {
                this.size = size;
            }
            if ((i & 16) == 0) {
                this.style = null;
            } else {
                this.style = style;
            }
            // Bit 32 governs timestamp, the last of the six fields.
            if ((i & 32) == 0) {
                this.timestamp = null;
            } else {
                this.timestamp = timestamp;
            }
        }

        @Override
        public final boolean equals(Object obj) {
            // Reference shortcut before comparing the six fields.
            if (this == obj) {
                return true;
            }
            if (!(obj instanceof JsonData)) {
                return false;
            }
            JsonData jsonData = (JsonData) obj;
            // The response lists are compared with List.equals, which walks both lists in order
            // and compares elements through Response.equals.
            if (!Intrinsics.areEqual(this.mode, jsonData.mode) || !Intrinsics.areEqual(this.prompt, jsonData.prompt) || !Intrinsics.areEqual(this.response, jsonData.response) || !Intrinsics.areEqual(this.size, jsonData.size) || !Intrinsics.areEqual(this.style, jsonData.style) || !Intrinsics.areEqual(this.timestamp, jsonData.timestamp)) {
                return false;
            }
            return true;
        }

        @Override
        public final int hashCode() {
            String mode = this.mode;
            // Same 31-multiplier fold as Response; int overflow simply wraps.
            int hash = (mode != null ? mode.hashCode() : 0) * 31;
            String prompt = this.prompt;
            hash = (hash + (prompt != null ? prompt.hashCode() : 0)) * 31;
            List response = this.response;
            // The list hash depends on each element's hash, so two JsonData values with equal
            // lists hash the same.
            hash = (hash + (response != null ? response.hashCode() : 0)) * 31;
            String size = this.size;
            hash = (hash + (size != null ? size.hashCode() : 0)) * 31;
            String style = this.style;
            hash = (hash + (style != null ? style.hashCode() : 0)) * 31;
            String timestamp = this.timestamp;
            return hash + (timestamp != null ? timestamp.hashCode() : 0);
        }

        @Override
        public final String toString() {
            // The response list is rendered through its own toString, which in turn prints each
            // Response.
            return ToStringTail.appendAndBuild(new StringBuilder("JsonData(mode=").append(this.mode).append(", prompt=").append(this.prompt)
                    .append(", response=").append(this.response).append(", size=").append(this.size).append(", style=").append(this.style)
                    .append(", timestamp="), this.timestamp, ')');
        }
    }

    public static final class Companion {
        public final KSerializer serializer() {
            // Top-level entry point; passing it to a format such as Json decodes one HistoryModel.
            return $serializer.INSTANCE;
        }
    }

    // Each bit of i marks a field that was present; absent fields stay null
    public HistoryModel(int i, String appName, String createdAt, String deeplink, String deviceId, String id, JsonData jsonData, String userId) {
        // With mask 80 from the decode example, 80 & 1 is 0, so appName is null.
        if ((i & 1) == 0) {
            this.appName = null;
        } else {
            this.appName = appName;
        }
        if ((i & 2) == 0) {
            this.createdAt = null;
        } else {
            this.createdAt = createdAt;
        }
        if ((i & 4) == 0) {
            this.deeplink = null;
        } else {
            this.deeplink = deeplink;
        }
        if ((i & 8) == 0) {
            this.deviceId = null;
        } else {
            this.deviceId = deviceId;
        }
        // With mask 80, 80 & 16 is 16, so id keeps the value decoded from "_id".
        if ((i & 16) == 0) {
            this.id = null;
        } else {
            this.id = id;
        }
        // Bit 32 governs jsonData; the decoded JsonData is stored as received.
        if ((i & 32) == 0) {
            this.jsonData = null;
        } else {
            this.jsonData = jsonData;
        }
        // Bit 64 is the highest bit used, for userId; mask 80 sets it.
        if ((i & 64) == 0) {
            this.userId = null;
        } else {
            this.userId = userId;
        }
    }

    @Override
    public final boolean equals(Object obj) {
        // Reference shortcut; the class is final, so instanceof below matches only HistoryModel
        // itself.
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof HistoryModel)) {
            return false;
        }
        HistoryModel historyModel = (HistoryModel) obj;
        // jsonData is compared through JsonData.equals, which descends into the response list, so
        // equality covers the whole nested tree.
        if (!Intrinsics.areEqual(this.appName, historyModel.appName) || !Intrinsics.areEqual(this.createdAt, historyModel.createdAt) || !Intrinsics.areEqual(this.deeplink, historyModel.deeplink) || !Intrinsics.areEqual(this.deviceId, historyModel.deviceId) || !Intrinsics.areEqual(this.id, historyModel.id) || !Intrinsics.areEqual(this.jsonData, historyModel.jsonData) || !Intrinsics.areEqual(this.userId, historyModel.userId)) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        String appName = this.appName;
        // Seven fields folded with multiplier 31 in declaration order; example: only userId "a"
        // gives 97, and all fields null give 0.
        int hash = (appName != null ? appName.hashCode() : 0) * 31;
        String createdAt = this.createdAt;
        hash = (hash + (createdAt != null ? createdAt.hashCode() : 0)) * 31;
        String deeplink = this.deeplink;
        hash = (hash + (deeplink != null ? deeplink.hashCode() : 0)) * 31;
        String deviceId = this.deviceId;
        hash = (hash + (deviceId != null ? deviceId.hashCode() : 0)) * 31;
        String id = this.id;
        hash = (hash + (id != null ? id.hashCode() : 0)) * 31;
        JsonData jsonData = this.jsonData;
        // The nested hash comes from JsonData.hashCode, so changes anywhere in the tree change
        // this hash.
        hash = (hash + (jsonData != null ? jsonData.hashCode() : 0)) * 31;
        String userId = this.userId;
        return hash + (userId != null ? userId.hashCode() : 0);
    }

    @Override
    public final String toString() {
        // Field order in the text follows declaration order, and jsonData prints through
        // JsonData.toString; the builder, userId and ')' go to ToStringTail.appendAndBuild.
        return ToStringTail.appendAndBuild(new StringBuilder("HistoryModel(appName=").append(this.appName).append(", createdAt=").append(this.createdAt)
                .append(", deeplink=").append(this.deeplink).append(", deviceId=").append(this.deviceId).append(", id=").append(this.id)
                .append(", jsonData=").append(this.jsonData).append(", userId="), this.userId, ')');
    }
}
