/*
 * Models a response with two nullable flags, one nested splash record and a list of splash
 * records, and supplies kotlinx.serialization serializers for all three types. Each type's
 * $serializer singleton builds its descriptor once in a static block. Its deserialize loop reads
 * element indices until the decoder signals the end, sets one bit per element seen and passes that
 * mask to the matching constructor. Those constructors keep a field only when its bit is set, so
 * absent keys become null. serialize walks the same indices in order and omits null fields unless
 * the encoder asks for defaults, while the top-level serializer hands the splash element to
 * Splash.$serializer and the splashes element to the shared list serializer.
 */
package dev.ai.generator.art.data.remote.response;

import kotlinx.serialization.builtins.BuiltinSerializersKt;

import kotlinx.serialization.encoding.CompositeDecoder;

import kotlinx.serialization.Serializable;

import kotlinx.serialization.encoding.CompositeEncoder;
import kotlinx.serialization.UnknownFieldException;

import kotlinx.serialization.internal.BooleanSerializer;
import kotlinx.serialization.internal.PluginHelperInterfacesKt;
import kotlinx.serialization.internal.GeneratedSerializer;
import kotlinx.serialization.internal.IntSerializer;
import kotlinx.serialization.internal.ArrayListSerializer;
import kotlinx.serialization.internal.StringSerializer;

import app.listeners.ToStringTail;

import kotlin.jvm.internal.Intrinsics;

import java.util.List;

import kotlinx.serialization.KSerializer;
import kotlinx.serialization.descriptors.SerialDescriptor;
import kotlinx.serialization.encoding.Decoder;
import kotlinx.serialization.encoding.Encoder;
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor;

/**
 * All four fields are nullable and every descriptor element is optional, so an empty input object
 * decodes to an instance whose four fields are all null.
 */
@Serializable
public final class SplashResponse {

    /**
     * Child serializers indexed like the descriptor elements, with only index 3 filled: a list
     * serializer whose entries may be null Splashe records. Indices 0 to 2 stay null because
     * childSerializers and serialize name those serializers directly. Both the top-level
     * deserialize and serialize read entry 3, so the list serializer must stay at that position.
     */
    public static final KSerializer[] $childSerializers = {null, null, null, new ArrayListSerializer(BuiltinSerializersKt.getNullable(Splashe.$serializer.INSTANCE))};

    /**
     * Static accessor whose serializer() returns the top-level $serializer singleton.
     */
    public static final Companion Companion = new Companion();

    /**
     * Null when the key is absent or carried an explicit null; decoding never substitutes false.
     */
    public final Boolean showAds;
    /**
     * Same absent-or-null rule as showAds, at element index 1 and mask bit 2.
     */
    public final Boolean showAssistant;
    /**
     * Single nested record read by Splash.$serializer at element index 2, mask bit 4.
     */
    public final Splash splash;
    /**
     * Raw list read through $childSerializers[3], so its entries are Splashe instances or null;
     * the field itself is null when the key is missing.
     */
    public final List splashes;

    /**
     * Record for the single splash element; it shares the seven nullable fields, indices and mask
     * bits of Splashe but has its own class and serial name.
     */
    @Serializable
    public static final class Splash {
        /**
         * Serializer lookup point for Splash, returning the shared $serializer singleton.
         */
        public static final Companion Companion = new Companion();
        public final String button;
        public final String fragment;
        public final String image;
        public final String message;
        public final Integer translate;
        public final String type;
        public final String unlimited;

        public static final class Companion {
            public final KSerializer serializer() {
                return $serializer.INSTANCE;
            }
        }

        /**
         * Stateless singleton; its descriptor is built once when the class initialises and reused
         * by every call.
         */
        public static final class $serializer implements GeneratedSerializer {
            public static final $serializer INSTANCE = new $serializer();
            /**
             * Fixed element order: button 0, fragment 1, image 2, message 3, translate 4, type 5,
             * unlimited 6. The switch cases, mask bits, childSerializers order and serialize order
             * all rely on these positions.
             */
            private static final PluginGeneratedSerialDescriptor descriptor;

            static {
                // INSTANCE is passed in, and its field initialiser runs before this block, so the
                // descriptor gets a non-null serializer through which it can reach the child
                // serializers. The element count of 7 must match the addElement calls that follow.
                PluginGeneratedSerialDescriptor objPluginGeneratedSerialDescriptor = new PluginGeneratedSerialDescriptor("dev.ai.generator.art.data.remote.response.SplashResponse.Splash", INSTANCE, 7);
                // The second argument true marks each element optional, so a missing key leaves
                // its mask bit clear instead of being treated as required.
                objPluginGeneratedSerialDescriptor.addElement("button", true);
                objPluginGeneratedSerialDescriptor.addElement("fragment", true);
                objPluginGeneratedSerialDescriptor.addElement("image", true);
                objPluginGeneratedSerialDescriptor.addElement("message", true);
                objPluginGeneratedSerialDescriptor.addElement("translate", true);
                objPluginGeneratedSerialDescriptor.addElement("type", true);
                objPluginGeneratedSerialDescriptor.addElement("unlimited", true);
                descriptor = objPluginGeneratedSerialDescriptor;
            }

