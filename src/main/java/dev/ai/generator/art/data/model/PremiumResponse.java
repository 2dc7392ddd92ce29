/*
 * Holds a nested data model with final fields and the kotlinx.serialization serializers that
 * convert it to and from a structured format such as JSON. PremiumResponse carries nine nullable
 * values. One of them is a UserPreferences with fifteen values, which in turn nests
 * BodyMeasurements (Height, Size) and UserDetails (Age, Gender). Every type has a singleton
 * $serializer whose descriptor fixes element names and indexes. Decoding walks the indexes the
 * decoder reports, fills locals, sets one mask bit per element seen, and hands mask and locals to
 * the type's mask constructor. Encoding walks the same indexes in order and writes a value only
 * when it is non-null or the format asks for defaults.
 */
package dev.ai.generator.art.data.model;

import kotlinx.serialization.builtins.BuiltinSerializersKt;

import kotlinx.serialization.Serializable;

import kotlinx.serialization.encoding.CompositeDecoder;

import kotlinx.serialization.encoding.CompositeEncoder;
import kotlinx.serialization.UnknownFieldException;

import kotlin.jvm.internal.Intrinsics;

import java.util.List;

import kotlinx.serialization.KSerializer;
import kotlinx.serialization.descriptors.SerialDescriptor;
import kotlinx.serialization.encoding.Decoder;
import kotlinx.serialization.encoding.Encoder;
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor;

import kotlinx.serialization.internal.BooleanSerializer;
import kotlinx.serialization.internal.GeneratedSerializer;
import kotlinx.serialization.internal.PluginHelperInterfacesKt;
import kotlinx.serialization.internal.IntSerializer;
import kotlinx.serialization.internal.ArrayListSerializer;
import kotlinx.serialization.internal.StringSerializer;

import app.listeners.ToStringTail;

/**
 * Top-level response value. All nine fields are public, final and nullable. Instances come from
 * the mask constructor, normally through $serializer.deserialize, and equality, hashing and text
 * form cover every field.
 */
@Serializable
public final class PremiumResponse {
    /**
     * Static access point: PremiumResponse.Companion.serializer() returns the shared $serializer,
     * which is the object to hand to a format such as Json when decoding or encoding this type.
     */
    public static final Companion Companion = new Companion();
    public final String fitness;
    public final String food;
    public final String gender;
    /**
     * Filled from the element named "Gender" with a capital G, not from "gender". The two keys
     * land in separate fields, and toString labels this one gender2.
     */
    public final String secondGender;
    public final String iap;
    /**
     * Boxed Integer rather than int, so an absent or null planCalorie or steps stays null instead
     * of reading as zero.
     */
    public final Integer planCalorie;
    public final Integer steps;
    /**
     * Nested object decoded by UserPreferences.$serializer under the key "user-preferences". It is
     * null when that key is absent or holds null.
     */
    public final UserPreferences userPreferences;
    public final String weekGoal;

    /**
     * Serializer for PremiumResponse. It keeps no per-call state, so the single INSTANCE is shared
     * by every decode and encode. The index used by each switch case, each constructor bit and
     * each encode branch must match the addElement order in the static block.
     */
    public static final class $serializer implements GeneratedSerializer {
        /**
         * Eagerly created singleton. The private constructor below keeps it the only instance,
         * which Companion.serializer() and UserPreferences lookups rely on.
         */
        public static final $serializer INSTANCE = new $serializer();
        /**
         * Built once in the static block and returned by getDescriptor. Decoding and encoding both
         * take their element indexes from it.
         */
        private static final PluginGeneratedSerialDescriptor descriptor;

        static {
            // The serial name is the full class path, and 9 sizes the descriptor for the nine
            // addElement calls that follow, giving indexes 0 to 8.
            PluginGeneratedSerialDescriptor generated = new PluginGeneratedSerialDescriptor("dev.ai.generator.art.data.model.PremiumResponse", INSTANCE, 9);
            // The true flag marks the element optional, so input that omits this key decodes
            // without a missing-field error and the field stays null. The order of these calls
            // defines indexes 0 to 8.
            generated.addElement("fitness", true);
            generated.addElement("food", true);
            generated.addElement("gender", true);
            // Element 3 is named "Gender" while element 2 is "gender". They are distinct names and
            // feed different fields; the capitalised one goes into secondGender.
            generated.addElement("Gender", true);
            generated.addElement("iap", true);
            generated.addElement("planCalorie", true);
            generated.addElement("steps", true);
            // Serialized under the hyphenated key "user-preferences", not the field name
            // userPreferences. Renaming either side changes which input key fills the field.
            generated.addElement("user-preferences", true);
            generated.addElement("weekGoal", true);
            descriptor = generated;
        }

        private $serializer() {
        }

        /**
         * Returns one serializer per element, in descriptor order. Each is wrapped with
         * getNullable so an explicit null is accepted for any element.
         */
        @Override // serializers.GeneratedSerializer
        public KSerializer[] childSerializers() {
            // Shared singletons reused across the array. StringSerializer covers elements 0 to 4
            // and 8, IntSerializer covers 5 and 6, and index 7 uses the nested UserPreferences
            // serializer.
            StringSerializer stringSerializer = StringSerializer.INSTANCE;
            IntSerializer intSerializer = IntSerializer.INSTANCE;
            return new KSerializer[]{BuiltinSerializersKt.getNullable(stringSerializer), BuiltinSerializersKt.getNullable(stringSerializer), BuiltinSerializersKt.getNullable(stringSerializer), BuiltinSerializersKt.getNullable(stringSerializer), BuiltinSerializersKt.getNullable(stringSerializer), BuiltinSerializersKt.getNullable(intSerializer), BuiltinSerializersKt.getNullable(intSerializer), BuiltinSerializersKt.getNullable(UserPreferences.$serializer.INSTANCE), BuiltinSerializersKt.getNullable(stringSerializer)};
        }

        /**
         * Reads one PremiumResponse from a structured decoder. Keys may arrive in any order
         * because the decoder reports element indexes rather than positions. Each case stores a
         * value in its local and sets the matching mask bit. After the end marker, the mask and
         * locals go to the constructor.
         */
        @Override // kotlinx.serialization.KSerializer
        public PremiumResponse deserialize(Decoder decoder) {
            Intrinsics.checkNotNullParameter(decoder, "decoder");
            SerialDescriptor descriptor = getDescriptor();
            // Opens the object. The composite decoder it returns is the one every element read and
            // the closing endStructure call must use.
            CompositeDecoder structDecoder = decoder.beginStructure(descriptor);
            // Locals start null, so any element the input never mentions reaches the constructor
            // as null with its mask bit clear.
            String fitness = null;
            String food = null;
            String gender = null;
            String secondGender = null;
            String iap = null;
            Integer planCalorie = null;
            Integer steps = null;
            UserPreferences userPreferences = null;
            String weekGoal = null;
            // Bit i records that element i was read, from 1 for fitness up to 256 for weekGoal.
            // For input holding only food and steps, the loop sets 2 and 64, giving mask 66.
            int mask = 0;
            boolean reading = true;
            while (reading) {
                // Returns the index of the next element found in the input, or -1 when no elements
                // remain.
                int index = structDecoder.decodeElementIndex(descriptor);
                switch (index) {
                    // -1 clears the flag. continue then jumps back to the while test, which now
                    // fails and ends the loop.
                    case -1:
                        reading = false;
                        continue;
                    case 0:
                        // The value read so far is passed as the previous value, so a repeated key
                        // is handed what the earlier occurrence produced. Setting the mask bit
                        // again has no further effect.
                        fitness = (String) structDecoder.decodeNullableSerializableElement(descriptor, 0, StringSerializer.INSTANCE, fitness);
                        mask |= 1;
                        continue;
                    case 1:
                        food = (String) structDecoder.decodeNullableSerializableElement(descriptor, 1, StringSerializer.INSTANCE, food);
                        mask |= 2;
                        continue;
                    case 2:
                        gender = (String) structDecoder.decodeNullableSerializableElement(descriptor, 2, StringSerializer.INSTANCE, gender);
                        mask |= 4;
                        continue;
                    case 3:
                        secondGender = (String) structDecoder.decodeNullableSerializableElement(descriptor, 3, StringSerializer.INSTANCE, secondGender);
                        mask |= 8;
                        continue;
                    case 4:
                        iap = (String) structDecoder.decodeNullableSerializableElement(descriptor, 4, StringSerializer.INSTANCE, iap);
                        mask |= 16;
                        continue;
                    case 5:
                        // An explicit null in the input still sets bit 32, so the constructor
                        // keeps the field, and the field is null.
                        planCalorie = (Integer) structDecoder.decodeNullableSerializableElement(descriptor, 5, IntSerializer.INSTANCE, planCalorie);
                        mask |= 32;
                        continue;
                    case 6:
                        steps = (Integer) structDecoder.decodeNullableSerializableElement(descriptor, 6, IntSerializer.INSTANCE, steps);
                        mask |= 64;
                        continue;
                    case 7:
                        // Hands the whole nested object to UserPreferences.$serializer, which
                        // opens and closes its own structure inside this one.
                        userPreferences = (UserPreferences) structDecoder.decodeNullableSerializableElement(descriptor, 7, UserPreferences.$serializer.INSTANCE, userPreferences);
                        mask |= 128;
                        continue;
                    case 8:
                        weekGoal = (String) structDecoder.decodeNullableSerializableElement(descriptor, 8, StringSerializer.INSTANCE, weekGoal);
                        mask |= 256;
                        continue;
                    // An index outside 0 to 8 means the decoder reported an element this
                    // descriptor does not list. Decoding stops with an UnknownFieldException
                    // carrying that index.
                    default:
                        throw new UnknownFieldException(index);
                }
            }
            // Closes the object opened by beginStructure, before the instance is built.
            structDecoder.endStructure(descriptor);
            // The mask and all nine locals go to the constructor, which keeps a value only when
            // its bit is set. Since unset locals are already null, the result reflects the input
            // either way.
            return new PremiumResponse(mask, fitness, food, gender, secondGender, iap, planCalorie, steps, userPreferences, weekGoal);
        }

