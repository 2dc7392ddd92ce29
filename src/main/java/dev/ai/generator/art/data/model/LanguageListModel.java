/*
 * Represents one language entry with a nullable Integer id, nullable code and name strings, and a
 * required checked flag, together with the serializer that reads and writes it. Decoding walks the
 * elements in input order and sets one bit per element seen. It then passes the mask to the
 * seen-fields constructor, which rejects input lacking "checked" and turns an absent id, code or
 * name into null. Encoding writes id, code and name only when they are non-null or when the format
 * asks for defaults, but always writes checked. withChecked builds a copy with a new checked value
 * through the plain four-argument constructor, leaving the original untouched.
 */
package dev.ai.generator.art.data.model;

import kotlinx.serialization.encoding.CompositeDecoder;

import kotlinx.serialization.internal.BooleanSerializer;
import kotlinx.serialization.internal.GeneratedSerializer;
import kotlinx.serialization.internal.IntSerializer;
import kotlinx.serialization.internal.PluginExceptionsKt;
import kotlinx.serialization.internal.PluginHelperInterfacesKt;
import kotlinx.serialization.internal.StringSerializer;

import kotlinx.serialization.encoding.CompositeEncoder;
import kotlinx.serialization.UnknownFieldException;

import kotlin.jvm.internal.Intrinsics;

import kotlinx.serialization.builtins.BuiltinSerializersKt;

import kotlinx.serialization.Serializable;

import kotlinx.serialization.KSerializer;
import kotlinx.serialization.descriptors.SerialDescriptor;
import kotlinx.serialization.encoding.Decoder;
import kotlinx.serialization.encoding.Encoder;
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor;

@Serializable
public final class LanguageListModel {

    public static final Companion Companion = new Companion();

    public final Integer id;

    public final String code;

    public final String name;