            /**
             * Private so INSTANCE stays the only instance.
             */
            private $serializer() {
            }

            @Override
            public KSerializer[] childSerializers() {
                StringSerializer stringSerializer = StringSerializer.INSTANCE;
                // One nullable serializer per element in descriptor order: nullable strings
                // everywhere except position 4, where translate uses a nullable int serializer.
                return new KSerializer[]{BuiltinSerializersKt.getNullable(stringSerializer), BuiltinSerializersKt.getNullable(stringSerializer), BuiltinSerializersKt.getNullable(stringSerializer), BuiltinSerializersKt.getNullable(stringSerializer), BuiltinSerializersKt.getNullable(IntSerializer.INSTANCE), BuiltinSerializersKt.getNullable(stringSerializer), BuiltinSerializersKt.getNullable(stringSerializer)};
            }

            @Override
            public KSerializer[] typeParametersSerializers() {
                // Splash has no type parameters, so the shared empty array is returned.
                return PluginHelperInterfacesKt.EMPTY_SERIALIZER_ARRAY;
            }

            @Override
            public SerialDescriptor getDescriptor() {
                return descriptor;
            }

            @Override
            public Splash deserialize(Decoder decoder) {
                // Fails fast on a null decoder before any structure is opened.
                Intrinsics.checkNotNullParameter(decoder, "decoder");
                SerialDescriptor pluginGeneratedSerialDescriptor = getDescriptor();
                // Opens the composite read; the endStructure call after the loop closes it once
                // the decoder reports no more elements.
                CompositeDecoder structDecoderB = decoder.beginStructure(pluginGeneratedSerialDescriptor);
                // Mask of elements seen, where bit 2^n is set when element n is read. Example: an
                // input holding only image and type gives 4 | 32 = 36.
                int i = 0;
                // Locals start as null, so an element that never appears reaches the constructor
                // as null.
                String button = null;
                String fragment = null;
                String image = null;
                String message = null;
                Integer translate = null;
                String type = null;
                String unlimited = null;
                // Loop flag, cleared only by the end signal.
                boolean z = true;
                while (z) {
                    // Indices arrive in input order, not descriptor order, and a key may repeat;
                    // each case overwrites its local with the newly decoded value.
                    int index = structDecoderB.decodeElementIndex(pluginGeneratedSerialDescriptor);
                    switch (index) {
                        // -1 is the decoder's end-of-structure signal.
                        case -1:
                            z = false;
                            continue;
                        case 0:
                            // The current local is passed as the previous value, and the decoded
                            // result, null for an explicit null, replaces it; bit 1 records that
                            // button was seen.
                            button = (String) structDecoderB.decodeNullableSerializableElement(pluginGeneratedSerialDescriptor, 0, StringSerializer.INSTANCE, button);
                            i |= 1;
                            continue;
                        case 1:
                            fragment = (String) structDecoderB.decodeNullableSerializableElement(pluginGeneratedSerialDescriptor, 1, StringSerializer.INSTANCE, fragment);
                            i |= 2;
                            continue;
                        case 2:
                            image = (String) structDecoderB.decodeNullableSerializableElement(pluginGeneratedSerialDescriptor, 2, StringSerializer.INSTANCE, image);
                            i |= 4;
                            continue;
                        case 3:
                            message = (String) structDecoderB.decodeNullableSerializableElement(pluginGeneratedSerialDescriptor, 3, StringSerializer.INSTANCE, message);
                            i |= 8;
                            continue;
                        case 4:
                            // translate uses the int serializer and is held as Integer, so an
                            // explicit null survives.
                            translate = (Integer) structDecoderB.decodeNullableSerializableElement(pluginGeneratedSerialDescriptor, 4, IntSerializer.INSTANCE, translate);
                            i |= 16;
                            continue;
                        case 5:
                            type = (String) structDecoderB.decodeNullableSerializableElement(pluginGeneratedSerialDescriptor, 5, StringSerializer.INSTANCE, type);
                            i |= 32;
                            continue;
                        case 6:
                            unlimited = (String) structDecoderB.decodeNullableSerializableElement(pluginGeneratedSerialDescriptor, 6, StringSerializer.INSTANCE, unlimited);
                            i |= 64;
                            continue;
                        default:
                            // Any index outside 0..6 names an element this descriptor lacks, and
                            // decoding stops with UnknownFieldException.
                            throw new UnknownFieldException(index);
                    }
                }
                structDecoderB.endStructure(pluginGeneratedSerialDescriptor);
                // The mask travels with the values so the constructor can tell a missing key from
                // a decoded one, although both end up as null here.
                return new Splash(i, button, fragment, image, message, translate, type, unlimited);
            }