        @Override // kotlinx.serialization.KSerializer
        public SerialDescriptor getDescriptor() {
            return descriptor;
        }

        /**
         * Writes one PremiumResponse as a structure of up to nine elements in index order. The
         * Object overload below casts and forwards here.
         */
        public void serialize(Encoder encoder, PremiumResponse premiumResponse) {
            Intrinsics.checkNotNullParameter(encoder, "encoder");
            // Both parameters are checked first, so a null encoder or value fails before any
            // output is started.
            Intrinsics.checkNotNullParameter(premiumResponse, "value");
            SerialDescriptor descriptor = getDescriptor();
            CompositeEncoder compositeEncoder = encoder.beginStructure(descriptor);
            // Each element is written when the format says defaults should be encoded at that
            // index, or when the field is non-null; otherwise its key is left out. With default
            // Json settings, null fields produce no key. With encodeDefaults on, a null field is
            // written as an explicit null.
            if (compositeEncoder.shouldEncodeElementDefault(descriptor, 0) || premiumResponse.fitness != null) {
                compositeEncoder.encodeNullableSerializableElement(descriptor, 0, StringSerializer.INSTANCE, premiumResponse.fitness);
            }
            if (compositeEncoder.shouldEncodeElementDefault(descriptor, 1) || premiumResponse.food != null) {
                compositeEncoder.encodeNullableSerializableElement(descriptor, 1, StringSerializer.INSTANCE, premiumResponse.food);
            }
            if (compositeEncoder.shouldEncodeElementDefault(descriptor, 2) || premiumResponse.gender != null) {
                compositeEncoder.encodeNullableSerializableElement(descriptor, 2, StringSerializer.INSTANCE, premiumResponse.gender);
            }
            if (compositeEncoder.shouldEncodeElementDefault(descriptor, 3) || premiumResponse.secondGender != null) {
                compositeEncoder.encodeNullableSerializableElement(descriptor, 3, StringSerializer.INSTANCE, premiumResponse.secondGender);
            }
            if (compositeEncoder.shouldEncodeElementDefault(descriptor, 4) || premiumResponse.iap != null) {
                compositeEncoder.encodeNullableSerializableElement(descriptor, 4, StringSerializer.INSTANCE, premiumResponse.iap);
            }
            if (compositeEncoder.shouldEncodeElementDefault(descriptor, 5) || premiumResponse.planCalorie != null) {
                compositeEncoder.encodeNullableSerializableElement(descriptor, 5, IntSerializer.INSTANCE, premiumResponse.planCalorie);
            }
            if (compositeEncoder.shouldEncodeElementDefault(descriptor, 6) || premiumResponse.steps != null) {
                compositeEncoder.encodeNullableSerializableElement(descriptor, 6, IntSerializer.INSTANCE, premiumResponse.steps);
            }
            if (compositeEncoder.shouldEncodeElementDefault(descriptor, 7) || premiumResponse.userPreferences != null) {
                // The nested preferences object is written as a sub-structure by its own
                // serializer, following the same null rule.
                compositeEncoder.encodeNullableSerializableElement(descriptor, 7, UserPreferences.$serializer.INSTANCE, premiumResponse.userPreferences);
            }
            if (compositeEncoder.shouldEncodeElementDefault(descriptor, 8) || premiumResponse.weekGoal != null) {
                compositeEncoder.encodeNullableSerializableElement(descriptor, 8, StringSerializer.INSTANCE, premiumResponse.weekGoal);
            }
            // Closes the structure after all nine checks have run.
            compositeEncoder.endStructure(descriptor);
        }

        /**
         * Untyped entry point required by KSerializer. The cast throws ClassCastException for
         * anything that is not a PremiumResponse, before any output is started.
         */
        @Override // kotlinx.serialization.KSerializer
        public void serialize(Encoder encoder, Object value) {
            serialize(encoder, (PremiumResponse) value);
        }

        /**
         * The type takes no type parameters, so the shared empty array is returned.
         */
        @Override // serializers.GeneratedSerializer
        public KSerializer[] typeParametersSerializers() {
            return PluginHelperInterfacesKt.EMPTY_SERIALIZER_ARRAY;
        }
    }

    /**
     * Holder referenced by the static Companion field. serializer() hands back the same static
     * INSTANCE on each call.
     */
    public static final class Companion {
        public final KSerializer serializer() {
            return $serializer.INSTANCE;
        }
    }

    /**
     * Nested object with fifteen nullable fields, five of which are lists of nullable strings. Its
     * serializer, constructor, equality and hashing follow the same index-and-bit scheme as the
     * outer class, with bits running from 1 up to 16384.
     */
    @Serializable
    public static final class UserPreferences {
        public static final Companion Companion = new Companion();
        /**
         * Per-element serializer table indexed like the descriptor. Only positions 4, 6, 7, 11 and
         * 13 (colorPreferences, fashionCategories, interests, reminderPreferences,
         * stylePreferences) hold an ArrayListSerializer of nullable strings. Every other slot is
         * null because those elements name their serializer directly. Moving an element means
         * moving its slot here too.
         */
        public static final KSerializer[] serializers = {null, null, null, null, new ArrayListSerializer(BuiltinSerializersKt.getNullable(StringSerializer.INSTANCE)), null, new ArrayListSerializer(BuiltinSerializersKt.getNullable(StringSerializer.INSTANCE)), new ArrayListSerializer(BuiltinSerializersKt.getNullable(StringSerializer.INSTANCE)), null, null, null, new ArrayListSerializer(BuiltinSerializersKt.getNullable(StringSerializer.INSTANCE)), null, new ArrayListSerializer(BuiltinSerializersKt.getNullable(StringSerializer.INSTANCE)), null};
        public final String acquisitionSource;
        public final String aiTryOnExperience;
        public final BodyMeasurements bodyMeasurements;
        public final String budgetRange;
        /**
         * Raw List. The element serializer allows null entries, so a decoded list may hold nulls
         * as well as strings; the same holds for the other four list fields.
         */
        public final List colorPreferences;
        /**
         * Kept as the string found in the input; no date parsing happens in this class.
         */
        public final String completedAt;
        public final List fashionCategories;
        public final List interests;
        /**
         * Boxed Boolean, so absent or null is a third state beside true and false.
         */
        public final Boolean onboardingCompleted;
        public final String premiumSkuIdSelectedByUser;
        public final String primaryInterest;
        public final List reminderPreferences;
        public final String shoppingFrequency;
        public final List stylePreferences;
        public final UserDetails userDetails;

        /**
         * Serializer for UserPreferences, shared through INSTANCE. List elements go through the
         * serializers table on the enclosing class; all other elements name their serializer
         * inline.
         */
        public static final class $serializer implements GeneratedSerializer {
            public static final $serializer INSTANCE = new $serializer();
            private static final PluginGeneratedSerialDescriptor descriptor;

            static {
                // 15 matches the fifteen addElement calls below, giving indexes 0 to 14.
                PluginGeneratedSerialDescriptor generated = new PluginGeneratedSerialDescriptor("dev.ai.generator.art.data.model.PremiumResponse.UserPreferences", INSTANCE, 15);
                // Every element here is optional, so any subset of these keys, including none,
                // decodes without a missing-field error.
                generated.addElement("acquisitionSource", true);
                generated.addElement("aiTryOnExperience", true);
                generated.addElement("bodyMeasurements", true);
                generated.addElement("budgetRange", true);
                generated.addElement("colorPreferences", true);
                generated.addElement("completedAt", true);
                generated.addElement("fashionCategories", true);
                generated.addElement("interests", true);
                generated.addElement("onboardingCompleted", true);
                generated.addElement("premiumSkuIdSelectedByUser", true);
                generated.addElement("primaryInterest", true);
                generated.addElement("reminderPreferences", true);
                generated.addElement("shoppingFrequency", true);
                generated.addElement("stylePreferences", true);
                generated.addElement("userDetails", true);
                descriptor = generated;
            }

            private $serializer() {
            }

