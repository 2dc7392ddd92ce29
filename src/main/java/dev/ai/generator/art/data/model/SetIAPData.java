/*
 * Models two plan entries, each a nullable Long realValue paired with a nullable String value,
 * keyed on the wire as "6month" and "monthly", and converts them with kotlinx.serialization. The
 * outer $serializer decodes each entry by delegating to the nested Month and Monthly serializers.
 * Those two serializers share the same two-element shape and the same bit-mask check for required
 * keys. Each int-taking constructor throws a missing-field error unless both of its keys were
 * seen, while the two-argument constructors build instances with no check. Equality and hashing
 * compose field by field, so SetIAPData equality rests on the nested types' equals.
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
import kotlinx.serialization.internal.LongSerializer;
import kotlinx.serialization.internal.PluginExceptionsKt;
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor;
import kotlinx.serialization.internal.PluginHelperInterfacesKt;
import kotlinx.serialization.internal.StringSerializer;
import kotlinx.serialization.UnknownFieldException;

@Serializable
public final class SetIAPData {

    /**
     * Read from and written to the "6month" key; the Java field name never appears in serialized
     * output.
     */
    public final Month month;

    /**
     * Read from and written to the "monthly" key; null when the input carries an explicit null for
     * it.
     */
    public final Monthly monthly;

    public static final Companion Companion = new Companion();

    /**
     * Same layout and rules as Month below; the two differ only in serial name and toString
     * prefix, and neither is equal to the other.
     */
    @Serializable
    public static final class Monthly {
        public final String value;

        /**
         * Descriptor element 0, even though it comes second in both constructors' parameter lists.
         */
        public final Long realValue;

        public static final Companion Companion = new Companion();

        public static final class $serializer implements GeneratedSerializer {
            public static final $serializer INSTANCE = new $serializer();
            private static final PluginGeneratedSerialDescriptor descriptor;

            @Override
            public final Monthly deserialize(Decoder decoder) {
                SerialDescriptor serialDescriptor = descriptor;
                CompositeDecoder compositeDecoder = decoder.beginStructure(serialDescriptor);
                String value = null;
                boolean reading = true;
                int seen = 0;
                Long realValue = null;
                // Keys may arrive in either order; each index sets its own bit, so once both keys
                // are read seen is 1 | 2 = 3.
                while (reading) {
                    int index = compositeDecoder.decodeElementIndex(serialDescriptor);
                    if (index == -1) {
                        reading = false;
                    } else if (index == 0) {
                        // Index 0 is realValue, recorded by bit value 1; a repeated key is decoded
                        // again and replaces the earlier value.
                        realValue = compositeDecoder.decodeNullableSerializableElement(serialDescriptor, 0, LongSerializer.INSTANCE, realValue);
                        seen |= 1;
                    } else {
                        if (index != 1) {
                            throw new UnknownFieldException(index);
                        }
                        // Index 1 is value, recorded by bit value 2.
                        value = compositeDecoder.decodeNullableSerializableElement(serialDescriptor, 1, StringSerializer.INSTANCE, value);
                        seen |= 2;
                    }
                }
                compositeDecoder.endStructure(serialDescriptor);
                // Arguments go as (value, realValue), swapped relative to element indexes; keep
                // this call in step if the elements are reordered.
                return new Monthly(seen, value, realValue);
            }

            public final void serialize(Encoder encoder, Monthly value) {
                SerialDescriptor serialDescriptor = descriptor;
                CompositeEncoder compositeEncoder = encoder.beginStructure(serialDescriptor);
                // Written in index order, realValue first; both keys are always emitted, a null as
                // an explicit null.
                compositeEncoder.encodeNullableSerializableElement(serialDescriptor, 0, LongSerializer.INSTANCE, value.realValue);
                compositeEncoder.encodeNullableSerializableElement(serialDescriptor, 1, StringSerializer.INSTANCE, value.value);
                compositeEncoder.endStructure(serialDescriptor);
            }

            @Override
            public final void serialize(Encoder encoder, Object value) {
                serialize(encoder, (Monthly) value);
            }

            @Override
            public final KSerializer[] childSerializers() {
                // Entries line up with element indexes: nullable Long for 0, nullable String for
                // 1.
                return new KSerializer[]{BuiltinSerializersKt.getNullable(LongSerializer.INSTANCE), BuiltinSerializersKt.getNullable(StringSerializer.INSTANCE)};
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
                // Adding realValue before value fixes their indexes at 0 and 1; both are marked
                // required.
                PluginGeneratedSerialDescriptor pluginGeneratedSerialDescriptor = new PluginGeneratedSerialDescriptor("dev.ai.generator.art.data.model.SetIAPData.Monthly", INSTANCE, 2);
                pluginGeneratedSerialDescriptor.addElement("realValue", false);
                pluginGeneratedSerialDescriptor.addElement("value", false);
                descriptor = pluginGeneratedSerialDescriptor;
            }
        }

        public static final class Companion {
            public final KSerializer serializer() {
                return $serializer.INSTANCE;
            }
        }

        public String toString() {
            return "Monthly(realValue=" + this.realValue + ", value=" + this.value + ')';
        }

        public int hashCode() {
            Long realValue = this.realValue;
            // Nulls contribute 0; example: realValue 5 and value null give 5 * 31 + 0 = 155.
            return ((realValue == null ? 0 : realValue.hashCode()) * 31) + (this.value != null ? this.value.hashCode() : 0);
        }

        public boolean equals(Object other) {
            if (this == other) {
                return true;
            }
            // A Month with identical fields is rejected here, since the two types are unrelated.
            if (!(other instanceof Monthly)) {
                return false;
            }
            Monthly monthly = (Monthly) other;
            // Intrinsics.areEqual treats two nulls as equal, so two instances whose fields are all
            // null compare equal.
            return Intrinsics.areEqual(this.realValue, monthly.realValue) && Intrinsics.areEqual(this.value, monthly.value);
        }

        public Monthly(int seen, String value, Long realValue) {
            // Example: input with only realValue gives seen 1, and 1 & 3 is 1, not 3, so a
            // missing-field error names "value".
            if (3 != (seen & 3)) {
                PluginExceptionsKt.throwMissingFieldException(seen, 3, $serializer.INSTANCE.getDescriptor());
                throw null;
            }
            this.realValue = realValue;
            this.value = value;
        }

        /**
         * Direct construction with no presence check; either argument may be null.
         */
        public Monthly(String value, Long realValue) {
            this.realValue = realValue;
            this.value = value;
        }
    }

    /**
     * Follows every rule described for Monthly, with its own serial name and toString prefix.
     */
    @Serializable
    public static final class Month {
        public final String value;

        public final Long realValue;

        public static final Companion Companion = new Companion();

        public static final class $serializer implements GeneratedSerializer {
            public static final $serializer INSTANCE = new $serializer();
            private static final PluginGeneratedSerialDescriptor descriptor;

            @Override
            public final Month deserialize(Decoder decoder) {
                SerialDescriptor serialDescriptor = descriptor;
                CompositeDecoder compositeDecoder = decoder.beginStructure(serialDescriptor);
                String value = null;
                boolean reading = true;
                int seen = 0;
                Long realValue = null;
                while (reading) {
                    int index = compositeDecoder.decodeElementIndex(serialDescriptor);
                    if (index == -1) {
                        reading = false;
                    } else if (index == 0) {
                        realValue = compositeDecoder.decodeNullableSerializableElement(serialDescriptor, 0, LongSerializer.INSTANCE, realValue);
                        seen |= 1;
                    } else {
                        if (index != 1) {
                            throw new UnknownFieldException(index);
                        }
                        value = compositeDecoder.decodeNullableSerializableElement(serialDescriptor, 1, StringSerializer.INSTANCE, value);
                        seen |= 2;
                    }
                }
                compositeDecoder.endStructure(serialDescriptor);
                return new Month(seen, value, realValue);
            }

            public final void serialize(Encoder encoder, Month value) {
                SerialDescriptor serialDescriptor = descriptor;
                CompositeEncoder compositeEncoder = encoder.beginStructure(serialDescriptor);
                compositeEncoder.encodeNullableSerializableElement(serialDescriptor, 0, LongSerializer.INSTANCE, value.realValue);
                compositeEncoder.encodeNullableSerializableElement(serialDescriptor, 1, StringSerializer.INSTANCE, value.value);
                compositeEncoder.endStructure(serialDescriptor);
            }

            @Override
            public final void serialize(Encoder encoder, Object value) {
                serialize(encoder, (Month) value);
            }

            @Override
            public final KSerializer[] childSerializers() {
                return new KSerializer[]{BuiltinSerializersKt.getNullable(LongSerializer.INSTANCE), BuiltinSerializersKt.getNullable(StringSerializer.INSTANCE)};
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
                // The serial name is a literal string, so renaming or moving the class leaves it
                // unchanged in descriptors and error messages.
                PluginGeneratedSerialDescriptor pluginGeneratedSerialDescriptor = new PluginGeneratedSerialDescriptor("dev.ai.generator.art.data.model.SetIAPData.Month", INSTANCE, 2);
                pluginGeneratedSerialDescriptor.addElement("realValue", false);
                pluginGeneratedSerialDescriptor.addElement("value", false);
                descriptor = pluginGeneratedSerialDescriptor;
            }
        }

        public static final class Companion {
            public final KSerializer serializer() {
                return $serializer.INSTANCE;
            }
        }

        public String toString() {
            return "Month(realValue=" + this.realValue + ", value=" + this.value + ')';
        }

        public int hashCode() {
            Long realValue = this.realValue;
            return ((realValue == null ? 0 : realValue.hashCode()) * 31) + (this.value != null ? this.value.hashCode() : 0);
        }

        public boolean equals(Object other) {
            if (this == other) {
                return true;
            }
            if (!(other instanceof Month)) {
                return false;
            }
            Month month = (Month) other;
            return Intrinsics.areEqual(this.realValue, month.realValue) && Intrinsics.areEqual(this.value, month.value);
        }

        public Month(int seen, String value, Long realValue) {
            // Example: input with neither key leaves seen at 0, so both realValue and value are
            // reported missing.
            if (3 != (seen & 3)) {
                PluginExceptionsKt.throwMissingFieldException(seen, 3, $serializer.INSTANCE.getDescriptor());
                throw null;
            }
            this.realValue = realValue;
            this.value = value;
        }

        /**
         * Direct construction with no presence check; either argument may be null.
         */
        public Month(String value, Long realValue) {
            this.realValue = realValue;
            this.value = value;
        }
    }

    public static final class $serializer implements GeneratedSerializer {
        public static final $serializer INSTANCE = new $serializer();
        private static final PluginGeneratedSerialDescriptor descriptor;

        @Override
        public final SetIAPData deserialize(Decoder decoder) {
            SerialDescriptor serialDescriptor = descriptor;
            CompositeDecoder compositeDecoder = decoder.beginStructure(serialDescriptor);
            Monthly monthly = null;
            Month month = null;
            boolean reading = true;
            int seen = 0;
            while (reading) {
                int index = compositeDecoder.decodeElementIndex(serialDescriptor);
                if (index == -1) {
                    reading = false;
                } else if (index == 0) {
                    // Decoding is delegated to Month's serializer; on a repeated key the earlier
                    // month is passed in and the new result replaces it.
                    month = (Month) compositeDecoder.decodeNullableSerializableElement(serialDescriptor, 0, Month.$serializer.INSTANCE, month);
                    seen |= 1;
                } else {
                    if (index != 1) {
                        throw new UnknownFieldException(index);
                    }
                    // Nested Monthly decoding; its own constructor can throw a missing-field error
                    // before this object's presence check runs.
                    monthly = (Monthly) compositeDecoder.decodeNullableSerializableElement(serialDescriptor, 1, Monthly.$serializer.INSTANCE, monthly);
                    seen |= 2;
                }
            }
            compositeDecoder.endStructure(serialDescriptor);
            return new SetIAPData(seen, month, monthly);
        }

        public final void serialize(Encoder encoder, SetIAPData value) {
            SerialDescriptor serialDescriptor = descriptor;
            CompositeEncoder compositeEncoder = encoder.beginStructure(serialDescriptor);
            // Both nested entries are always written, a null one as an explicit null, so the outer
            // presence check passes on read-back.
            compositeEncoder.encodeNullableSerializableElement(serialDescriptor, 0, Month.$serializer.INSTANCE, value.month);
            compositeEncoder.encodeNullableSerializableElement(serialDescriptor, 1, Monthly.$serializer.INSTANCE, value.monthly);
            compositeEncoder.endStructure(serialDescriptor);
        }

        @Override
        public final void serialize(Encoder encoder, Object value) {
            serialize(encoder, (SetIAPData) value);
        }

        @Override
        public final KSerializer[] childSerializers() {
            // Nested serializers wrapped as nullable, in index order: Month for "6month", Monthly
            // for "monthly".
            return new KSerializer[]{BuiltinSerializersKt.getNullable(Month.$serializer.INSTANCE), BuiltinSerializersKt.getNullable(Monthly.$serializer.INSTANCE)};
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
            PluginGeneratedSerialDescriptor pluginGeneratedSerialDescriptor = new PluginGeneratedSerialDescriptor("dev.ai.generator.art.data.model.SetIAPData", INSTANCE, 2);
            // Wire key "6month" feeds the month field at index 0; changing this string changes
            // which input key is accepted.
            pluginGeneratedSerialDescriptor.addElement("6month", false);
            pluginGeneratedSerialDescriptor.addElement("monthly", false);
            descriptor = pluginGeneratedSerialDescriptor;
        }
    }

    public static final class Companion {
        public final KSerializer serializer() {
            return $serializer.INSTANCE;
        }
    }

    public String toString() {
        return "SetIAPData(month=" + this.month + ", monthly=" + this.monthly + ')';
    }

    public int hashCode() {
        Month month = this.month;
        // Combines nested hashes as 31 * h(month) + h(monthly), with null counting as 0, so two
        // null entries hash to 0.
        return ((month == null ? 0 : month.hashCode()) * 31) + (this.monthly != null ? this.monthly.hashCode() : 0);
    }

    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof SetIAPData)) {
            return false;
        }
        SetIAPData setIAPData = (SetIAPData) other;
        // Delegates to the nested equals methods, which compare realValue and value.
        return Intrinsics.areEqual(this.month, setIAPData.month) && Intrinsics.areEqual(this.monthly, setIAPData.monthly);
    }

    public SetIAPData(int seen, Month month, Monthly monthly) {
        // Example: input with only "monthly" sets seen to 2, and 2 & 3 is 2, so a missing-field
        // error reports "6month".
        if (3 != (seen & 3)) {
            PluginExceptionsKt.throwMissingFieldException(seen, 3, $serializer.INSTANCE.getDescriptor());
            // Never reached, since the helper always throws.
            throw null;
        }
        this.month = month;
        this.monthly = monthly;
    }

    /**
     * Direct construction without the presence check; either entry may be null.
     */
    public SetIAPData(Month month, Monthly monthly) {
        this.month = month;
        this.monthly = monthly;
    }
}