            /**
             * Writes elements in index order. A null field is skipped unless
             * shouldEncodeElementDefault asks for defaults, and a non-null field is always written
             * because every default is null.
             */
            public void serialize(Encoder encoder, Splash value) {
                Intrinsics.checkNotNullParameter(encoder, "encoder");
                Intrinsics.checkNotNullParameter(value, "value");
                SerialDescriptor pluginGeneratedSerialDescriptor = getDescriptor();
                CompositeEncoder structEncoderB = encoder.beginStructure(pluginGeneratedSerialDescriptor);
                // Example: with button null and an encoder not requesting defaults, the condition
                // is false and no button element is written at all, rather than an explicit null.
                if (structEncoderB.shouldEncodeElementDefault(pluginGeneratedSerialDescriptor, 0) || value.button != null) {
                    structEncoderB.encodeNullableSerializableElement(pluginGeneratedSerialDescriptor, 0, StringSerializer.INSTANCE, value.button);
                }
                if (structEncoderB.shouldEncodeElementDefault(pluginGeneratedSerialDescriptor, 1) || value.fragment != null) {
                    structEncoderB.encodeNullableSerializableElement(pluginGeneratedSerialDescriptor, 1, StringSerializer.INSTANCE, value.fragment);
                }
                if (structEncoderB.shouldEncodeElementDefault(pluginGeneratedSerialDescriptor, 2) || value.image != null) {
                    structEncoderB.encodeNullableSerializableElement(pluginGeneratedSerialDescriptor, 2, StringSerializer.INSTANCE, value.image);
                }
                if (structEncoderB.shouldEncodeElementDefault(pluginGeneratedSerialDescriptor, 3) || value.message != null) {
                    structEncoderB.encodeNullableSerializableElement(pluginGeneratedSerialDescriptor, 3, StringSerializer.INSTANCE, value.message);
                }
                if (structEncoderB.shouldEncodeElementDefault(pluginGeneratedSerialDescriptor, 4) || value.translate != null) {
                    // translate is written with the int serializer; a null reaches this call only
                    // when defaults are requested.
                    structEncoderB.encodeNullableSerializableElement(pluginGeneratedSerialDescriptor, 4, IntSerializer.INSTANCE, value.translate);
                }
                if (structEncoderB.shouldEncodeElementDefault(pluginGeneratedSerialDescriptor, 5) || value.type != null) {
                    structEncoderB.encodeNullableSerializableElement(pluginGeneratedSerialDescriptor, 5, StringSerializer.INSTANCE, value.type);
                }
                if (structEncoderB.shouldEncodeElementDefault(pluginGeneratedSerialDescriptor, 6) || value.unlimited != null) {
                    structEncoderB.encodeNullableSerializableElement(pluginGeneratedSerialDescriptor, 6, StringSerializer.INSTANCE, value.unlimited);
                }
                // Closes the structure opened above, after the last element write.
                structEncoderB.endStructure(pluginGeneratedSerialDescriptor);
            }

            @Override
            public void serialize(Encoder encoder, Object value) {
                // Untyped entry point used through KSerializer: it casts and delegates, so a value
                // of another type raises ClassCastException.
                serialize(encoder, (Splash) value);
            }
        }

        /**
         * Mask-driven constructor used by deserialize: each field takes its argument only when its
         * bit is set, otherwise null. Example: mask 36 keeps str3 as image and str5 as type, and
         * the other five fields become null even if their arguments are non-null.
         */
        public Splash(int i, String str, String str2, String str3, String str4, Integer num, String str5, String str6) {
            // Bit 1, element 0, gates button.
            if ((i & 1) == 0) {
                this.button = null;
            } else {
                this.button = str;
            }
            if ((i & 2) == 0) {
                this.fragment = null;
            } else {
                this.fragment = str2;
            }
            if ((i & 4) == 0) {
                this.image = null;
            } else {
                this.image = str3;
            }
            if ((i & 8) == 0) {
                this.message = null;
            } else {
                this.message = str4;
            }
            // Bit 16, element 4, gates translate.
            if ((i & 16) == 0) {
                this.translate = null;
            } else {
                this.translate = num;
            }
            if ((i & 32) == 0) {
                this.type = null;
            } else {
                this.type = str5;
            }
            // Bit 64, element 6, is the highest bit this constructor reads; higher mask bits are
            // ignored.
            if ((i & 64) == 0) {
                this.unlimited = null;
            } else {
                this.unlimited = str6;
            }
        }