            /**
             * Slots 4, 6, 7, 11 and 13 come from the table, so list handling is defined in one
             * place. Each entry is made nullable on top of its own nullable-string elements, so
             * both the list and its entries may be null.
             */
            @Override // serializers.GeneratedSerializer
            public KSerializer[] childSerializers() {
                KSerializer[] listSerializers = UserPreferences.serializers;
                StringSerializer stringSerializer = StringSerializer.INSTANCE;
                return new KSerializer[]{BuiltinSerializersKt.getNullable(stringSerializer), BuiltinSerializersKt.getNullable(stringSerializer), BuiltinSerializersKt.getNullable(BodyMeasurements.$serializer.INSTANCE), BuiltinSerializersKt.getNullable(stringSerializer), BuiltinSerializersKt.getNullable(listSerializers[4]), BuiltinSerializersKt.getNullable(stringSerializer), BuiltinSerializersKt.getNullable(listSerializers[6]), BuiltinSerializersKt.getNullable(listSerializers[7]), BuiltinSerializersKt.getNullable(BooleanSerializer.INSTANCE), BuiltinSerializersKt.getNullable(stringSerializer), BuiltinSerializersKt.getNullable(stringSerializer), BuiltinSerializersKt.getNullable(listSerializers[11]), BuiltinSerializersKt.getNullable(stringSerializer), BuiltinSerializersKt.getNullable(listSerializers[13]), BuiltinSerializersKt.getNullable(UserDetails.$serializer.INSTANCE)};
            }

            /**
             * Reads one UserPreferences. It follows the outer deserialize case by case, with
             * fifteen locals and a fifteen-bit mask, then calls the mask constructor.
             */
            @Override // kotlinx.serialization.KSerializer
            public UserPreferences deserialize(Decoder decoder) {
                Intrinsics.checkNotNullParameter(decoder, "decoder");
                SerialDescriptor descriptor = getDescriptor();
                CompositeDecoder structDecoder = decoder.beginStructure(descriptor);
                // Fetched once, so each list case can take its serializer by the same index it
                // handles.
                KSerializer[] listSerializers = UserPreferences.serializers;
                String acquisitionSource = null;
                String aiTryOnExperience = null;
                BodyMeasurements bodyMeasurements = null;
                String budgetRange = null;
                List colorPreferences = null;
                String completedAt = null;
                List fashionCategories = null;
                List interests = null;
                Boolean onboardingCompleted = null;
                String premiumSkuIdSelectedByUser = null;
                String primaryInterest = null;
                List reminderPreferences = null;
                String shoppingFrequency = null;
                List stylePreferences = null;
                UserDetails userDetails = null;
                // Fifteen bits, from 1 for acquisitionSource to 16384 for userDetails. Input with
                // only colorPreferences and userDetails yields 16 + 16384 = 16400; a fully
                // populated object yields 32767.
                int mask = 0;
                boolean reading = true;
                while (reading) {
                    int index = structDecoder.decodeElementIndex(descriptor);
                    switch (index) {
                        // Here break leaves only the switch. The while test then sees reading
                        // false and the loop ends; other cases break with reading still true, so
                        // the loop continues.
                        case -1:
                            reading = false;
                            break;
                        case 0:
                            acquisitionSource = (String) structDecoder.decodeNullableSerializableElement(descriptor, 0, StringSerializer.INSTANCE, acquisitionSource);
                            mask |= 1;
                            break;
                        case 1:
                            aiTryOnExperience = (String) structDecoder.decodeNullableSerializableElement(descriptor, 1, StringSerializer.INSTANCE, aiTryOnExperience);
                            mask |= 2;
                            break;
                        case 2:
                            // bodyMeasurements is read through BodyMeasurements.$serializer, which
                            // decodes the Height and Size sub-objects in turn.
                            bodyMeasurements = (BodyMeasurements) structDecoder.decodeNullableSerializableElement(descriptor, 2, BodyMeasurements.$serializer.INSTANCE, bodyMeasurements);
                            mask |= 4;
                            break;
                        case 3:
                            budgetRange = (String) structDecoder.decodeNullableSerializableElement(descriptor, 3, StringSerializer.INSTANCE, budgetRange);
                            mask |= 8;
                            break;
                        case 4:
                            // Uses the table entry for index 4, so the list is read as an
                            // ArrayList of nullable strings. The same pattern repeats for indexes
                            // 6, 7, 11 and 13.
                            colorPreferences = (List) structDecoder.decodeNullableSerializableElement(descriptor, 4, listSerializers[4], colorPreferences);
                            mask |= 16;
                            break;
                        case 5:
                            completedAt = (String) structDecoder.decodeNullableSerializableElement(descriptor, 5, StringSerializer.INSTANCE, completedAt);
                            mask |= 32;
                            break;
                        case 6:
                            fashionCategories = (List) structDecoder.decodeNullableSerializableElement(descriptor, 6, listSerializers[6], fashionCategories);
                            mask |= 64;
                            break;
                        case 7:
                            interests = (List) structDecoder.decodeNullableSerializableElement(descriptor, 7, listSerializers[7], interests);
                            mask |= 128;
                            break;
                        case 8:
                            // BooleanSerializer reads true or false. A null in the input leaves
                            // the field null while still setting bit 256.
                            onboardingCompleted = (Boolean) structDecoder.decodeNullableSerializableElement(descriptor, 8, BooleanSerializer.INSTANCE, onboardingCompleted);
                            mask |= 256;
                            break;
                        case 9:
                            premiumSkuIdSelectedByUser = (String) structDecoder.decodeNullableSerializableElement(descriptor, 9, StringSerializer.INSTANCE, premiumSkuIdSelectedByUser);
                            mask |= 512;
                            break;
                        case 10:
                            primaryInterest = (String) structDecoder.decodeNullableSerializableElement(descriptor, 10, StringSerializer.INSTANCE, primaryInterest);
                            mask |= 1024;
                            break;
                        case 11:
                            reminderPreferences = (List) structDecoder.decodeNullableSerializableElement(descriptor, 11, listSerializers[11], reminderPreferences);
                            mask |= 2048;
                            break;
                        case 12:
                            shoppingFrequency = (String) structDecoder.decodeNullableSerializableElement(descriptor, 12, StringSerializer.INSTANCE, shoppingFrequency);
                            mask |= 4096;
                            break;
                        case 13:
                            stylePreferences = (List) structDecoder.decodeNullableSerializableElement(descriptor, 13, listSerializers[13], stylePreferences);
                            mask |= 8192;
                            break;
                        case 14:
                            // The nested UserDetails is decoded by its own serializer, which reads
                            // the Age and Gender sub-objects.
                            userDetails = (UserDetails) structDecoder.decodeNullableSerializableElement(descriptor, 14, UserDetails.$serializer.INSTANCE, userDetails);
                            mask |= 16384;
                            break;
                        // Any index beyond 14 ends decoding with UnknownFieldException.
                        default:
                            throw new UnknownFieldException(index);
                    }
                }
                structDecoder.endStructure(descriptor);
                // Passes the mask first, then the fifteen locals in descriptor order. Argument
                // order must match the constructor parameters exactly, because many share the same
                // type and a swap would still compile.
                return new UserPreferences(mask, acquisitionSource, aiTryOnExperience, bodyMeasurements, budgetRange, colorPreferences, completedAt, fashionCategories, interests, onboardingCompleted, premiumSkuIdSelectedByUser, primaryInterest, reminderPreferences, shoppingFrequency, stylePreferences, userDetails);
            }

            @Override // kotlinx.serialization.KSerializer
            public SerialDescriptor getDescriptor() {
                return descriptor;
            }

