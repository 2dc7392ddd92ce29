/*
 * Decodes and encodes a notifications payload with kotlinx.serialization: an outer response holds
 * a nullable list of Notification records, and each record may carry a nested TriggerData. Each
 * type has a nested $serializer singleton whose static block builds a descriptor of optional
 * elements. Its deserialize loop collects the values plus a bit mask of which keys were present.
 * The result is built by a mask-taking constructor that stores null for every absent field.
 * Serialization walks the same element indices and skips null fields unless the format asks for
 * defaults, and the Companion serializer() methods return these singletons as entry points.
 */
package dev.ai.generator.art.data.remote.response;

import kotlinx.serialization.encoding.CompositeDecoder;

import kotlinx.serialization.internal.ArrayListSerializer;
import kotlinx.serialization.internal.GeneratedSerializer;
import kotlinx.serialization.internal.IntSerializer;
import kotlinx.serialization.internal.PluginHelperInterfacesKt;
import kotlinx.serialization.internal.StringSerializer;

import kotlinx.serialization.encoding.CompositeEncoder;
import kotlinx.serialization.UnknownFieldException;

import kotlinx.serialization.builtins.BuiltinSerializersKt;

import app.listeners.ToStringTail;

import kotlin.jvm.internal.Intrinsics;

import java.util.List;

import kotlinx.serialization.KSerializer;
import kotlinx.serialization.descriptors.SerialDescriptor;
import kotlinx.serialization.encoding.Decoder;
import kotlinx.serialization.encoding.Encoder;
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor;

import kotlinx.serialization.Serializable;

/**
 * Top-level response whose single element, notifications, is optional, so a payload without that
 * key decodes to an instance with a null list rather than failing.
 */
@Serializable
public final class SotaNotificationResponse {
    /**
     * Gives callers the serializer singleton, for example to pass to a format's decode call.
     */
    public static final Companion Companion = new Companion();
    /**
     * One-slot table holding the list serializer for element 0, with elements wrapped in
     * getNullable so a null entry inside the array is kept as a null list element.
     * childSerializers, serialize and deserialize all read index 0 of this array, so changing it
     * changes every path at once. Initialising it reads Notification.$serializer.INSTANCE, which
     * runs that class's static block first.
     */
    public static final KSerializer[] serializers = new KSerializer[]{new ArrayListSerializer(BuiltinSerializersKt.getNullable(Notification.$serializer.INSTANCE))};
    /**
     * Null when the key was absent, and also when the payload carried an explicit null, because
     * element 0 is always read and written as nullable.
     */
    public final List<Notification> notifications;

    @Serializable
    public static final class Notification {
        public static final Companion Companion = new Companion();
        /**
         * Each field is null when its key was missing or null in the input; no field has a
         * non-null default.
         */
        public final Integer appId;
        public final String appName;
        public final String createdAt;
        public final Integer id;
        public final String language;
        public final String message;
        public final String notificationTitle;
        public final Integer scheduledDay;
        public final String scheduledTime;
        public final String status;
        public final TriggerData triggerData;
        public final String type;
        public final String updatedAt;

        /**
         * Stateless singleton, created once in its static block, that converts between the wire
         * structure and Notification.
         */
        public static final class $serializer implements GeneratedSerializer {
            public static final $serializer INSTANCE;
            private static final PluginGeneratedSerialDescriptor descriptor;

            @Override
            public KSerializer<?>[] childSerializers() {
                // Per-element serializers in descriptor index order: position n must be the
                // serializer for element n (Integer for 0, 3 and 7, TriggerData for 10, String
                // elsewhere). Each is wrapped as nullable so an explicit null value is accepted.
                return new KSerializer[]{BuiltinSerializersKt.getNullable(IntSerializer.INSTANCE), BuiltinSerializersKt.getNullable(StringSerializer.INSTANCE), BuiltinSerializersKt.getNullable(StringSerializer.INSTANCE), BuiltinSerializersKt.getNullable(IntSerializer.INSTANCE), BuiltinSerializersKt.getNullable(StringSerializer.INSTANCE), BuiltinSerializersKt.getNullable(StringSerializer.INSTANCE), BuiltinSerializersKt.getNullable(StringSerializer.INSTANCE), BuiltinSerializersKt.getNullable(IntSerializer.INSTANCE), BuiltinSerializersKt.getNullable(StringSerializer.INSTANCE), BuiltinSerializersKt.getNullable(StringSerializer.INSTANCE), BuiltinSerializersKt.getNullable(TriggerData.$serializer.INSTANCE), BuiltinSerializersKt.getNullable(StringSerializer.INSTANCE), BuiltinSerializersKt.getNullable(StringSerializer.INSTANCE)};
            }