        @Override
        public final boolean equals(Object other) {
            // Same instance short-circuits before any field comparison.
            if (this == other) {
                return true;
            }
            // instanceof also rejects null, and a Splashe with identical values is not equal
            // because it is a different class.
            if (!(other instanceof Splash)) {
                return false;
            }
            Splash splash = (Splash) other;
            // Null-safe comparison of all seven fields, so two null values count as equal.
            return Intrinsics.areEqual(this.button, splash.button) && Intrinsics.areEqual(this.fragment, splash.fragment) && Intrinsics.areEqual(this.image, splash.image) && Intrinsics.areEqual(this.message, splash.message) && Intrinsics.areEqual(this.translate, splash.translate) && Intrinsics.areEqual(this.type, splash.type) && Intrinsics.areEqual(this.unlimited, splash.unlimited);
        }

        @Override
        public final int hashCode() {
            // Standard 31-multiplier hash over the seven fields in declaration order, counting
            // null as 0. Example: all null gives 0; only unlimited set gives exactly
            // unlimited.hashCode(); only button set with hash h gives h * 31^6, wrapping in int
            // arithmetic.
            String str = this.button;
            int iHashCode = (str == null ? 0 : str.hashCode()) * 31;
            String str2 = this.fragment;
            int iHashCode2 = (iHashCode + (str2 == null ? 0 : str2.hashCode())) * 31;
            String str3 = this.image;
            int iHashCode3 = (iHashCode2 + (str3 == null ? 0 : str3.hashCode())) * 31;
            String str4 = this.message;
            int iHashCode4 = (iHashCode3 + (str4 == null ? 0 : str4.hashCode())) * 31;
            Integer num = this.translate;
            int iHashCode5 = (iHashCode4 + (num == null ? 0 : num.hashCode())) * 31;
            String str5 = this.type;
            int iHashCode6 = (iHashCode5 + (str5 == null ? 0 : str5.hashCode())) * 31;
            String str6 = this.unlimited;
            // The last field is added without a trailing multiply.
            return iHashCode6 + (str6 != null ? str6.hashCode() : 0);
        }

        @Override
        public final String toString() {
            // Builds "Splash(button=…, …, unlimited=" in the builder, then hands the builder, the
            // unlimited value and the closing ')' to ToStringTail.appendAndBuild and returns its
            // String result.
            return ToStringTail.appendAndBuild(new StringBuilder("Splash(button=").append(this.button).append(", fragment=").append(this.fragment)
                    .append(", image=").append(this.image).append(", message=").append(this.message).append(", translate=").append(this.translate)
                    .append(", type=").append(this.type).append(", unlimited="), this.unlimited, ')');
        }
    }

    /**
     * Element type of the splashes list; it follows the same field order, mask bits, null handling
     * and encoding rules as Splash, but has a different class and serial name.
     */
    @Serializable
    public static final class Splashe {
        /**
         * Serializer lookup point for Splashe, returning its own $serializer singleton.
         */
        public static final Companion Companion = new Companion();
        public final String button;
        public final String fragment;
        public final String image;
        public final String message;
        public final Integer translate;
        public final String type;
        public final String unlimited;

        public static final class Companion {
            public final KSerializer serializer() {
                return $serializer.INSTANCE;
            }
        }

        public static final class $serializer implements GeneratedSerializer {
            public static final $serializer INSTANCE = new $serializer();
            private static final PluginGeneratedSerialDescriptor descriptor;

            static {
                // Serial name ends in Splashe, which separates this descriptor from the Splash one
                // even though their element lists match.
                PluginGeneratedSerialDescriptor objPluginGeneratedSerialDescriptor = new PluginGeneratedSerialDescriptor("dev.ai.generator.art.data.remote.response.SplashResponse.Splashe", INSTANCE, 7);
                objPluginGeneratedSerialDescriptor.addElement("button", true);
                objPluginGeneratedSerialDescriptor.addElement("fragment", true);
                objPluginGeneratedSerialDescriptor.addElement("image", true);
                objPluginGeneratedSerialDescriptor.addElement("message", true);
                objPluginGeneratedSerialDescriptor.addElement("translate", true);
                objPluginGeneratedSerialDescriptor.addElement("type", true);
                objPluginGeneratedSerialDescriptor.addElement("unlimited", true);
                descriptor = objPluginGeneratedSerialDescriptor;
            }

            private $serializer() {
            }