            /**
             * Writes up to fifteen elements in index order, using the same rule as the outer
             * serialize: an element is emitted when it is non-null or when the format asks for
             * defaults at that index.
             */
            public void serialize(Encoder encoder, UserPreferences userPreferences) {
                Intrinsics.checkNotNullParameter(encoder, "encoder");
                Intrinsics.checkNotNullParameter(userPreferences, "value");
                SerialDescriptor descriptor = getDescriptor();
                CompositeEncoder compositeEncoder = encoder.beginStructure(descriptor);
                Companion companion = UserPreferences.Companion;
                if (compositeEncoder.shouldEncodeElementDefault(descriptor, 0) || userPreferences.acquisitionSource != null) {
                    compositeEncoder.encodeNullableSerializableElement(descriptor, 0, StringSerializer.INSTANCE, userPreferences.acquisitionSource);
                }
                if (compositeEncoder.shouldEncodeElementDefault(descriptor, 1) || userPreferences.aiTryOnExperience != null) {
                    compositeEncoder.encodeNullableSerializableElement(descriptor, 1, StringSerializer.INSTANCE, userPreferences.aiTryOnExperience);
                }
                if (compositeEncoder.shouldEncodeElementDefault(descriptor, 2) || userPreferences.bodyMeasurements != null) {
                    compositeEncoder.encodeNullableSerializableElement(descriptor, 2, BodyMeasurements.$serializer.INSTANCE, userPreferences.bodyMeasurements);
                }
                if (compositeEncoder.shouldEncodeElementDefault(descriptor, 3) || userPreferences.budgetRange != null) {
                    compositeEncoder.encodeNullableSerializableElement(descriptor, 3, StringSerializer.INSTANCE, userPreferences.budgetRange);
                }
                // The flag for index 4 is read before the table is fetched. These two lines have
                // no effect on each other, and the same table serves the later list elements.
                boolean encodeColorPreferences = compositeEncoder.shouldEncodeElementDefault(descriptor, 4);
                // This is the same table deserialize uses, so each list is written with the
                // serializer it is read with.
                KSerializer[] listSerializers = UserPreferences.serializers;
                if (encodeColorPreferences || userPreferences.colorPreferences != null) {
                    compositeEncoder.encodeNullableSerializableElement(descriptor, 4, listSerializers[4], userPreferences.colorPreferences);
                }
                if (compositeEncoder.shouldEncodeElementDefault(descriptor, 5) || userPreferences.completedAt != null) {
                    compositeEncoder.encodeNullableSerializableElement(descriptor, 5, StringSerializer.INSTANCE, userPreferences.completedAt);
                }
                if (compositeEncoder.shouldEncodeElementDefault(descriptor, 6) || userPreferences.fashionCategories != null) {
                    compositeEncoder.encodeNullableSerializableElement(descriptor, 6, listSerializers[6], userPreferences.fashionCategories);
                }
                if (compositeEncoder.shouldEncodeElementDefault(descriptor, 7) || userPreferences.interests != null) {
                    compositeEncoder.encodeNullableSerializableElement(descriptor, 7, listSerializers[7], userPreferences.interests);
                }
                if (compositeEncoder.shouldEncodeElementDefault(descriptor, 8) || userPreferences.onboardingCompleted != null) {
                    compositeEncoder.encodeNullableSerializableElement(descriptor, 8, BooleanSerializer.INSTANCE, userPreferences.onboardingCompleted);
                }
                if (compositeEncoder.shouldEncodeElementDefault(descriptor, 9) || userPreferences.premiumSkuIdSelectedByUser != null) {
                    compositeEncoder.encodeNullableSerializableElement(descriptor, 9, StringSerializer.INSTANCE, userPreferences.premiumSkuIdSelectedByUser);
                }
                if (compositeEncoder.shouldEncodeElementDefault(descriptor, 10) || userPreferences.primaryInterest != null) {
                    compositeEncoder.encodeNullableSerializableElement(descriptor, 10, StringSerializer.INSTANCE, userPreferences.primaryInterest);
                }
                if (compositeEncoder.shouldEncodeElementDefault(descriptor, 11) || userPreferences.reminderPreferences != null) {
                    compositeEncoder.encodeNullableSerializableElement(descriptor, 11, listSerializers[11], userPreferences.reminderPreferences);
                }
                if (compositeEncoder.shouldEncodeElementDefault(descriptor, 12) || userPreferences.shoppingFrequency != null) {
                    compositeEncoder.encodeNullableSerializableElement(descriptor, 12, StringSerializer.INSTANCE, userPreferences.shoppingFrequency);
                }
                if (compositeEncoder.shouldEncodeElementDefault(descriptor, 13) || userPreferences.stylePreferences != null) {
                    compositeEncoder.encodeNullableSerializableElement(descriptor, 13, listSerializers[13], userPreferences.stylePreferences);
                }
                if (compositeEncoder.shouldEncodeElementDefault(descriptor, 14) || userPreferences.userDetails != null) {
                    compositeEncoder.encodeNullableSerializableElement(descriptor, 14, UserDetails.$serializer.INSTANCE, userPreferences.userDetails);
                }
                // Closes the UserPreferences structure after the last element, userDetails.
                compositeEncoder.endStructure(descriptor);
            }

            /**
             * Untyped overload. The cast rejects any other type with ClassCastException.
             */
            @Override // kotlinx.serialization.KSerializer
            public void serialize(Encoder encoder, Object value) {
                serialize(encoder, (UserPreferences) value);
            }

            @Override // serializers.GeneratedSerializer
            public KSerializer[] typeParametersSerializers() {
                return PluginHelperInterfacesKt.EMPTY_SERIALIZER_ARRAY;
            }
        }

        /**
         * Companion holder. serializer() returns the shared UserPreferences serializer.
         */
        public static final class Companion {
            public final KSerializer serializer() {
                return $serializer.INSTANCE;
            }
        }

        /**
         * Pairs an optional Height and an optional Size. Each is itself a one-field wrapper
         * object, so in the encoded form each measurement sits under its own "value" key.
         */
        @Serializable
        public static final class BodyMeasurements {
            public static final Companion Companion = new Companion();
            public final Height height;
            public final Size size;

            public static final class $serializer implements GeneratedSerializer {
                public static final $serializer INSTANCE = new $serializer();
                private static final PluginGeneratedSerialDescriptor descriptor;

                static {
                    // Two optional elements: index 0 is height and index 1 is size.
                    PluginGeneratedSerialDescriptor generated = new PluginGeneratedSerialDescriptor("dev.ai.generator.art.data.model.PremiumResponse.UserPreferences.BodyMeasurements", INSTANCE, 2);
                    generated.addElement("height", true);
                    generated.addElement("size", true);
                    descriptor = generated;
                }

                private $serializer() {
                }

                @Override // serializers.GeneratedSerializer
                public KSerializer[] childSerializers() {
                    // Nested serializers are wrapped nullable, so an explicit null for height or
                    // size is accepted.
                    return new KSerializer[]{BuiltinSerializersKt.getNullable(Height.$serializer.INSTANCE), BuiltinSerializersKt.getNullable(Size.$serializer.INSTANCE)};
                }

                /**
                 * Reads BodyMeasurements with an if chain instead of a switch: -1 stops, 0 reads
                 * height, 1 reads size, and any other index throws UnknownFieldException.
                 */
                @Override // kotlinx.serialization.KSerializer
                public BodyMeasurements deserialize(Decoder decoder) {
                    Intrinsics.checkNotNullParameter(decoder, "decoder");
                    SerialDescriptor descriptor = getDescriptor();
                    CompositeDecoder structDecoder = decoder.beginStructure(descriptor);
                    // Declared with size first; the order is irrelevant because each local is
                    // written only by its own branch.
                    Size size = null;
                    Height height = null;
                    int mask = 0;
                    boolean reading = true;
                    while (reading) {
                        int index = structDecoder.decodeElementIndex(descriptor);
                        if (index == -1) {
                            reading = false;
                        } else if (index == 0) {
                            height = (Height) structDecoder.decodeNullableSerializableElement(descriptor, 0, Height.$serializer.INSTANCE, height);
                            mask |= 1;
                        } else {
                            // Reached for every index other than -1 and 0; only 1 is accepted.
                            if (index != 1) {
                                throw new UnknownFieldException(index);
                            }
                            size = (Size) structDecoder.decodeNullableSerializableElement(descriptor, 1, Size.$serializer.INSTANCE, size);
                            mask |= 2;
                        }
                    }
                    structDecoder.endStructure(descriptor);
                    // Mask 1 means only height was seen, 2 only size, 3 both, and 0 neither.
                    return new BodyMeasurements(mask, height, size);
                }

                @Override // kotlinx.serialization.KSerializer
                public SerialDescriptor getDescriptor() {
                    return descriptor;
                }

                /**
                 * Writes height then size, each only when it is non-null or when defaults are
                 * requested.
                 */
                public void serialize(Encoder encoder, BodyMeasurements bodyMeasurements) {
                    Intrinsics.checkNotNullParameter(encoder, "encoder");
                    Intrinsics.checkNotNullParameter(bodyMeasurements, "value");
                    SerialDescriptor descriptor = getDescriptor();
                    CompositeEncoder compositeEncoder = encoder.beginStructure(descriptor);
                    if (compositeEncoder.shouldEncodeElementDefault(descriptor, 0) || bodyMeasurements.height != null) {
                        compositeEncoder.encodeNullableSerializableElement(descriptor, 0, Height.$serializer.INSTANCE, bodyMeasurements.height);
                    }
                    if (compositeEncoder.shouldEncodeElementDefault(descriptor, 1) || bodyMeasurements.size != null) {
                        compositeEncoder.encodeNullableSerializableElement(descriptor, 1, Size.$serializer.INSTANCE, bodyMeasurements.size);
                    }
                    compositeEncoder.endStructure(descriptor);
                }

                @Override // kotlinx.serialization.KSerializer
                public void serialize(Encoder encoder, Object value) {
                    serialize(encoder, (BodyMeasurements) value);
                }

                @Override // serializers.GeneratedSerializer
                public KSerializer[] typeParametersSerializers() {
                    return PluginHelperInterfacesKt.EMPTY_SERIALIZER_ARRAY;
                }
            }

            /**
             * Companion holder returning the BodyMeasurements serializer singleton.
             */
            public static final class Companion {
                public final KSerializer serializer() {
                    return $serializer.INSTANCE;
                }
            }

