/*
 * Serializable model of a notification payload: an optional alert holding an optional body and
 * title, all nullable strings. Each class has a generated $serializer singleton whose descriptor
 * lists the JSON keys. deserialize records which keys were seen in a bit mask and passes it to the
 * mask constructor, which leaves unseen fields null. serialize writes a field only when it is
 * non-null or the encoder asks for defaults, and Companion.serializer() returns the singleton.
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
public final class ApsNotiResponse {
    /**
     * Gives callers the serializer without touching $serializer directly.
     */
    public static final Companion Companion = new Companion();

    /**
     * Null when the payload has no alert key or an explicit null.
     */
    public final Alert alert;

    /**
     * Nested alert object; both of its fields default to null when their keys are absent.
     */
    @Serializable
    public static final class Alert {
        public static final Companion Companion = new Companion();

        public final String body;

        public final String title;

        @Override
        public final boolean equals(Object obj) {
            if (this == obj) {
                return true;
            }
            if (!(obj instanceof Alert)) {
                return false;
            }
            Alert alert = (Alert) obj;
            // Intrinsics.areEqual is null-safe, so two alerts whose fields are both null are
            // equal.
            return Intrinsics.areEqual(this.body, alert.body) && Intrinsics.areEqual(this.title, alert.title);
        }

        @Override
        public final int hashCode() {
            String str = this.body;
            // Standard 31-multiplier combination with null counting as 0. For example, body null
            // and title "a" gives 0 * 31 + 97 = 97.
            int hash = (str == null ? 0 : str.hashCode()) * 31;
            String str2 = this.title;
            return hash + (str2 != null ? str2.hashCode() : 0);
        }

        @Override
        public final String toString() {
            StringBuilder sb = new StringBuilder("Alert(body=");
            sb.append(this.body);
            sb.append(", title=");
            return ToStringTail.appendAndBuild(sb, this.title, ')');
        }

        /**
         * Built once in the static block. INSTANCE is what Companion.serializer() and the outer
         * serializer's alert field use.
         */
        public static final class $serializer implements GeneratedSerializer {

            public static final $serializer INSTANCE;

            private static final PluginGeneratedSerialDescriptor descriptor;

            static {
                $serializer $serializer = new $serializer();
                INSTANCE = $serializer;
                // The descriptor is named by the fully qualified class name and has 2 elements.
                // The true flag marks each key optional, so a missing key is not an error.
                PluginGeneratedSerialDescriptor pluginGeneratedSerialDescriptor = new PluginGeneratedSerialDescriptor("dev.ai.generator.art.data.model.ApsNotiResponse.Alert", $serializer, 2);
                pluginGeneratedSerialDescriptor.addElement("body", true);
                pluginGeneratedSerialDescriptor.addElement("title", true);
                descriptor = pluginGeneratedSerialDescriptor;
            }

            private $serializer() {
            }

            @Override
            public KSerializer[] childSerializers() {
                StringSerializer stringSerializer = StringSerializer.INSTANCE;
                // Both elements use the nullable string serializer, so JSON null is accepted for
                // body and title.
                return new KSerializer[]{BuiltinSerializersKt.getNullable(stringSerializer), BuiltinSerializersKt.getNullable(stringSerializer)};
            }

            @Override // kotlinx.serialization.DeserializationStrategy
            public Alert deserialize(Decoder decoder) {
                Intrinsics.checkNotNullParameter(decoder, "decoder");
                SerialDescriptor descriptor2 = getDescriptor();
                CompositeDecoder structureDecoder = decoder.beginStructure(descriptor2);
                String str = null;
                String str2 = null;
                int i = 0;
                boolean reading = true;
                while (reading) {
                    // Keys can arrive in any order, and -1 signals the end of the object.
                    int index = structureDecoder.decodeElementIndex(descriptor2);
                    if (index == -1) {
                        reading = false;
                    } else if (index == 0) {
                        // The current value is passed back as the previous one, and if the key
                        // repeats, the later value replaces it. Bit 1 records that body was seen.
                        str = (String) structureDecoder.decodeNullableSerializableElement(descriptor2, 0, StringSerializer.INSTANCE, str);
                        i |= 1;
                    } else {
                        if (index != 1) {
                            // Any index other than 0 or 1 is rejected rather than skipped.
                            throw new UnknownFieldException(index);
                        }
                        str2 = (String) structureDecoder.decodeNullableSerializableElement(descriptor2, 1, StringSerializer.INSTANCE, str2);
                        i |= 2;
                    }
                }
                // endStructure must follow the loop so the decoder can finish the object.
                structureDecoder.endStructure(descriptor2);
                // For example, {"title":"Hi"} leaves the mask at 2, giving body null and title
                // "Hi".
                return new Alert(i, str, str2);
            }

            @Override // kotlinx.serialization.KSerializer, kotlinx.serialization.SerializationStrategy, kotlinx.serialization.DeserializationStrategy
            public SerialDescriptor getDescriptor() {
                return descriptor;
            }

            @Override // serializers.PluginSerializer
            public KSerializer[] typeParametersSerializers() {
                return PluginHelperInterfacesKt.EMPTY_SERIALIZER_ARRAY;
            }

            public void serialize(Encoder encoder, Alert alert) {
                Intrinsics.checkNotNullParameter(encoder, "encoder");
                Intrinsics.checkNotNullParameter(alert, "value");
                SerialDescriptor descriptor2 = getDescriptor();
                CompositeEncoder structureEncoder = encoder.beginStructure(descriptor2);
                // A null body is left out unless the encoder is configured to write defaults.
                if (structureEncoder.shouldEncodeElementDefault(descriptor2, 0) || alert.body != null) {
                    structureEncoder.encodeNullableSerializableElement(descriptor2, 0, StringSerializer.INSTANCE, alert.body);
                }
                if (structureEncoder.shouldEncodeElementDefault(descriptor2, 1) || alert.title != null) {
                    structureEncoder.encodeNullableSerializableElement(descriptor2, 1, StringSerializer.INSTANCE, alert.title);
                }
                structureEncoder.endStructure(descriptor2);
            }

            /**
             * Untyped bridge for the library; a value that is not an Alert fails the cast with
             * ClassCastException.
             */
            @Override
            public void serialize(Encoder encoder, Object obj) {
                serialize(encoder, (Alert) obj);
            }
        }

        /**
         * Bit 1 of the mask gates body and bit 2 gates title. A field whose bit is clear is null
         * whatever string was passed: for example, mask 1 with ("b", "t") keeps body "b" and drops
         * title.
         */
        public Alert(int i, String str, String str2) {
            if ((i & 1) == 0) {
                this.body = null;
            } else {
                this.body = str;
            }
            if ((i & 2) == 0) {
                this.title = null;
            } else {
                this.title = str2;
            }
        }

        public static final class Companion {
            public final KSerializer serializer() {
                return $serializer.INSTANCE;
            }
        }
    }

    public static final class $serializer implements GeneratedSerializer {

        public static final $serializer INSTANCE;

        private static final PluginGeneratedSerialDescriptor descriptor;

        static {
            $serializer $serializer = new $serializer();
            INSTANCE = $serializer;
            // One optional element, alert, so an empty object decodes to a response without an
            // alert.
            PluginGeneratedSerialDescriptor pluginGeneratedSerialDescriptor = new PluginGeneratedSerialDescriptor("dev.ai.generator.art.data.model.ApsNotiResponse", $serializer, 1);
            pluginGeneratedSerialDescriptor.addElement("alert", true);
            descriptor = pluginGeneratedSerialDescriptor;
        }

        private $serializer() {
        }

        @Override
        public KSerializer[] childSerializers() {
            // Delegates the alert element to the nested Alert serializer, wrapped to accept JSON
            // null.
            return new KSerializer[]{BuiltinSerializersKt.getNullable(Alert.$serializer.INSTANCE)};
        }

        @Override // kotlinx.serialization.DeserializationStrategy
        public ApsNotiResponse deserialize(Decoder decoder) {
            Intrinsics.checkNotNullParameter(decoder, "decoder");
            SerialDescriptor descriptor2 = getDescriptor();
            CompositeDecoder structureDecoder = decoder.beginStructure(descriptor2);
            Alert alert = null;
            boolean reading = true;
            int i = 0;
            while (reading) {
                int index = structureDecoder.decodeElementIndex(descriptor2);
                if (index == -1) {
                    reading = false;
                } else {
                    if (index != 0) {
                        throw new UnknownFieldException(index);
                    }
                    alert = (Alert) structureDecoder.decodeNullableSerializableElement(descriptor2, 0, Alert.$serializer.INSTANCE, alert);
                    // Plain assignment is enough with a single field; the mask becomes 1 once
                    // alert appears.
                    i = 1;
                }
            }
            structureDecoder.endStructure(descriptor2);
            return new ApsNotiResponse(i, alert);
        }

        @Override // kotlinx.serialization.KSerializer, kotlinx.serialization.SerializationStrategy, kotlinx.serialization.DeserializationStrategy
        public SerialDescriptor getDescriptor() {
            return descriptor;
        }

        @Override // serializers.PluginSerializer
        public KSerializer[] typeParametersSerializers() {
            return PluginHelperInterfacesKt.EMPTY_SERIALIZER_ARRAY;
        }

        public void serialize(Encoder encoder, ApsNotiResponse apsNotiResponse) {
            Intrinsics.checkNotNullParameter(encoder, "encoder");
            Intrinsics.checkNotNullParameter(apsNotiResponse, "value");
            SerialDescriptor descriptor2 = getDescriptor();
            CompositeEncoder structureEncoder = encoder.beginStructure(descriptor2);
            // Same rule as in Alert: a null alert is omitted unless defaults are encoded.
            if (structureEncoder.shouldEncodeElementDefault(descriptor2, 0) || apsNotiResponse.alert != null) {
                structureEncoder.encodeNullableSerializableElement(descriptor2, 0, Alert.$serializer.INSTANCE, apsNotiResponse.alert);
            }
            structureEncoder.endStructure(descriptor2);
        }

        @Override
        public void serialize(Encoder encoder, Object obj) {
            serialize(encoder, (ApsNotiResponse) obj);
        }
    }

    /**
     * Mask bit 1 decides whether the decoded alert is kept, so a mask of 0 gives a null alert.
     */
    public ApsNotiResponse(int i, Alert alert) {
        if ((i & 1) == 0) {
            this.alert = null;
        } else {
            this.alert = alert;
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
        if (!(obj instanceof ApsNotiResponse)) {
            return false;
        }
        // Equality is delegated to Alert.equals, which compares body and title.
        return Intrinsics.areEqual(this.alert, ((ApsNotiResponse) obj).alert);
    }

    @Override
    public final int hashCode() {
        Alert alert = this.alert;
        if (alert == null) {
            return 0;
        }
        return alert.hashCode();
    }

    @Override
    public final String toString() {
        // String concatenation calls Alert.toString for the nested value, or prints null.
        return "ApsNotiResponse(alert=" + this.alert + ')';
    }
}