            @Override
            public KSerializer[] childSerializers() {
                StringSerializer stringSerializer = StringSerializer.INSTANCE;
                // Same child serializer layout as Splash: nullable strings, with a nullable int at
                // position 4.
                return new KSerializer[]{BuiltinSerializersKt.getNullable(stringSerializer), BuiltinSerializersKt.getNullable(stringSerializer), BuiltinSerializersKt.getNullable(stringSerializer), BuiltinSerializersKt.getNullable(stringSerializer), BuiltinSerializersKt.getNullable(IntSerializer.INSTANCE), BuiltinSerializersKt.getNullable(stringSerializer), BuiltinSerializersKt.getNullable(stringSerializer)};
            }

            @Override
            public KSerializer[] typeParametersSerializers() {
                return PluginHelperInterfacesKt.EMPTY_SERIALIZER_ARRAY;
            }

            @Override
            public SerialDescriptor getDescriptor() {
                return descriptor;
            }

            @Override
            public Splashe deserialize(Decoder decoder) {
                Intrinsics.checkNotNullParameter(decoder, "decoder");
                SerialDescriptor pluginGeneratedSerialDescriptor = getDescriptor();
                CompositeDecoder structDecoderB = decoder.beginStructure(pluginGeneratedSerialDescriptor);
                int i = 0;
                String button = null;
                String fragment = null;
                String image = null;
                String message = null;
                Integer translate = null;
                String type = null;
                String unlimited = null;
                boolean z = true;
                while (z) {
                    int index = structDecoderB.decodeElementIndex(pluginGeneratedSerialDescriptor);
                    switch (index) {
                        case -1:
                            z = false;
                            continue;
                        case 0:
                            button = (String) structDecoderB.decodeNullableSerializableElement(pluginGeneratedSerialDescriptor, 0, StringSerializer.INSTANCE, button);
                            i |= 1;
                            continue;
                        case 1:
                            fragment = (String) structDecoderB.decodeNullableSerializableElement(pluginGeneratedSerialDescriptor, 1, StringSerializer.INSTANCE, fragment);
                            i |= 2;
                            continue;
                        case 2:
                            image = (String) structDecoderB.decodeNullableSerializableElement(pluginGeneratedSerialDescriptor, 2, StringSerializer.INSTANCE, image);
                            // Example: image arriving twice keeps only the second decoded value,
                            // and bit 4 is set either way.
                            i |= 4;
                            continue;
                        case 3:
                            message = (String) structDecoderB.decodeNullableSerializableElement(pluginGeneratedSerialDescriptor, 3, StringSerializer.INSTANCE, message);
                            i |= 8;
                            continue;
                        case 4:
                            translate = (Integer) structDecoderB.decodeNullableSerializableElement(pluginGeneratedSerialDescriptor, 4, IntSerializer.INSTANCE, translate);
                            i |= 16;
                            continue;
                        case 5:
                            type = (String) structDecoderB.decodeNullableSerializableElement(pluginGeneratedSerialDescriptor, 5, StringSerializer.INSTANCE, type);
                            i |= 32;
                            continue;
                        case 6:
                            unlimited = (String) structDecoderB.decodeNullableSerializableElement(pluginGeneratedSerialDescriptor, 6, StringSerializer.INSTANCE, unlimited);
                            i |= 64;
                            continue;
                        default:
                            // Any index outside 0..6 ends decoding with UnknownFieldException.
                            throw new UnknownFieldException(index);
                    }
                }
                structDecoderB.endStructure(pluginGeneratedSerialDescriptor);
                return new Splashe(i, button, fragment, image, message, translate, type, unlimited);
            }