            /**
             * Wraps one nullable Integer under the key "value". It is decoded from a structure
             * holding that key, so a bare number in its place is not what this serializer reads.
             */
            @Serializable
            public static final class Height {
                public static final Companion Companion = new Companion();
                /**
                 * Integer rather than int, so a missing value stays null instead of 0.
                 */
                public final Integer value;

                /**
                 * Serializer for Height: a stateless singleton over a one-element descriptor.
                 */
                public static final class $serializer implements GeneratedSerializer {
                    public static final $serializer INSTANCE = new $serializer();
                    private static final PluginGeneratedSerialDescriptor descriptor;

                    static {
                        // Single optional element "value" at index 0.
                        PluginGeneratedSerialDescriptor generated = new PluginGeneratedSerialDescriptor("dev.ai.generator.art.data.model.PremiumResponse.UserPreferences.BodyMeasurements.Height", INSTANCE, 1);
                        generated.addElement("value", true);
                        descriptor = generated;
                    }

                    private $serializer() {
                    }

                    @Override // serializers.GeneratedSerializer
                    public KSerializer[] childSerializers() {
                        return new KSerializer[]{BuiltinSerializersKt.getNullable(IntSerializer.INSTANCE)};
                    }

                    /**
                     * Reads the single element. Any index other than 0 or -1 throws
                     * UnknownFieldException.
                     */
                    @Override // kotlinx.serialization.KSerializer
                    public Height deserialize(Decoder decoder) {
                        Intrinsics.checkNotNullParameter(decoder, "decoder");
                        SerialDescriptor descriptor = getDescriptor();
                        CompositeDecoder structDecoder = decoder.beginStructure(descriptor);
                        Integer value = null;
                        int mask = 0;
                        boolean reading = true;
                        while (reading) {
                            int index = structDecoder.decodeElementIndex(descriptor);
                            if (index == -1) {
                                reading = false;
                            } else {
                                if (index != 0) {
                                    throw new UnknownFieldException(index);
                                }
                                value = (Integer) structDecoder.decodeNullableSerializableElement(descriptor, 0, IntSerializer.INSTANCE, value);
                                // Plain assignment is enough instead of |=, because bit 1 is the
                                // only bit this type uses.
                                mask = 1;
                            }
                        }
                        structDecoder.endStructure(descriptor);
                        return new Height(mask, value);
                    }

                    @Override // kotlinx.serialization.KSerializer
                    public SerialDescriptor getDescriptor() {
                        return descriptor;
                    }

                    /**
                     * Writes the value element only when it is non-null or when the format encodes
                     * defaults.
                     */
                    public void serialize(Encoder encoder, Height height) {
                        Intrinsics.checkNotNullParameter(encoder, "encoder");
                        Intrinsics.checkNotNullParameter(height, "value");
                        SerialDescriptor descriptor = getDescriptor();
                        CompositeEncoder compositeEncoder = encoder.beginStructure(descriptor);
                        if (compositeEncoder.shouldEncodeElementDefault(descriptor, 0) || height.value != null) {
                            compositeEncoder.encodeNullableSerializableElement(descriptor, 0, IntSerializer.INSTANCE, height.value);
                        }
                        compositeEncoder.endStructure(descriptor);
                    }

                    @Override // kotlinx.serialization.KSerializer
                    public void serialize(Encoder encoder, Object value) {
                        serialize(encoder, (Height) value);
                    }

                    @Override // serializers.GeneratedSerializer
                    public KSerializer[] typeParametersSerializers() {
                        return PluginHelperInterfacesKt.EMPTY_SERIALIZER_ARRAY;
                    }
                }

                /**
                 * Companion holder for the Height serializer singleton.
                 */
                public static final class Companion {
                    public final KSerializer serializer() {
                        return $serializer.INSTANCE;
                    }
                }

                /**
                 * Public constructor that deserialize also uses. Callers building one by hand must
                 * set bit 1 to keep the value: new Height(1, 170) holds 170, while new Height(0,
                 * 170) holds null.
                 */
                public Height(int mask, Integer value) {
                    if ((mask & 1) == 0) {
                        this.value = null;
                    } else {
                        this.value = value;
                    }
                }

                /**
                 * Equal only to another Height with an equal value, with two nulls counting as
                 * equal. An Age holding the same number is never equal, because of the instanceof
                 * check.
                 */
                @Override
                public final boolean equals(Object other) {
                    if (this == other) {
                        return true;
                    }
                    if (!(other instanceof Height)) {
                        return false;
                    }
                    return Intrinsics.areEqual(this.value, ((Height) other).value);
                }

                /**
                 * An Integer's hash is the number itself, so a Height holding 170 hashes to 170. A
                 * null value hashes to 0, the same as a Height holding 0.
                 */
                @Override
                public final int hashCode() {
                    Integer value = this.value;
                    if (value == null) {
                        return 0;
                    }
                    return value.hashCode();
                }

                /**
                 * Prints the value directly, for example Height(value=170) or Height(value=null).
                 */
                @Override
                public final String toString() {
                    return "Height(value=" + this.value + ")";
                }
            }

            /**
             * Wraps one nullable String under the key "value". It mirrors Height except for the
             * value type.
             */
            @Serializable
            public static final class Size {
                public static final Companion Companion = new Companion();
                /**
                 * Stored as the decoded string; no set of allowed sizes is checked here.
                 */
                public final String value;

                /**
                 * Serializer for Size, built like Height's but with StringSerializer for its one
                 * element.
                 */
                public static final class $serializer implements GeneratedSerializer {
                    public static final $serializer INSTANCE = new $serializer();
                    private static final PluginGeneratedSerialDescriptor descriptor;

                    static {
                        PluginGeneratedSerialDescriptor generated = new PluginGeneratedSerialDescriptor("dev.ai.generator.art.data.model.PremiumResponse.UserPreferences.BodyMeasurements.Size", INSTANCE, 1);
                        generated.addElement("value", true);
                        descriptor = generated;
                    }

                    private $serializer() {
                    }

                    @Override // serializers.GeneratedSerializer
                    public KSerializer[] childSerializers() {
                        return new KSerializer[]{BuiltinSerializersKt.getNullable(StringSerializer.INSTANCE)};
                    }

                    @Override // kotlinx.serialization.KSerializer
                    public Size deserialize(Decoder decoder) {
                        Intrinsics.checkNotNullParameter(decoder, "decoder");
                        SerialDescriptor descriptor = getDescriptor();
                        CompositeDecoder structDecoder = decoder.beginStructure(descriptor);
                        String value = null;
                        int mask = 0;
                        boolean reading = true;
                        while (reading) {
                            int index = structDecoder.decodeElementIndex(descriptor);
                            if (index == -1) {
                                reading = false;
                            } else {
                                if (index != 0) {
                                    // Size has only index 0, so any other reported index is
                                    // rejected.
                                    throw new UnknownFieldException(index);
                                }
                                value = (String) structDecoder.decodeNullableSerializableElement(descriptor, 0, StringSerializer.INSTANCE, value);
                                mask = 1;
                            }
                        }
                        structDecoder.endStructure(descriptor);
                        return new Size(mask, value);
                    }

                    @Override // kotlinx.serialization.KSerializer
                    public SerialDescriptor getDescriptor() {
                        return descriptor;
                    }

                    public void serialize(Encoder encoder, Size size) {
                        Intrinsics.checkNotNullParameter(encoder, "encoder");
                        Intrinsics.checkNotNullParameter(size, "value");
                        SerialDescriptor descriptor = getDescriptor();
                        CompositeEncoder compositeEncoder = encoder.beginStructure(descriptor);
                        if (compositeEncoder.shouldEncodeElementDefault(descriptor, 0) || size.value != null) {
                            compositeEncoder.encodeNullableSerializableElement(descriptor, 0, StringSerializer.INSTANCE, size.value);
                        }
                        compositeEncoder.endStructure(descriptor);
                    }

                    @Override // kotlinx.serialization.KSerializer
                    public void serialize(Encoder encoder, Object value) {
                        serialize(encoder, (Size) value);
                    }

                    @Override // serializers.GeneratedSerializer
                    public KSerializer[] typeParametersSerializers() {
                        return PluginHelperInterfacesKt.EMPTY_SERIALIZER_ARRAY;
                    }
                }

                public static final class Companion {
                    public final KSerializer serializer() {
                        return $serializer.INSTANCE;
                    }
                }

                /**
                 * Keeps value only when bit 1 of mask is set, so new Size(0, s) yields a null
                 * value whatever s is.
                 */
                public Size(int mask, String value) {
                    if ((mask & 1) == 0) {
                        this.value = null;
                    } else {
                        this.value = value;
                    }
                }

                @Override
                public final boolean equals(Object other) {
                    if (this == other) {
                        return true;
                    }
                    if (!(other instanceof Size)) {
                        return false;
                    }
                    return Intrinsics.areEqual(this.value, ((Size) other).value);
                }

                @Override
                public final int hashCode() {
                    String value = this.value;
                    if (value == null) {
                        return 0;
                    }
                    return value.hashCode();
                }