            @Override
            public SerialDescriptor getDescriptor() {
                return descriptor;
            }

            @Override
            public KSerializer[] typeParametersSerializers() {
                // Notification has no type parameters, so there are no type-argument serializers
                // to report.
                return PluginHelperInterfacesKt.EMPTY_SERIALIZER_ARRAY;
            }

            private $serializer() {
            }

            static {
                // INSTANCE is assigned before the descriptor is built because the descriptor
                // constructor receives this serializer instance.
                $serializer instance = new $serializer();
                INSTANCE = instance;
                // The count 13 must equal the number of addElement calls that follow.
                PluginGeneratedSerialDescriptor pluginGeneratedSerialDescriptor = new PluginGeneratedSerialDescriptor("dev.ai.generator.art.data.remote.response.SotaNotificationResponse.Notification", instance, 13);
                // Each addElement call names the wire key for the next index, starting at 0, and
                // the true flag marks the element optional, which lets decoding succeed when the
                // key is absent. Keys are snake_case while fields are camelCase, so these strings,
                // not the field names, govern matching.
                pluginGeneratedSerialDescriptor.addElement("app_id", true);
                pluginGeneratedSerialDescriptor.addElement("app_name", true);
                pluginGeneratedSerialDescriptor.addElement("created_at", true);
                pluginGeneratedSerialDescriptor.addElement("id", true);
                pluginGeneratedSerialDescriptor.addElement("language", true);
                pluginGeneratedSerialDescriptor.addElement("message", true);
                pluginGeneratedSerialDescriptor.addElement("notification_title", true);
                pluginGeneratedSerialDescriptor.addElement("scheduled_day", true);
                pluginGeneratedSerialDescriptor.addElement("scheduled_time", true);
                pluginGeneratedSerialDescriptor.addElement("status", true);
                pluginGeneratedSerialDescriptor.addElement("trigger_data", true);
                pluginGeneratedSerialDescriptor.addElement("type", true);
                pluginGeneratedSerialDescriptor.addElement("updated_at", true);
                descriptor = pluginGeneratedSerialDescriptor;
            }

            /**
             * Writes fields in index order. Each guard emits an element when it is non-null, or
             * when shouldEncodeElementDefault says defaults must be written. With a format that
             * omits defaults, a Notification with only id = 7 set produces just the id key.
             * Decoding that output rebuilds an equal object because the missing keys come back as
             * null.
             */
            public void serialize(Encoder encoder, Notification value) {
                // A null encoder or value throws here, before any structure is begun.
                Intrinsics.checkNotNullParameter(encoder, "encoder");
                Intrinsics.checkNotNullParameter(value, "value");
                SerialDescriptor desc = getDescriptor();
                // Every element is written through this composite encoder, between beginStructure
                // and the matching endStructure at the end.
                CompositeEncoder output = encoder.beginStructure(desc);
                if (output.shouldEncodeElementDefault(desc, 0) || value.appId != null) {
                    output.encodeNullableSerializableElement(desc, 0, IntSerializer.INSTANCE, value.appId);
                }
                if (output.shouldEncodeElementDefault(desc, 1) || value.appName != null) {
                    output.encodeNullableSerializableElement(desc, 1, StringSerializer.INSTANCE, value.appName);
                }
                if (output.shouldEncodeElementDefault(desc, 2) || value.createdAt != null) {
                    output.encodeNullableSerializableElement(desc, 2, StringSerializer.INSTANCE, value.createdAt);
                }
                if (output.shouldEncodeElementDefault(desc, 3) || value.id != null) {
                    output.encodeNullableSerializableElement(desc, 3, IntSerializer.INSTANCE, value.id);
                }
                if (output.shouldEncodeElementDefault(desc, 4) || value.language != null) {
                    output.encodeNullableSerializableElement(desc, 4, StringSerializer.INSTANCE, value.language);
                }
                if (output.shouldEncodeElementDefault(desc, 5) || value.message != null) {
                    output.encodeNullableSerializableElement(desc, 5, StringSerializer.INSTANCE, value.message);
                }
                if (output.shouldEncodeElementDefault(desc, 6) || value.notificationTitle != null) {
                    output.encodeNullableSerializableElement(desc, 6, StringSerializer.INSTANCE, value.notificationTitle);
                }
                if (output.shouldEncodeElementDefault(desc, 7) || value.scheduledDay != null) {
                    output.encodeNullableSerializableElement(desc, 7, IntSerializer.INSTANCE, value.scheduledDay);
                }
                if (output.shouldEncodeElementDefault(desc, 8) || value.scheduledTime != null) {
                    output.encodeNullableSerializableElement(desc, 8, StringSerializer.INSTANCE, value.scheduledTime);
                }
                if (output.shouldEncodeElementDefault(desc, 9) || value.status != null) {
                    output.encodeNullableSerializableElement(desc, 9, StringSerializer.INSTANCE, value.status);
                }
                // TriggerData is written as a nested structure by its own serializer singleton.
                if (output.shouldEncodeElementDefault(desc, 10) || value.triggerData != null) {
                    output.encodeNullableSerializableElement(desc, 10, TriggerData.$serializer.INSTANCE, value.triggerData);
                }
                if (output.shouldEncodeElementDefault(desc, 11) || value.type != null) {
                    output.encodeNullableSerializableElement(desc, 11, StringSerializer.INSTANCE, value.type);
                }
                if (output.shouldEncodeElementDefault(desc, 12) || value.updatedAt != null) {
                    output.encodeNullableSerializableElement(desc, 12, StringSerializer.INSTANCE, value.updatedAt);
                }
                // Closes the structure opened above so the format can finish the object.
                output.endStructure(desc);
            }