            /**
             * Writes the seven elements in index order and omits null fields unless defaults are
             * requested.
             */
            public void serialize(Encoder encoder, Splashe value) {
                Intrinsics.checkNotNullParameter(encoder, "encoder");
                Intrinsics.checkNotNullParameter(value, "value");
                SerialDescriptor pluginGeneratedSerialDescriptor = getDescriptor();
                CompositeEncoder structEncoderB = encoder.beginStructure(pluginGeneratedSerialDescriptor);
                if (structEncoderB.shouldEncodeElementDefault(pluginGeneratedSerialDescriptor, 0) || value.button != null) {
                    structEncoderB.encodeNullableSerializableElement(pluginGeneratedSerialDescriptor, 0, StringSerializer.INSTANCE, value.button);
                }
                if (structEncoderB.shouldEncodeElementDefault(pluginGeneratedSerialDescriptor, 1) || value.fragment != null) {
                    structEncoderB.encodeNullableSerializableElement(pluginGeneratedSerialDescriptor, 1, StringSerializer.INSTANCE, value.fragment);
                }
                if (structEncoderB.shouldEncodeElementDefault(pluginGeneratedSerialDescriptor, 2) || value.image != null) {
                    structEncoderB.encodeNullableSerializableElement(pluginGeneratedSerialDescriptor, 2, StringSerializer.INSTANCE, value.image);
                }
                if (structEncoderB.shouldEncodeElementDefault(pluginGeneratedSerialDescriptor, 3) || value.message != null) {
                    structEncoderB.encodeNullableSerializableElement(pluginGeneratedSerialDescriptor, 3, StringSerializer.INSTANCE, value.message);
                }
                if (structEncoderB.shouldEncodeElementDefault(pluginGeneratedSerialDescriptor, 4) || value.translate != null) {
                    structEncoderB.encodeNullableSerializableElement(pluginGeneratedSerialDescriptor, 4, IntSerializer.INSTANCE, value.translate);
                }
                if (structEncoderB.shouldEncodeElementDefault(pluginGeneratedSerialDescriptor, 5) || value.type != null) {
                    structEncoderB.encodeNullableSerializableElement(pluginGeneratedSerialDescriptor, 5, StringSerializer.INSTANCE, value.type);
                }
                if (structEncoderB.shouldEncodeElementDefault(pluginGeneratedSerialDescriptor, 6) || value.unlimited != null) {
                    structEncoderB.encodeNullableSerializableElement(pluginGeneratedSerialDescriptor, 6, StringSerializer.INSTANCE, value.unlimited);
                }
                structEncoderB.endStructure(pluginGeneratedSerialDescriptor);
            }

            @Override
            public void serialize(Encoder encoder, Object value) {
                // Casts and delegates, so a Splash passed here raises ClassCastException.
                serialize(encoder, (Splashe) value);
            }
        }

        /**
         * Mask-driven constructor with the same bit layout as Splash: bit 2^n gates element n, and
         * a clear bit forces null.
         */
        public Splashe(int i, String str, String str2, String str3, String str4, Integer num, String str5, String str6) {
            if ((i & 1) == 0) {
                this.button = null;
            } else {
                this.button = str;
            }
            if ((i & 2) == 0) {
                this.fragment = null;
            } else {
                this.fragment = str2;
            }
            if ((i & 4) == 0) {
                this.image = null;
            } else {
                this.image = str3;
            }
            if ((i & 8) == 0) {
                this.message = null;
            } else {
                this.message = str4;
            }
            if ((i & 16) == 0) {
                this.translate = null;
            } else {
                this.translate = num;
            }
            if ((i & 32) == 0) {
                this.type = null;
            } else {
                this.type = str5;
            }
            if ((i & 64) == 0) {
                this.unlimited = null;
            } else {
                this.unlimited = str6;
            }
        }

        @Override
        public final boolean equals(Object other) {
            if (this == other) {
                return true;
            }
            if (!(other instanceof Splashe)) {
                return false;
            }
            Splashe splashe = (Splashe) other;
            // Null-safe comparison of all seven fields; only another Splashe can match.
            return Intrinsics.areEqual(this.button, splashe.button) && Intrinsics.areEqual(this.fragment, splashe.fragment) && Intrinsics.areEqual(this.image, splashe.image) && Intrinsics.areEqual(this.message, splashe.message) && Intrinsics.areEqual(this.translate, splashe.translate) && Intrinsics.areEqual(this.type, splashe.type) && Intrinsics.areEqual(this.unlimited, splashe.unlimited);
        }

        @Override
        public final int hashCode() {
            // Same 31-multiplier hash as Splash, so a Splash and a Splashe with equal fields share
            // a hash code while remaining unequal.
            String str = this.button;
            int iHashCode = (str == null ? 0 : str.hashCode()) * 31;
            String str2 = this.fragment;
            int iHashCode2 = (iHashCode + (str2 == null ? 0 : str2.hashCode())) * 31;
            String str3 = this.image;
            int iHashCode3 = (iHashCode2 + (str3 == null ? 0 : str3.hashCode())) * 31;
            String str4 = this.message;
            int iHashCode4 = (iHashCode3 + (str4 == null ? 0 : str4.hashCode())) * 31;
            Integer num = this.translate;
            int iHashCode5 = (iHashCode4 + (num == null ? 0 : num.hashCode())) * 31;
            String str5 = this.type;
            int iHashCode6 = (iHashCode5 + (str5 == null ? 0 : str5.hashCode())) * 31;
            String str6 = this.unlimited;
            return iHashCode6 + (str6 != null ? str6.hashCode() : 0);
        }

        @Override
        public final String toString() {
            // Same text layout as Splash but prefixed with "Splashe(", finished by
            // ToStringTail.appendAndBuild.
            return ToStringTail.appendAndBuild(new StringBuilder("Splashe(button=").append(this.button).append(", fragment=").append(this.fragment)
                    .append(", image=").append(this.image).append(", message=").append(this.message).append(", translate=").append(this.translate)
                    .append(", type=").append(this.type).append(", unlimited="), this.unlimited, ')');
        }
    }