                /**
                 * Starts a builder holding "Size(value=" and passes it, the value and a closing
                 * ')' to ToStringTail.appendAndBuild, returning that call's result.
                 */
                @Override
                public final String toString() {
                    return ToStringTail.appendAndBuild(new StringBuilder("Size(value="), this.value, ')');
                }
            }

            /**
             * Bit 1 gates height and bit 2 gates size. With mask 2 and both arguments non-null,
             * only size is kept and height becomes null.
             */
            public BodyMeasurements(int mask, Height height, Size size) {
                if ((mask & 1) == 0) {
                    this.height = null;
                } else {
                    this.height = height;
                }
                if ((mask & 2) == 0) {
                    this.size = null;
                } else {
                    this.size = size;
                }
            }

            /**
             * Compares height and size through their own equals, so two instances match when both
             * wrappers hold equal values or are both null.
             */
            @Override
            public final boolean equals(Object other) {
                if (this == other) {
                    return true;
                }
                if (!(other instanceof BodyMeasurements)) {
                    return false;
                }
                BodyMeasurements bodyMeasurements = (BodyMeasurements) other;
                return Intrinsics.areEqual(this.height, bodyMeasurements.height) && Intrinsics.areEqual(this.size, bodyMeasurements.size);
            }

            /**
             * Hash of height times 31, plus hash of size, with nulls counting as 0. A Height
             * holding 170 with no size gives 170 × 31 + 0 = 5270; int overflow simply wraps.
             */
            @Override
            public final int hashCode() {
                Height height = this.height;
                int result = (height == null ? 0 : height.hashCode()) * 31;
                Size size = this.size;
                return result + (size != null ? size.hashCode() : 0);
            }

            /**
             * Nests the wrappers' own text, for example BodyMeasurements(height=Height(value=170),
             * size=null).
             */
            @Override
            public final String toString() {
                return "BodyMeasurements(height=" + this.height + ", size=" + this.size + ")";
            }
        }

        /**
         * Pairs an optional Age and an optional Gender wrapper. It is laid out like
         * BodyMeasurements, with age at index 0 and gender at index 1.
         */
        @Serializable
        public static final class UserDetails {
            public static final Companion Companion = new Companion();
            public final Age age;
            public final Gender gender;

            public static final class $serializer implements GeneratedSerializer {
                public static final $serializer INSTANCE = new $serializer();
                private static final PluginGeneratedSerialDescriptor descriptor;

                static {
                    // Two optional elements, "age" then "gender".
                    PluginGeneratedSerialDescriptor generated = new PluginGeneratedSerialDescriptor("dev.ai.generator.art.data.model.PremiumResponse.UserPreferences.UserDetails", INSTANCE, 2);
                    generated.addElement("age", true);
                    generated.addElement("gender", true);
                    descriptor = generated;
                }

                private $serializer() {
                }

                @Override // serializers.GeneratedSerializer
                public KSerializer[] childSerializers() {
                    return new KSerializer[]{BuiltinSerializersKt.getNullable(Age.$serializer.INSTANCE), BuiltinSerializersKt.getNullable(Gender.$serializer.INSTANCE)};
                }

                /**
                 * Same if chain as BodyMeasurements: 0 reads age, 1 reads gender, -1 ends, and
                 * anything else throws UnknownFieldException.
                 */
                @Override // kotlinx.serialization.KSerializer
                public UserDetails deserialize(Decoder decoder) {
                    Intrinsics.checkNotNullParameter(decoder, "decoder");
                    SerialDescriptor descriptor = getDescriptor();
                    CompositeDecoder structDecoder = decoder.beginStructure(descriptor);
                    Gender gender = null;
                    Age age = null;
                    int mask = 0;
                    boolean reading = true;
                    while (reading) {
                        int index = structDecoder.decodeElementIndex(descriptor);
                        if (index == -1) {
                            reading = false;
                        } else if (index == 0) {
                            age = (Age) structDecoder.decodeNullableSerializableElement(descriptor, 0, Age.$serializer.INSTANCE, age);
                            mask |= 1;
                        } else {
                            if (index != 1) {
                                throw new UnknownFieldException(index);
                            }
                            gender = (Gender) structDecoder.decodeNullableSerializableElement(descriptor, 1, Gender.$serializer.INSTANCE, gender);
                            mask |= 2;
                        }
                    }
                    structDecoder.endStructure(descriptor);
                    // Mask 1, 2 or 3 reports which of age and gender were present, and the
                    // constructor nulls the rest.
                    return new UserDetails(mask, age, gender);
                }

                @Override // kotlinx.serialization.KSerializer
                public SerialDescriptor getDescriptor() {
                    return descriptor;
                }

                /**
                 * Writes age then gender, skipping a null one unless defaults are requested.
                 */
                public void serialize(Encoder encoder, UserDetails userDetails) {
                    Intrinsics.checkNotNullParameter(encoder, "encoder");
                    Intrinsics.checkNotNullParameter(userDetails, "value");
                    SerialDescriptor descriptor = getDescriptor();
                    CompositeEncoder compositeEncoder = encoder.beginStructure(descriptor);
                    if (compositeEncoder.shouldEncodeElementDefault(descriptor, 0) || userDetails.age != null) {
                        compositeEncoder.encodeNullableSerializableElement(descriptor, 0, Age.$serializer.INSTANCE, userDetails.age);
                    }
                    if (compositeEncoder.shouldEncodeElementDefault(descriptor, 1) || userDetails.gender != null) {
                        compositeEncoder.encodeNullableSerializableElement(descriptor, 1, Gender.$serializer.INSTANCE, userDetails.gender);
                    }
                    compositeEncoder.endStructure(descriptor);
                }

                @Override // kotlinx.serialization.KSerializer
                public void serialize(Encoder encoder, Object value) {
                    serialize(encoder, (UserDetails) value);
                }

                @Override // serializers.GeneratedSerializer
                public KSerializer[] typeParametersSerializers() {
                    return PluginHelperInterfacesKt.EMPTY_SERIALIZER_ARRAY;
                }
            }

            /**
             * Companion holder for the UserDetails serializer singleton.
             */
            public static final class Companion {
                public final KSerializer serializer() {
                    return $serializer.INSTANCE;
                }
            }

            /**
             * Wraps one nullable Integer under "value". It has the same layout as Height but is a
             * distinct type, so an Age and a Height never compare equal.
             */
            @Serializable
            public static final class Age {
                public static final Companion Companion = new Companion();
                public final Integer value;

                public static final class $serializer implements GeneratedSerializer {
                    public static final $serializer INSTANCE = new $serializer();
                    private static final PluginGeneratedSerialDescriptor descriptor;

                    static {
                        PluginGeneratedSerialDescriptor generated = new PluginGeneratedSerialDescriptor("dev.ai.generator.art.data.model.PremiumResponse.UserPreferences.UserDetails.Age", INSTANCE, 1);
                        generated.addElement("value", true);
                        descriptor = generated;
                    }

                    private $serializer() {
                    }

                    @Override // serializers.GeneratedSerializer
                    public KSerializer[] childSerializers() {
                        return new KSerializer[]{BuiltinSerializersKt.getNullable(IntSerializer.INSTANCE)};
                    }

                    @Override // kotlinx.serialization.KSerializer
                    public Age deserialize(Decoder decoder) {
                        Intrinsics.checkNotNullParameter(decoder, "decoder");
                        SerialDescriptor descriptor = getDescriptor();
                        CompositeDecoder structDecoder = decoder.beginStructure(descriptor);
                        // Starts null, so a structure without "value" yields an Age whose value is
                        // null.
                        Integer value = null;
                        int mask = 0;
                        boolean reading = true;
                        while (reading) {
                            int index = structDecoder.decodeElementIndex(descriptor);
                            if (index == -1) {
                                reading = false;
                            } else {
                                if (index != 0) {
                                    throw new UnknownFieldException(index);
                                }
                                value = (Integer) structDecoder.decodeNullableSerializableElement(descriptor, 0, IntSerializer.INSTANCE, value);
                                mask = 1;
                            }
                        }
                        structDecoder.endStructure(descriptor);
                        return new Age(mask, value);
                    }

                    @Override // kotlinx.serialization.KSerializer
                    public SerialDescriptor getDescriptor() {
                        return descriptor;
                    }

                    public void serialize(Encoder encoder, Age age) {
                        Intrinsics.checkNotNullParameter(encoder, "encoder");
                        Intrinsics.checkNotNullParameter(age, "value");
                        SerialDescriptor descriptor = getDescriptor();
                        CompositeEncoder compositeEncoder = encoder.beginStructure(descriptor);
                        if (compositeEncoder.shouldEncodeElementDefault(descriptor, 0) || age.value != null) {
                            compositeEncoder.encodeNullableSerializableElement(descriptor, 0, IntSerializer.INSTANCE, age.value);
                        }
                        compositeEncoder.endStructure(descriptor);
                    }

                    @Override // kotlinx.serialization.KSerializer
                    public void serialize(Encoder encoder, Object value) {
                        serialize(encoder, (Age) value);
                    }