            @Override
            public void serialize(Encoder encoder, Object value) {
                serialize(encoder, (Notification) value);
            }

            @Override
            public Notification deserialize(Decoder decoder) {
                Intrinsics.checkNotNullParameter(decoder, "decoder");
                SerialDescriptor descriptor2 = getDescriptor();
                CompositeDecoder structDecoder = decoder.beginStructure(descriptor2);
                // Locals start null, so an element that never appears stays null independently of
                // the mask check.
                Object scheduledTime = null;
                Object id = null;
                Object appId = null;
                Object updatedAt = null;
                Object language = null;
                Object scheduledDay = null;
                Object appName = null;
                Object message = null;
                Object createdAt = null;
                Object notificationTitle = null;
                Object type = null;
                Object triggerData = null;
                Object status = null;
                boolean reading = true;
                // Bit n records that element n was read; elements 0 to 12 use bits 1 through 4096,
                // so all of them fit in an int.
                int seenMask = 0;
                while (reading) {
                    // The returned value is an element index, not a count; -1 signals that the
                    // structure has no more elements.
                    int elementsCount = structDecoder.decodeElementIndex(descriptor2);
                    switch (elementsCount) {
                        // -1 is the only normal way out of the loop.
                        case -1:
                            reading = false;
                            break;
                        case 0:
                            seenMask |= 1;
                            // Each read passes the current local back in. A key seen twice is
                            // decoded again with its bit set again, so the variable holds whatever
                            // the latest call returned.
                            appId = structDecoder.decodeNullableSerializableElement(descriptor2, 0, IntSerializer.INSTANCE, appId);
                            break;
                        case 1:
                            seenMask |= 2;
                            appName = structDecoder.decodeNullableSerializableElement(descriptor2, 1, StringSerializer.INSTANCE, appName);
                            break;
                        case 2:
                            seenMask |= 4;
                            createdAt = structDecoder.decodeNullableSerializableElement(descriptor2, 2, StringSerializer.INSTANCE, createdAt);
                            break;
                        case 3:
                            seenMask |= 8;
                            id = structDecoder.decodeNullableSerializableElement(descriptor2, 3, IntSerializer.INSTANCE, id);
                            break;
                        case 4:
                            seenMask |= 16;
                            language = structDecoder.decodeNullableSerializableElement(descriptor2, 4, StringSerializer.INSTANCE, language);
                            break;
                        case 5:
                            seenMask |= 32;
                            message = structDecoder.decodeNullableSerializableElement(descriptor2, 5, StringSerializer.INSTANCE, message);
                            break;
                        case 6:
                            seenMask |= 64;
                            notificationTitle = structDecoder.decodeNullableSerializableElement(descriptor2, 6, StringSerializer.INSTANCE, notificationTitle);
                            break;
                        case 7:
                            seenMask |= 128;
                            scheduledDay = structDecoder.decodeNullableSerializableElement(descriptor2, 7, IntSerializer.INSTANCE, scheduledDay);
                            break;
                        case 8:
                            seenMask |= 256;
                            scheduledTime = structDecoder.decodeNullableSerializableElement(descriptor2, 8, StringSerializer.INSTANCE, scheduledTime);
                            break;
                        case 9:
                            seenMask |= 512;
                            status = structDecoder.decodeNullableSerializableElement(descriptor2, 9, StringSerializer.INSTANCE, status);
                            break;
                        case 10:
                            seenMask |= 1024;
                            triggerData = structDecoder.decodeNullableSerializableElement(descriptor2, 10, TriggerData.$serializer.INSTANCE, triggerData);
                            break;
                        case 11:
                            seenMask |= 2048;
                            type = structDecoder.decodeNullableSerializableElement(descriptor2, 11, StringSerializer.INSTANCE, type);
                            break;
                        case 12:
                            seenMask |= 4096;
                            updatedAt = structDecoder.decodeNullableSerializableElement(descriptor2, 12, StringSerializer.INSTANCE, updatedAt);
                            break;
                        default:
                            // Any value other than -1 and 0 to 12 aborts decoding.
                            throw new UnknownFieldException(elementsCount);
                    }
                }
                // endStructure must follow the loop so the decoder can finish the object; the
                // result is built only after it returns.
                structDecoder.endStructure(descriptor2);
                // The casts match the serializer used for each index, so they hold only while the
                // switch, childSerializers and descriptor stay aligned.
                return new Notification(seenMask, (Integer) appId, (String) appName, (String) createdAt, (Integer) id, (String) language, (String) message, (String) notificationTitle, (Integer) scheduledDay, (String) scheduledTime, (String) status, (TriggerData) triggerData, (String) type, (String) updatedAt);
            }
        }