    /**
     * Top-level serializer with four elements and mask bits 1, 2, 4 and 8, using the same read
     * loop and write rules as the nested serializers.
     */
    public static final class $serializer implements GeneratedSerializer {
        public static final $serializer INSTANCE = new $serializer();
        private static final PluginGeneratedSerialDescriptor descriptor;

        static {
            // Element order: showAds 0, showAssistant 1, splash 2, splashes 3; index 3 must line
            // up with the filled slot in $childSerializers.
            PluginGeneratedSerialDescriptor objPluginGeneratedSerialDescriptor = new PluginGeneratedSerialDescriptor("dev.ai.generator.art.data.remote.response.SplashResponse", INSTANCE, 4);
            objPluginGeneratedSerialDescriptor.addElement("showAds", true);
            objPluginGeneratedSerialDescriptor.addElement("showAssistant", true);
            objPluginGeneratedSerialDescriptor.addElement("splash", true);
            objPluginGeneratedSerialDescriptor.addElement("splashes", true);
            descriptor = objPluginGeneratedSerialDescriptor;
        }

        private $serializer() {
        }

        @Override
        public KSerializer[] childSerializers() {
            KSerializer[] kSerializerArr = SplashResponse.$childSerializers;
            BooleanSerializer booleanSerializer = BooleanSerializer.INSTANCE;
            // Nullable boolean twice, the nullable Splash serializer, then the list serializer
            // from $childSerializers wrapped as nullable so the list itself may be null.
            return new KSerializer[]{BuiltinSerializersKt.getNullable(booleanSerializer), BuiltinSerializersKt.getNullable(booleanSerializer), BuiltinSerializersKt.getNullable(Splash.$serializer.INSTANCE), BuiltinSerializersKt.getNullable(kSerializerArr[3])};
        }

        @Override
        public KSerializer[] typeParametersSerializers() {
            return PluginHelperInterfacesKt.EMPTY_SERIALIZER_ARRAY;
        }

        @Override
        public SerialDescriptor getDescriptor() {
            return descriptor;
        }

        @Override
        public SplashResponse deserialize(Decoder decoder) {
            Intrinsics.checkNotNullParameter(decoder, "decoder");
            SerialDescriptor pluginGeneratedSerialDescriptor = getDescriptor();
            CompositeDecoder structDecoderB = decoder.beginStructure(pluginGeneratedSerialDescriptor);
            // Read once so the list case uses the same list serializer that serialize writes with.
            KSerializer[] kSerializerArr = SplashResponse.$childSerializers;
            int i = 0;
            Boolean bool = null;
            Boolean bool2 = null;
            Splash splash = null;
            List list = null;
            boolean z = true;
            while (z) {
                int index = structDecoderB.decodeElementIndex(pluginGeneratedSerialDescriptor);
                // Same -1 end signal as the nested serializers; this if chain mirrors their
                // switch.
                if (index == -1) {
                    z = false;
                } else if (index == 0) {
                    bool = (Boolean) structDecoderB.decodeNullableSerializableElement(pluginGeneratedSerialDescriptor, 0, BooleanSerializer.INSTANCE, bool);
                    i |= 1;
                } else if (index == 1) {
                    bool2 = (Boolean) structDecoderB.decodeNullableSerializableElement(pluginGeneratedSerialDescriptor, 1, BooleanSerializer.INSTANCE, bool2);
                    i |= 2;
                } else if (index == 2) {
                    // The nested object is read by Splash.$serializer, which opens and closes its
                    // own structure inside this one.
                    splash = (Splash) structDecoderB.decodeNullableSerializableElement(pluginGeneratedSerialDescriptor, 2, Splash.$serializer.INSTANCE, splash);
                    i |= 4;
                } else {
                    // Example: an index of 4 fails here with UnknownFieldException, since only
                    // 0..3 exist.
                    if (index != 3) {
                        throw new UnknownFieldException(index);
                    }
                    // The whole list, null entries included, is read by kSerializerArr[3], with
                    // any earlier list passed as the previous value for a repeated key.
                    list = (List) structDecoderB.decodeNullableSerializableElement(pluginGeneratedSerialDescriptor, 3, kSerializerArr[3], list);
                    i |= 8;
                }
            }
            structDecoderB.endStructure(pluginGeneratedSerialDescriptor);
            // Example: an input with only splashes gives mask 8, so showAds, showAssistant and
            // splash are null in the result.
            return new SplashResponse(i, bool, bool2, splash, list);
        }