                    @Override // serializers.GeneratedSerializer
                    public KSerializer[] typeParametersSerializers() {
                        return PluginHelperInterfacesKt.EMPTY_SERIALIZER_ARRAY;
                    }
                }

                public static final class Companion {
                    public final KSerializer serializer() {
                        return $serializer.INSTANCE;
                    }
                }

                /**
                 * Bit 1 keeps the value: new Age(1, 30) holds 30, while new Age(0, 30) holds null.
                 */
                public Age(int mask, Integer value) {
                    if ((mask & 1) == 0) {
                        this.value = null;
                    } else {
                        this.value = value;
                    }
                }

                @Override
                public final boolean equals(Object other) {
                    if (this == other) {
                        return true;
                    }
                    if (!(other instanceof Age)) {
                        return false;
                    }
                    return Intrinsics.areEqual(this.value, ((Age) other).value);
                }

                /**
                 * An Age holding 30 hashes to 30. A null value hashes to 0, the same as an Age
                 * holding 0, though the two are not equal.
                 */
                @Override
                public final int hashCode() {
                    Integer value = this.value;
                    if (value == null) {
                        return 0;
                    }
                    return value.hashCode();
                }

                @Override
                public final String toString() {
                    return "Age(value=" + this.value + ")";
                }
            }

            /**
             * Wraps one nullable String under "value"; nothing here limits which strings are
             * accepted.
             */
            @Serializable
            public static final class Gender {
                public static final Companion Companion = new Companion();
                public final String value;

                /**
                 * Serializer for Gender, built like Size's, with StringSerializer for its one
                 * element.
                 */
                public static final class $serializer implements GeneratedSerializer {
                    public static final $serializer INSTANCE = new $serializer();
                    private static final PluginGeneratedSerialDescriptor descriptor;

                    static {
                        PluginGeneratedSerialDescriptor generated = new PluginGeneratedSerialDescriptor("dev.ai.generator.art.data.model.PremiumResponse.UserPreferences.UserDetails.Gender", INSTANCE, 1);
                        generated.addElement("value", true);
                        descriptor = generated;
                    }

                    private $serializer() {
                    }

                    @Override // serializers.GeneratedSerializer
                    public KSerializer[] childSerializers() {
                        return new KSerializer[]{BuiltinSerializersKt.getNullable(StringSerializer.INSTANCE)};
                    }

                    @Override // kotlinx.serialization.KSerializer
                    public Gender deserialize(Decoder decoder) {
                        Intrinsics.checkNotNullParameter(decoder, "decoder");
                        SerialDescriptor descriptor = getDescriptor();
                        CompositeDecoder structDecoder = decoder.beginStructure(descriptor);
                        String value = null;
                        int mask = 0;
                        boolean reading = true;
                        while (reading) {
                            int index = structDecoder.decodeElementIndex(descriptor);
                            if (index == -1) {
                                reading = false;
                            } else {
                                if (index != 0) {
                                    throw new UnknownFieldException(index);
                                }
                                value = (String) structDecoder.decodeNullableSerializableElement(descriptor, 0, StringSerializer.INSTANCE, value);
                                mask = 1;
                            }
                        }
                        structDecoder.endStructure(descriptor);
                        return new Gender(mask, value);
                    }

                    @Override // kotlinx.serialization.KSerializer
                    public SerialDescriptor getDescriptor() {
                        return descriptor;
                    }

                    public void serialize(Encoder encoder, Gender gender) {
                        Intrinsics.checkNotNullParameter(encoder, "encoder");
                        Intrinsics.checkNotNullParameter(gender, "value");
                        SerialDescriptor descriptor = getDescriptor();
                        CompositeEncoder compositeEncoder = encoder.beginStructure(descriptor);
                        if (compositeEncoder.shouldEncodeElementDefault(descriptor, 0) || gender.value != null) {
                            compositeEncoder.encodeNullableSerializableElement(descriptor, 0, StringSerializer.INSTANCE, gender.value);
                        }
                        compositeEncoder.endStructure(descriptor);
                    }

                    @Override // kotlinx.serialization.KSerializer
                    public void serialize(Encoder encoder, Object value) {
                        serialize(encoder, (Gender) value);
                    }

                    @Override // serializers.GeneratedSerializer
                    public KSerializer[] typeParametersSerializers() {
                        return PluginHelperInterfacesKt.EMPTY_SERIALIZER_ARRAY;
                    }
                }

                public static final class Companion {
                    public final KSerializer serializer() {
                        return $serializer.INSTANCE;
                    }
                }

                /**
                 * Same bit rule as the other wrappers: a clear bit 1 means null regardless of the
                 * argument.
                 */
                public Gender(int mask, String value) {
                    if ((mask & 1) == 0) {
                        this.value = null;
                    } else {
                        this.value = value;
                    }
                }

                @Override
                public final boolean equals(Object other) {
                    if (this == other) {
                        return true;
                    }
                    if (!(other instanceof Gender)) {
                        return false;
                    }
                    return Intrinsics.areEqual(this.value, ((Gender) other).value);
                }

                @Override
                public final int hashCode() {
                    String value = this.value;
                    if (value == null) {
                        return 0;
                    }
                    return value.hashCode();
                }

                /**
                 * Like Size.toString, passes the prefix builder, the value and ')' to
                 * ToStringTail.appendAndBuild.
                 */
                @Override
                public final String toString() {
                    return ToStringTail.appendAndBuild(new StringBuilder("Gender(value="), this.value, ')');
                }
            }

            /**
             * Bit 1 gates age and bit 2 gates gender, so mask 3 keeps both arguments.
             */
            public UserDetails(int mask, Age age, Gender gender) {
                if ((mask & 1) == 0) {
                    this.age = null;
                } else {
                    this.age = age;
                }
                if ((mask & 2) == 0) {
                    this.gender = null;
                } else {
                    this.gender = gender;
                }
            }

            /**
             * Equal when both age wrappers and both gender wrappers are equal, with null matching
             * null.
             */
            @Override
            public final boolean equals(Object other) {
                if (this == other) {
                    return true;
                }
                if (!(other instanceof UserDetails)) {
                    return false;
                }
                UserDetails userDetails = (UserDetails) other;
                return Intrinsics.areEqual(this.age, userDetails.age) && Intrinsics.areEqual(this.gender, userDetails.gender);
            }

            /**
             * An Age holding 30 with no gender gives 30 × 31 + 0 = 930. With both null the hash is
             * 0.
             */
            @Override
            public final int hashCode() {
                Age age = this.age;
                int result = (age == null ? 0 : age.hashCode()) * 31;
                Gender gender = this.gender;
                return result + (gender != null ? gender.hashCode() : 0);
            }

            @Override
            public final String toString() {
                return "UserDetails(age=" + this.age + ", gender=" + this.gender + ")";
            }
        }

        /**
         * Fifteen bit checks in descriptor order, with the bit value doubling from 1 to 16384. A
         * field whose bit is clear is forced to null even when an argument was passed, so callers
         * constructing by hand pass 32767 to keep every argument. Lists are stored as given,
         * without copying.
         */
        public UserPreferences(int mask, String acquisitionSource, String aiTryOnExperience, BodyMeasurements bodyMeasurements, String budgetRange, List colorPreferences, String completedAt, List fashionCategories, List interests, Boolean onboardingCompleted, String premiumSkuIdSelectedByUser, String primaryInterest, List reminderPreferences, String shoppingFrequency, List stylePreferences, UserDetails userDetails) {
            if ((mask & 1) == 0) {
                this.acquisitionSource = null;
            } else {
                this.acquisitionSource = acquisitionSource;
            }
            if ((mask & 2) == 0) {
                this.aiTryOnExperience = null;
            } else {
                this.aiTryOnExperience = aiTryOnExperience;
            }
            if ((mask & 4) == 0) {
                this.bodyMeasurements = null;
            } else {
                this.bodyMeasurements = bodyMeasurements;
            }
            if ((mask & 8) == 0) {
                this.budgetRange = null;
            } else {
                this.budgetRange = budgetRange;
            }
            if ((mask & 16) == 0) {
                this.colorPreferences = null;
            } else {
                this.colorPreferences = colorPreferences;
            }
            if ((mask & 32) == 0) {
                this.completedAt = null;
            } else {
                this.completedAt = completedAt;
            }
            if ((mask & 64) == 0) {
                this.fashionCategories = null;
            } else {
                this.fashionCategories = fashionCategories;
            }
            if ((mask & 128) == 0) {
                this.interests = null;
            } else {
                this.interests = interests;
            }
            if ((mask & 256) == 0) {
                this.onboardingCompleted = null;
            } else {
                this.onboardingCompleted = onboardingCompleted;
            }
            if ((mask & 512) == 0) {
                this.premiumSkuIdSelectedByUser = null;
            } else {
                this.premiumSkuIdSelectedByUser = premiumSkuIdSelectedByUser;
            }
            if ((mask & 1024) == 0) {
                this.primaryInterest = null;
            } else {
                this.primaryInterest = primaryInterest;
            }
            if ((mask & 2048) == 0) {
                this.reminderPreferences = null;
            } else {
                this.reminderPreferences = reminderPreferences;
            }
            if ((mask & 4096) == 0) {
                this.shoppingFrequency = null;
            } else {
                this.shoppingFrequency = shoppingFrequency;
            }
            if ((mask & 8192) == 0) {
                this.stylePreferences = null;
            } else {
                this.stylePreferences = stylePreferences;
            }
            if ((mask & 16384) == 0) {
                this.userDetails = null;
            } else {
                this.userDetails = userDetails;
            }
        }