        /**
         * Static entry point to the Notification serializer singleton.
         */
        public static final class Companion {
            public final KSerializer<Notification> serializer() {
                return $serializer.INSTANCE;
            }
        }

        @Serializable
        public static final class TriggerData {
            public static final Companion Companion = new Companion();
            public final String event;
            public final String userAction;

            /**
             * Serializer singleton for TriggerData, following the same mask-based pattern as
             * Notification's but with two elements.
             */
            public static final class $serializer implements GeneratedSerializer {
                public static final $serializer INSTANCE;
                private static final PluginGeneratedSerialDescriptor descriptor;

                @Override
                public KSerializer<?>[] childSerializers() {
                    // Order must match the descriptor: event first, then user_action.
                    return new KSerializer[]{BuiltinSerializersKt.getNullable(StringSerializer.INSTANCE), BuiltinSerializersKt.getNullable(StringSerializer.INSTANCE)};
                }

                @Override
                public SerialDescriptor getDescriptor() {
                    return descriptor;
                }

                @Override
                public KSerializer[] typeParametersSerializers() {
                    return PluginHelperInterfacesKt.EMPTY_SERIALIZER_ARRAY;
                }

                private $serializer() {
                }

                static {
                    $serializer instance = new $serializer();
                    INSTANCE = instance;
                    // The count 2 must equal the addElement calls below.
                    PluginGeneratedSerialDescriptor pluginGeneratedSerialDescriptor = new PluginGeneratedSerialDescriptor("dev.ai.generator.art.data.remote.response.SotaNotificationResponse.Notification.TriggerData", instance, 2);
                    pluginGeneratedSerialDescriptor.addElement("event", true);
                    pluginGeneratedSerialDescriptor.addElement("user_action", true);
                    descriptor = pluginGeneratedSerialDescriptor;
                }

                /**
                 * Writes only non-null fields unless the encoder requests defaults, so a
                 * TriggerData with both fields null encodes as an empty structure under an
                 * omitting format.
                 */
                public void serialize(Encoder encoder, TriggerData value) {
                    Intrinsics.checkNotNullParameter(encoder, "encoder");
                    Intrinsics.checkNotNullParameter(value, "value");
                    SerialDescriptor desc = getDescriptor();
                    CompositeEncoder output = encoder.beginStructure(desc);
                    if (output.shouldEncodeElementDefault(desc, 0) || value.event != null) {
                        output.encodeNullableSerializableElement(desc, 0, StringSerializer.INSTANCE, value.event);
                    }
                    if (output.shouldEncodeElementDefault(desc, 1) || value.userAction != null) {
                        output.encodeNullableSerializableElement(desc, 1, StringSerializer.INSTANCE, value.userAction);
                    }
                    output.endStructure(desc);
                }