        /**
         * Writes the four elements in index order, omitting null fields unless defaults are
         * requested.
         */
        public void serialize(Encoder encoder, SplashResponse value) {
            Intrinsics.checkNotNullParameter(encoder, "encoder");
            Intrinsics.checkNotNullParameter(value, "value");
            SerialDescriptor pluginGeneratedSerialDescriptor = getDescriptor();
            CompositeEncoder structEncoderB = encoder.beginStructure(pluginGeneratedSerialDescriptor);
            Companion companion = SplashResponse.Companion;
            if (structEncoderB.shouldEncodeElementDefault(pluginGeneratedSerialDescriptor, 0) || value.showAds != null) {
                structEncoderB.encodeNullableSerializableElement(pluginGeneratedSerialDescriptor, 0, BooleanSerializer.INSTANCE, value.showAds);
            }
            if (structEncoderB.shouldEncodeElementDefault(pluginGeneratedSerialDescriptor, 1) || value.showAssistant != null) {
                structEncoderB.encodeNullableSerializableElement(pluginGeneratedSerialDescriptor, 1, BooleanSerializer.INSTANCE, value.showAssistant);
            }
            if (structEncoderB.shouldEncodeElementDefault(pluginGeneratedSerialDescriptor, 2) || value.splash != null) {
                // A non-null splash is written through Splash.$serializer as a nested structure.
                structEncoderB.encodeNullableSerializableElement(pluginGeneratedSerialDescriptor, 2, Splash.$serializer.INSTANCE, value.splash);
            }
            if (structEncoderB.shouldEncodeElementDefault(pluginGeneratedSerialDescriptor, 3) || value.splashes != null) {
                // Uses the list serializer without the extra nullable wrapper; a null list reaches
                // here only when defaults are requested, and encodeNullableSerializableElement
                // then writes the null itself.
                structEncoderB.encodeNullableSerializableElement(pluginGeneratedSerialDescriptor, 3, SplashResponse.$childSerializers[3], value.splashes);
            }
            structEncoderB.endStructure(pluginGeneratedSerialDescriptor);
        }

        @Override
        public void serialize(Encoder encoder, Object value) {
            // Casts and delegates to the typed overload; a value of another type raises
            // ClassCastException.
            serialize(encoder, (SplashResponse) value);
        }
    }

    public static final class Companion {
        /**
         * Static serializer accessor for the top-level type.
         */
        public final KSerializer serializer() {
            return $serializer.INSTANCE;
        }
    }

    /**
     * Mask-driven constructor: bit 1 gates showAds, 2 showAssistant, 4 splash and 8 splashes; a
     * clear bit forces null, whatever argument was passed.
     */
    public SplashResponse(int i, Boolean bool, Boolean bool2, Splash splash, List list) {
        if ((i & 1) == 0) {
            this.showAds = null;
        } else {
            this.showAds = bool;
        }
        if ((i & 2) == 0) {
            this.showAssistant = null;
        } else {
            this.showAssistant = bool2;
        }
        if ((i & 4) == 0) {
            this.splash = null;
        } else {
            this.splash = splash;
        }
        if ((i & 8) == 0) {
            this.splashes = null;
        } else {
            this.splashes = list;
        }
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof SplashResponse)) {
            return false;
        }
        SplashResponse splashResponse = (SplashResponse) other;
        // Null-safe comparison of the four fields; splash uses Splash.equals and splashes uses the
        // list's own equals.
        return Intrinsics.areEqual(this.showAds, splashResponse.showAds) && Intrinsics.areEqual(this.showAssistant, splashResponse.showAssistant) && Intrinsics.areEqual(this.splash, splashResponse.splash) && Intrinsics.areEqual(this.splashes, splashResponse.splashes);
    }

    @Override
    public final int hashCode() {
        // Same 31-multiplier scheme over four fields, counting null as 0. Example: only showAds =
        // true gives Boolean.TRUE.hashCode() * 31^3 = 1231 * 29791 = 36672721.
        Boolean bool = this.showAds;
        int iHashCode = (bool == null ? 0 : bool.hashCode()) * 31;
        Boolean bool2 = this.showAssistant;
        int iHashCode2 = (iHashCode + (bool2 == null ? 0 : bool2.hashCode())) * 31;
        Splash splash = this.splash;
        int iHashCode3 = (iHashCode2 + (splash == null ? 0 : splash.hashCode())) * 31;
        List list = this.splashes;
        return iHashCode3 + (list != null ? list.hashCode() : 0);
    }

    @Override
    public final String toString() {
        // Plain concatenation: null fields print as "null", and splash and splashes use their own
        // toString.
        return "SplashResponse(showAds=" + this.showAds + ", showAssistant=" + this.showAssistant + ", splash=" + this.splash + ", splashes=" + this.splashes + ")";
    }
}