    /**
     * Required on input and written on every encode; as a primitive boolean it has no null state.
     */
    public final boolean checked;

    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof LanguageListModel)) {
            return false;
        }
        LanguageListModel languageListModel = (LanguageListModel) obj;
        // All four fields take part; id, code and name use null-safe equality, so two nulls match.
        return Intrinsics.areEqual(this.id, languageListModel.id) && Intrinsics.areEqual(this.code, languageListModel.code) && Intrinsics.areEqual(this.name, languageListModel.name) && this.checked == languageListModel.checked;
    }

    @Override
    public int hashCode() {
        // Folds the fields in declaration order with multiplier 31: ((idHash*31 + codeHash)*31 +
        // nameHash)*31 + Boolean.hashCode(checked), with nulls contributing 0. Example: id 1, code
        // and name null, checked false gives 31*31*31 + 1237 = 29791 + 1237 = 31028.
        int idHash;
        int nameHash = 0;
        Integer id = this.id;
        if (id == null) {
            idHash = 0;
        } else {
            idHash = id.hashCode();
        }
        int result = idHash * 31;
        String code = this.code;
        int hashCode = (result + (code == null ? 0 : code.hashCode())) * 31;
        String name = this.name;
        if (name != null) {
            nameHash = name.hashCode();
        }
        return Boolean.hashCode(this.checked) + ((hashCode + nameHash) * 31);
    }

    @Override
    public String toString() {
        Integer id = this.id;
        String code = this.code;
        String name = this.name;
        boolean checked = this.checked;
        StringBuilder sb = new StringBuilder("LanguageListModel(id=");
        sb.append(id);
        sb.append(", code=");
        sb.append(code);
        sb.append(", name=");
        sb.append(name);
        sb.append(", checked=");
        sb.append(checked);
        sb.append(")");
        return sb.toString();
    }

    // Bit i of seenFields is set when element i was present in the input; "checked" is required.
    public LanguageListModel(int seenFields, Integer id, String code, String name, boolean checked) {
        // This check runs before any field is assigned. Bit 3 (value 8) stands for checked, and
        // without it a MissingFieldException is raised, with the descriptor used to name the
        // field. Example: input with only id and code gives seenFields 3, and 3 & 8 is 0, so
        // construction fails.
        if (8 != (seenFields & 8)) {
            PluginExceptionsKt.throwMissingFieldException(seenFields, 8, $serializer.INSTANCE.getDescriptor());
            // Not reached: the call above throws.
            throw null;
        }
        if ((seenFields & 1) == 0) {
            this.id = null;
        } else {
            this.id = id;
        }
        if ((seenFields & 2) == 0) {
            this.code = null;
        } else {
            this.code = code;
        }
        if ((seenFields & 4) == 0) {
            this.name = null;
        } else {
            this.name = name;
        }
        this.checked = checked;
    }

    public static final class $serializer implements GeneratedSerializer {

        public static final $serializer INSTANCE = new $serializer();

        private static final PluginGeneratedSerialDescriptor descriptor;

        static {
            // Four elements in index order: id 0, code 1, name 2, checked 3. These indices drive
            // the deserialize branches, the seenFields bits (1, 2, 4, 8) and the order of
            // childSerializers.
            PluginGeneratedSerialDescriptor pluginGeneratedSerialDescriptor = new PluginGeneratedSerialDescriptor("dev.ai.generator.art.data.model.LanguageListModel", INSTANCE, 4);
            pluginGeneratedSerialDescriptor.addElement("id", true);
            pluginGeneratedSerialDescriptor.addElement("code", true);
            pluginGeneratedSerialDescriptor.addElement("name", true);
            // false makes checked required, matching the bit 8 test in the seen-fields
            // constructor.
            pluginGeneratedSerialDescriptor.addElement("checked", false);
            descriptor = pluginGeneratedSerialDescriptor;
        }

        private $serializer() {
        }

        @Override
        public KSerializer[] childSerializers() {
            // Serializers are listed in element-index order. Only checked uses the non-nullable
            // BooleanSerializer, so it is the one element that does not accept a null value.
            return new KSerializer[]{BuiltinSerializersKt.getNullable(IntSerializer.INSTANCE), BuiltinSerializersKt.getNullable(StringSerializer.INSTANCE), BuiltinSerializersKt.getNullable(StringSerializer.INSTANCE), BooleanSerializer.INSTANCE};
        }

        @Override
        public LanguageListModel deserialize(Decoder decoder) {
            Intrinsics.checkNotNullParameter(decoder, "decoder");
            SerialDescriptor serialDescriptor = getDescriptor();
            CompositeDecoder beginStructure = decoder.beginStructure(serialDescriptor);
            boolean reading = true;
            // These are only starting values; seenFields decides whether they count, so an absent
            // checked is rejected rather than read as false.
            boolean checked = false;
            Integer id = null;
            String code = null;
            String name = null;
            int seenFields = 0;
            while (reading) {
                int elementsCount = beginStructure.decodeElementIndex(serialDescriptor);
                if (elementsCount == -1) {
                    reading = false;
                } else if (elementsCount == 0) {
                    id = (Integer) beginStructure.decodeNullableSerializableElement(serialDescriptor, 0, IntSerializer.INSTANCE, id);
                    seenFields |= 1;
                } else if (elementsCount == 1) {
                    code = (String) beginStructure.decodeNullableSerializableElement(serialDescriptor, 1, StringSerializer.INSTANCE, code);
                    seenFields |= 2;
                } else if (elementsCount == 2) {
                    name = (String) beginStructure.decodeNullableSerializableElement(serialDescriptor, 2, StringSerializer.INSTANCE, name);
                    seenFields |= 4;
                } else if (elementsCount == 3) {
                    // checked is decoded as a primitive boolean rather than through a nullable
                    // serializer.
                    checked = beginStructure.decodeBooleanElement(serialDescriptor, 3);
                    seenFields |= 8;
                } else {
                    // Any index beyond 3 is not in the descriptor and stops decoding.
                    throw new UnknownFieldException(elementsCount);
                }
            }
            beginStructure.endStructure(serialDescriptor);
            return new LanguageListModel(seenFields, id, code, name, checked);
        }

        public void serialize(Encoder encoder, LanguageListModel languageListModel) {
            Intrinsics.checkNotNullParameter(encoder, "encoder");
            Intrinsics.checkNotNullParameter(languageListModel, "value");
            SerialDescriptor serialDescriptor = getDescriptor();
            CompositeEncoder beginStructure = encoder.beginStructure(serialDescriptor);
            // Non-null optional fields are always written, and null ones only when the format asks
            // for defaults. So a model with id, code and name all null writes just checked.
            if (beginStructure.shouldEncodeElementDefault(serialDescriptor, 0) || languageListModel.id != null) {
                beginStructure.encodeNullableSerializableElement(serialDescriptor, 0, IntSerializer.INSTANCE, languageListModel.id);
            }
            if (beginStructure.shouldEncodeElementDefault(serialDescriptor, 1) || languageListModel.code != null) {
                beginStructure.encodeNullableSerializableElement(serialDescriptor, 1, StringSerializer.INSTANCE, languageListModel.code);
            }
            if (beginStructure.shouldEncodeElementDefault(serialDescriptor, 2) || languageListModel.name != null) {
                beginStructure.encodeNullableSerializableElement(serialDescriptor, 2, StringSerializer.INSTANCE, languageListModel.name);
            }
            beginStructure.encodeBooleanElement(serialDescriptor, 3, languageListModel.checked);
            beginStructure.endStructure(serialDescriptor);
        }

        @Override
        public void serialize(Encoder encoder, Object obj) {
            serialize(encoder, (LanguageListModel) obj);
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

    // Copy of the given model with only the checked flag replaced.
    public static LanguageListModel withChecked(LanguageListModel languageListModel, boolean checked) {
        Integer id = languageListModel.id;
        String code = languageListModel.code;
        String name = languageListModel.name;
        languageListModel.getClass();
        // This goes through the plain constructor, which does no presence checks, so nulls in id,
        // code or name carry over unchanged.
        return new LanguageListModel(id, code, name, checked);
    }

    /**
     * Builds an instance directly with no presence checks; every argument, including null ones, is
     * stored as given.
     */
    public LanguageListModel(Integer id, String code, String name, boolean checked) {
        this.id = id;
        this.code = code;
        this.name = name;
        this.checked = checked;
    }
}