                @Override
                public void serialize(Encoder encoder, Object value) {
                    serialize(encoder, (TriggerData) value);
                }

                @Override
                public TriggerData deserialize(Decoder decoder) {
                    Intrinsics.checkNotNullParameter(decoder, "decoder");
                    SerialDescriptor descriptor = getDescriptor();
                    CompositeDecoder structDecoder = decoder.beginStructure(descriptor);
                    Object userAction = null;
                    Object event = null;
                    int seenMask = 0;
                    boolean reading = true;
                    while (reading) {
                        int elementsCount = structDecoder.decodeElementIndex(descriptor);
                        if (elementsCount == -1) {
                            reading = false;
                        } else if (elementsCount == 0) {
                            event = structDecoder.decodeNullableSerializableElement(descriptor, 0, StringSerializer.INSTANCE, event);
                            seenMask |= 1;
                        } else if (elementsCount == 1) {
                            seenMask |= 2;
                            userAction = structDecoder.decodeNullableSerializableElement(descriptor, 1, StringSerializer.INSTANCE, userAction);
                        } else {
                            throw new UnknownFieldException(elementsCount);
                        }
                    }
                    structDecoder.endStructure(descriptor);
                    // Passes the mask so the constructor keeps only the elements that were
                    // actually read.
                    return new TriggerData(seenMask, (String) event, (String) userAction);
                }
            }

            public static final class Companion {
                public final KSerializer<TriggerData> serializer() {
                    return $serializer.INSTANCE;
                }
            }

            /**
             * Mask-taking constructor used by deserialize: bit 1 selects event and bit 2 selects
             * userAction, and a cleared bit forces the field to null whatever argument was passed.
             * For example, mask 2 with arguments "x" and "y" gives event null and userAction "y".
             */
            public TriggerData(int i, String event, String userAction) {
                if ((i & 1) == 0) {
                    this.event = null;
                } else {
                    this.event = event;
                }
                if ((i & 2) == 0) {
                    this.userAction = null;
                } else {
                    this.userAction = userAction;
                }
            }

            @Override
            public final boolean equals(Object obj) {
                if (this == obj) {
                    return true;
                }
                if (!(obj instanceof TriggerData)) {
                    return false;
                }
                TriggerData triggerData = (TriggerData) obj;
                return Intrinsics.areEqual(this.event, triggerData.event) && Intrinsics.areEqual(this.userAction, triggerData.userAction);
            }

            @Override
            public final int hashCode() {
                int hash = (this.event == null ? 0 : this.event.hashCode()) * 31;
                String str = this.userAction;
                return hash + (str != null ? str.hashCode() : 0);
            }

            @Override
            public final String toString() {
                // Renders as TriggerData(event=..., userAction=...); the builder, the last value
                // and the closing ')' are handed to ToStringTail.appendAndBuild to produce the
                // string.
                return ToStringTail.appendAndBuild(new StringBuilder("TriggerData(event=").append(this.event).append(", userAction="), this.userAction, ')');
            }
        }

        /**
         * Mask-taking constructor called by deserialize, where bit 1 << n guards element n, so
         * bits 1 through 4096 cover appId through updatedAt. A cleared bit stores null even if a
         * non-null argument is supplied. Callers building objects directly must therefore set the
         * bit for every field they want kept, for example mask 8 | 32 = 40 to keep only id and
         * message.
         */
        public Notification(int i, Integer appId, String appName, String createdAt, Integer id, String language, String message, String notificationTitle, Integer scheduledDay, String scheduledTime, String status, TriggerData triggerData, String type, String updatedAt) {
            if ((i & 1) == 0) {
                this.appId = null;
            } else {
                this.appId = appId;
            }
            if ((i & 2) == 0) {
                this.appName = null;
            } else {
                this.appName = appName;
            }
            if ((i & 4) == 0) {
                this.createdAt = null;
            } else {
                this.createdAt = createdAt;
            }
            if ((i & 8) == 0) {
                this.id = null;
            } else {
                this.id = id;
            }
            if ((i & 16) == 0) {
                this.language = null;
            } else {
                this.language = language;
            }
            if ((i & 32) == 0) {
                this.message = null;
            } else {
                this.message = message;
            }
            if ((i & 64) == 0) {
                this.notificationTitle = null;
            } else {
                this.notificationTitle = notificationTitle;
            }
            if ((i & 128) == 0) {
                this.scheduledDay = null;
            } else {
                this.scheduledDay = scheduledDay;
            }
            if ((i & 256) == 0) {
                this.scheduledTime = null;
            } else {
                this.scheduledTime = scheduledTime;
            }
            if ((i & 512) == 0) {
                this.status = null;
            } else {
                this.status = status;
            }
            if ((i & 1024) == 0) {
                this.triggerData = null;
            } else {
                this.triggerData = triggerData;
            }
            if ((i & 2048) == 0) {
                this.type = null;
            } else {
                this.type = type;
            }
            if ((i & 4096) == 0) {
                this.updatedAt = null;
            } else {
                this.updatedAt = updatedAt;
            }
        }