        /**
         * Compares all fifteen fields with null-safe equality. Lists compare element by element,
         * in order, through List.equals, and nested objects through their own equals.
         */
        @Override
        public final boolean equals(Object other) {
            if (this == other) {
                return true;
            }
            if (!(other instanceof UserPreferences)) {
                return false;
            }
            UserPreferences userPreferences = (UserPreferences) other;
            return Intrinsics.areEqual(this.acquisitionSource, userPreferences.acquisitionSource) && Intrinsics.areEqual(this.aiTryOnExperience, userPreferences.aiTryOnExperience) && Intrinsics.areEqual(this.bodyMeasurements, userPreferences.bodyMeasurements) && Intrinsics.areEqual(this.budgetRange, userPreferences.budgetRange) && Intrinsics.areEqual(this.colorPreferences, userPreferences.colorPreferences) && Intrinsics.areEqual(this.completedAt, userPreferences.completedAt) && Intrinsics.areEqual(this.fashionCategories, userPreferences.fashionCategories) && Intrinsics.areEqual(this.interests, userPreferences.interests) && Intrinsics.areEqual(this.onboardingCompleted, userPreferences.onboardingCompleted) && Intrinsics.areEqual(this.premiumSkuIdSelectedByUser, userPreferences.premiumSkuIdSelectedByUser) && Intrinsics.areEqual(this.primaryInterest, userPreferences.primaryInterest) && Intrinsics.areEqual(this.reminderPreferences, userPreferences.reminderPreferences) && Intrinsics.areEqual(this.shoppingFrequency, userPreferences.shoppingFrequency) && Intrinsics.areEqual(this.stylePreferences, userPreferences.stylePreferences) && Intrinsics.areEqual(this.userDetails, userPreferences.userDetails);
        }

        /**
         * Folds the fifteen field hashes in declaration order with multiplier 31, with nulls as 0.
         * acquisitionSource's hash ends up multiplied by 31 fourteen times, userDetails' hash is
         * added last unmultiplied, and an instance with every field null hashes to 0.
         */
        @Override
        public final int hashCode() {
            int result = (acquisitionSource == null ? 0 : acquisitionSource.hashCode()) * 31;
            result = (result + (aiTryOnExperience == null ? 0 : aiTryOnExperience.hashCode())) * 31;
            result = (result + (bodyMeasurements == null ? 0 : bodyMeasurements.hashCode())) * 31;
            result = (result + (budgetRange == null ? 0 : budgetRange.hashCode())) * 31;
            result = (result + (colorPreferences == null ? 0 : colorPreferences.hashCode())) * 31;
            result = (result + (completedAt == null ? 0 : completedAt.hashCode())) * 31;
            result = (result + (fashionCategories == null ? 0 : fashionCategories.hashCode())) * 31;
            result = (result + (interests == null ? 0 : interests.hashCode())) * 31;
            result = (result + (onboardingCompleted == null ? 0 : onboardingCompleted.hashCode())) * 31;
            result = (result + (premiumSkuIdSelectedByUser == null ? 0 : premiumSkuIdSelectedByUser.hashCode())) * 31;
            result = (result + (primaryInterest == null ? 0 : primaryInterest.hashCode())) * 31;
            result = (result + (reminderPreferences == null ? 0 : reminderPreferences.hashCode())) * 31;
            result = (result + (shoppingFrequency == null ? 0 : shoppingFrequency.hashCode())) * 31;
            result = (result + (stylePreferences == null ? 0 : stylePreferences.hashCode())) * 31;
            return result + (userDetails != null ? userDetails.hashCode() : 0);
        }

        /**
         * Lists print through their own toString and nested objects through theirs, so the output
         * shows the whole tree on one line.
         */
        @Override
        public final String toString() {
            return "UserPreferences(acquisitionSource=" + this.acquisitionSource + ", aiTryOnExperience=" + this.aiTryOnExperience + ", bodyMeasurements=" + this.bodyMeasurements + ", budgetRange=" + this.budgetRange + ", colorPreferences=" + this.colorPreferences + ", completedAt=" + this.completedAt + ", fashionCategories=" + this.fashionCategories + ", interests=" + this.interests + ", onboardingCompleted=" + this.onboardingCompleted + ", premiumSkuIdSelectedByUser=" + this.premiumSkuIdSelectedByUser + ", primaryInterest=" + this.primaryInterest + ", reminderPreferences=" + this.reminderPreferences + ", shoppingFrequency=" + this.shoppingFrequency + ", stylePreferences=" + this.stylePreferences + ", userDetails=" + this.userDetails + ")";
        }
    }

    /**
     * Nine bit checks, from 1 for fitness to 256 for weekGoal. deserialize passes the bits it saw,
     * for example 66 for food and steps only. A caller constructing directly passes 511 to keep
     * every argument.
     */
    public PremiumResponse(int mask, String fitness, String food, String gender, String secondGender, String iap, Integer planCalorie, Integer steps, UserPreferences userPreferences, String weekGoal) {
        if ((mask & 1) == 0) {
            this.fitness = null;
        } else {
            this.fitness = fitness;
        }
        if ((mask & 2) == 0) {
            this.food = null;
        } else {
            this.food = food;
        }
        if ((mask & 4) == 0) {
            this.gender = null;
        } else {
            this.gender = gender;
        }
        if ((mask & 8) == 0) {
            this.secondGender = null;
        } else {
            this.secondGender = secondGender;
        }
        if ((mask & 16) == 0) {
            this.iap = null;
        } else {
            this.iap = iap;
        }
        if ((mask & 32) == 0) {
            this.planCalorie = null;
        } else {
            this.planCalorie = planCalorie;
        }
        if ((mask & 64) == 0) {
            this.steps = null;
        } else {
            this.steps = steps;
        }
        if ((mask & 128) == 0) {
            this.userPreferences = null;
        } else {
            this.userPreferences = userPreferences;
        }
        if ((mask & 256) == 0) {
            this.weekGoal = null;
        } else {
            this.weekGoal = weekGoal;
        }
    }

    /**
     * Field-by-field null-safe comparison, including a deep comparison of userPreferences through
     * its own equals.
     */
    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof PremiumResponse)) {
            return false;
        }
        PremiumResponse premiumResponse = (PremiumResponse) other;
        return Intrinsics.areEqual(this.fitness, premiumResponse.fitness) && Intrinsics.areEqual(this.food, premiumResponse.food) && Intrinsics.areEqual(this.gender, premiumResponse.gender) && Intrinsics.areEqual(this.secondGender, premiumResponse.secondGender) && Intrinsics.areEqual(this.iap, premiumResponse.iap) && Intrinsics.areEqual(this.planCalorie, premiumResponse.planCalorie) && Intrinsics.areEqual(this.steps, premiumResponse.steps) && Intrinsics.areEqual(this.userPreferences, premiumResponse.userPreferences) && Intrinsics.areEqual(this.weekGoal, premiumResponse.weekGoal);
    }

    /**
     * Folds the nine field hashes with multiplier 31, with nulls counting as 0. An all-null
     * instance hashes to 0, one with only weekGoal set hashes to weekGoal's own hash, and
     * fitness's hash is multiplied by 31 eight times.
     */
    @Override
    public final int hashCode() {
        int result = (fitness == null ? 0 : fitness.hashCode()) * 31;
        result = (result + (food == null ? 0 : food.hashCode())) * 31;
        result = (result + (gender == null ? 0 : gender.hashCode())) * 31;
        result = (result + (secondGender == null ? 0 : secondGender.hashCode())) * 31;
        result = (result + (iap == null ? 0 : iap.hashCode())) * 31;
        result = (result + (planCalorie == null ? 0 : planCalorie.hashCode())) * 31;
        result = (result + (steps == null ? 0 : steps.hashCode())) * 31;
        result = (result + (userPreferences == null ? 0 : userPreferences.hashCode())) * 31;
        return result + (weekGoal != null ? weekGoal.hashCode() : 0);
    }

    /**
     * secondGender is printed under the label gender2, which matches neither its field name nor
     * its key "Gender". Search logs for gender2 when looking for it.
     */
    @Override
    public final String toString() {
        return "PremiumResponse(fitness=" + this.fitness + ", food=" + this.food + ", gender=" + this.gender + ", gender2=" + this.secondGender + ", iap=" + this.iap + ", planCalorie=" + this.planCalorie + ", steps=" + this.steps + ", userPreferences=" + this.userPreferences + ", weekGoal=" + this.weekGoal + ")";
    }
}