        @Override
        public final boolean equals(Object obj) {
            if (this == obj) {
                return true;
            }
            if (!(obj instanceof Notification)) {
                return false;
            }
            Notification notification = (Notification) obj;
            return Intrinsics.areEqual(this.appId, notification.appId) && Intrinsics.areEqual(this.appName, notification.appName) && Intrinsics.areEqual(this.createdAt, notification.createdAt) && Intrinsics.areEqual(this.id, notification.id) && Intrinsics.areEqual(this.language, notification.language) && Intrinsics.areEqual(this.message, notification.message) && Intrinsics.areEqual(this.notificationTitle, notification.notificationTitle) && Intrinsics.areEqual(this.scheduledDay, notification.scheduledDay) && Intrinsics.areEqual(this.scheduledTime, notification.scheduledTime) && Intrinsics.areEqual(this.status, notification.status) && Intrinsics.areEqual(this.triggerData, notification.triggerData) && Intrinsics.areEqual(this.type, notification.type) && Intrinsics.areEqual(this.updatedAt, notification.updatedAt);
        }

        @Override
        public final int hashCode() {
            int hash = (this.appId == null ? 0 : this.appId.hashCode()) * 31;
            String str = this.appName;
            int hash2 = (hash + (str == null ? 0 : str.hashCode())) * 31;
            String str2 = this.createdAt;
            int hash3 = (hash2 + (str2 == null ? 0 : str2.hashCode())) * 31;
            Integer num = this.id;
            int hash4 = (hash3 + (num == null ? 0 : num.hashCode())) * 31;
            String str3 = this.language;
            int hash5 = (hash4 + (str3 == null ? 0 : str3.hashCode())) * 31;
            String str4 = this.message;
            int hash6 = (hash5 + (str4 == null ? 0 : str4.hashCode())) * 31;
            String str5 = this.notificationTitle;
            int hash7 = (hash6 + (str5 == null ? 0 : str5.hashCode())) * 31;
            Integer num2 = this.scheduledDay;
            int hash8 = (hash7 + (num2 == null ? 0 : num2.hashCode())) * 31;
            String str6 = this.scheduledTime;
            int hash9 = (hash8 + (str6 == null ? 0 : str6.hashCode())) * 31;
            String str7 = this.status;
            int hash10 = (hash9 + (str7 == null ? 0 : str7.hashCode())) * 31;
            TriggerData triggerData = this.triggerData;
            int hash11 = (hash10 + (triggerData == null ? 0 : triggerData.hashCode())) * 31;
            String str8 = this.type;
            int hash12 = (hash11 + (str8 == null ? 0 : str8.hashCode())) * 31;
            String str9 = this.updatedAt;
            return hash12 + (str9 != null ? str9.hashCode() : 0);
        }

        @Override
        public final String toString() {
            // Lists every field in declaration order, with null fields printed as null; the final
            // value and the closing ')' go through ToStringTail.appendAndBuild.
            StringBuilder sb = new StringBuilder("Notification(appId=");
            sb.append(this.appId);
            sb.append(", appName=");
            sb.append(this.appName);
            sb.append(", createdAt=");
            sb.append(this.createdAt);
            sb.append(", id=");
            sb.append(this.id);
            sb.append(", language=");
            sb.append(this.language);
            sb.append(", message=");
            sb.append(this.message);
            sb.append(", notificationTitle=");
            sb.append(this.notificationTitle);
            sb.append(", scheduledDay=");
            sb.append(this.scheduledDay);
            sb.append(", scheduledTime=");
            sb.append(this.scheduledTime);
            sb.append(", status=");
            sb.append(this.status);
            sb.append(", triggerData=");
            sb.append(this.triggerData);
            sb.append(", type=");
            sb.append(this.type);
            sb.append(", updatedAt=");
            return ToStringTail.appendAndBuild(sb, this.updatedAt, ')');
        }
    }

    /**
     * Static entry point to the top-level serializer; a whole response is decoded through this.
     */
    public static final class Companion {
        public final KSerializer<SotaNotificationResponse> serializer() {
            return $serializer.INSTANCE;
        }
    }

    /**
     * Serializer for the top-level object, which has the single optional element notifications.
     */
    public static final class $serializer implements GeneratedSerializer {
        public static final $serializer INSTANCE;
        private static final PluginGeneratedSerialDescriptor descriptor;

        @Override
        public KSerializer<?>[] childSerializers() {
            // Reuses the shared list serializer from the outer serializers array, wrapped once
            // more as nullable.
            return new KSerializer[]{BuiltinSerializersKt.getNullable(SotaNotificationResponse.serializers[0])};
        }

        @Override
        public SerialDescriptor getDescriptor() {
            return descriptor;
        }

        @Override
        public KSerializer[] typeParametersSerializers() {
            return PluginHelperInterfacesKt.EMPTY_SERIALIZER_ARRAY;
        }

        private $serializer() {
        }

        static {
            $serializer instance = new $serializer();
            INSTANCE = instance;
            // The count 1 matches the single addElement call.
            PluginGeneratedSerialDescriptor pluginGeneratedSerialDescriptor = new PluginGeneratedSerialDescriptor("dev.ai.generator.art.data.remote.response.SotaNotificationResponse", instance, 1);
            pluginGeneratedSerialDescriptor.addElement("notifications", true);
            descriptor = pluginGeneratedSerialDescriptor;
        }

        /**
         * Writes the list only when it is non-null or defaults are requested; under an omitting
         * format, a response with a null list encodes as an empty object.
         */
        public void serialize(Encoder encoder, SotaNotificationResponse value) {
            Intrinsics.checkNotNullParameter(encoder, "encoder");
            Intrinsics.checkNotNullParameter(value, "value");
            SerialDescriptor desc = getDescriptor();
            CompositeEncoder output = encoder.beginStructure(desc);
            if (output.shouldEncodeElementDefault(desc, 0) || value.notifications != null) {
                output.encodeNullableSerializableElement(desc, 0, SotaNotificationResponse.serializers[0], value.notifications);
            }
            output.endStructure(desc);
        }

        @Override
        public void serialize(Encoder encoder, Object value) {
            serialize(encoder, (SotaNotificationResponse) value);
        }

        @Override
        public SotaNotificationResponse deserialize(Decoder decoder) {
            Intrinsics.checkNotNullParameter(decoder, "decoder");
            SerialDescriptor descriptor2 = getDescriptor();
            CompositeDecoder structDecoder = decoder.beginStructure(descriptor2);
            List list = null;
            boolean reading = true;
            int seenMask = 0;
            while (reading) {
                int elementsCount = structDecoder.decodeElementIndex(descriptor2);
                if (elementsCount == -1) {
                    reading = false;
                } else {
                    if (elementsCount != 0) {
                        throw new UnknownFieldException(elementsCount);
                    }
                    // Each array entry goes through the nullable Notification serializer, so a
                    // null entry is kept as a null element.
                    list = (List) structDecoder.decodeNullableSerializableElement(descriptor2, 0, SotaNotificationResponse.serializers[0], list);
                    seenMask |= 1;
                }
            }
            structDecoder.endStructure(descriptor2);
            return new SotaNotificationResponse(seenMask, list);
        }
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        return (obj instanceof SotaNotificationResponse) && Intrinsics.areEqual(this.notifications, ((SotaNotificationResponse) obj).notifications);
    }

    @Override
    public final int hashCode() {
        List<Notification> list = this.notifications;
        if (list == null) {
            return 0;
        }
        return list.hashCode();
    }

    @Override
    public final String toString() {
        // String concatenation prints a null list as null.
        return "SotaNotificationResponse(notifications=" + this.notifications + ')';
    }

    /**
     * Bit 1 keeps the list; with that bit clear the field is null even when a list is passed.
     */
    public SotaNotificationResponse(int i, List<Notification> list) {
        if ((i & 1) == 0) {
            this.notifications = null;
        } else {
            this.notifications = list;
        }
    }
}
