/*
 * Models a serializable record of seven optional values (an indtroductory string, a list of
 * Language code/name pairs, an onboarding string and URL, a luckyPremiumURL string, and two nested
 * groups of id strings), where any of them may be null. The outer type and its three nested types
 * each have value-style equals, hashCode and toString, a companion that returns a singleton
 * serializer, and a constructor that takes a bit mask of which properties were seen. Each
 * serializer builds a descriptor in which every element is optional. It decodes by looping over
 * element indexes into locals, setting one mask bit per index, and then calls the mask
 * constructor. Encoding skips null values unless the encoder asks for defaults. The outer
 * serializer hands nested objects to the nested serializers and the language list to a shared
 * child serializer table.
 */
package dev.ai.generator.art.data.remote.response;

import kotlinx.serialization.encoding.CompositeDecoder;

import kotlinx.serialization.internal.GeneratedSerializer;
import kotlinx.serialization.internal.ArrayListSerializer;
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
 * Every field is final and is set only by the mask constructor at the bottom, so an instance never
 * changes after decoding, and any of its seven fields may be null.
 */
@Serializable public final class PremiumIAPResponse {
  /**
   * Companion.serializer() is the static way to obtain the outer serializer, and it returns the
   * single $serializer.INSTANCE.
   */
  public static final Companion Companion = new Companion();
  /**
   * This table is indexed by serial element position, and only slot 1 is filled: it holds a list
   * serializer whose elements are nullable Language values, so a decoded list may contain null
   * entries. The other slots are null. deserialize, serialize and childSerializers all read index
   * 1 directly, so moving languages to another serial index requires moving this entry with it.
   */
  public static final KSerializer[] $childSerializers = {null, new ArrayListSerializer(BuiltinSerializersKt.getNullable(Language.$serializer.INSTANCE)), null, null, null, null, null};
  /**
   * Serial index 0, mask bit 1. The field and the serial key both use this spelling as it stands.
   */
  public final String indtroductory;
  /**
   * Serial index 1, mask bit 2. This is a raw List of Language values, some possibly null, and it
   * is read and written through $childSerializers[1].
   */
  public final List languages;
  /**
   * Serial index 5, mask bit 32, even though it is declared before the fields at indexes 2 to 4.
   */
  public final String luckyPremiumURL;
  /**
   * Serial index 2, mask bit 4.
   */
  public final String onboarding;
  /**
   * Serial index 4, mask bit 16.
   */
  public final String onboardingURL;
  /**
   * Serial index 3, mask bit 8. It is decoded and encoded by PremiumIds.$serializer inside the
   * outer structure.
   */
  public final PremiumIds premiumIds;
  /**
   * Serial index 6, mask bit 64. It is decoded and encoded by PremiumIdsIntroductory.$serializer.
   */
  public final PremiumIdsIntroductory premiumIdsIntroductory;

  /**
   * Identity short-circuits to true before any field is read. Otherwise the seven fields are
   * compared in serial order with Intrinsics.areEqual, which treats two nulls as equal and
   * otherwise calls equals on the left value. The list and nested objects are therefore compared
   * by their own equals, so two responses decoded from the same input compare equal.
   */
  @Override public final boolean equals(Object o) {
    if (this != o) {
      // The instanceof test also rejects null. Because the class is final, no subclass instance
      // can reach the cast.
      if (!(o instanceof PremiumIAPResponse)) {
        return false;
      }
      PremiumIAPResponse premiumIAPResponse = (PremiumIAPResponse)o;
      // The method returns at the first field that differs, so later fields are not examined.
      if (!Intrinsics.areEqual(this.indtroductory, premiumIAPResponse.indtroductory)) {
        return false;
      }
      if (!Intrinsics.areEqual(this.languages, premiumIAPResponse.languages)) {
        return false;
      }
      if (!Intrinsics.areEqual(this.onboarding, premiumIAPResponse.onboarding)) {
        return false;
      }
      // This check relies on PremiumIds.equals, which compares its ten strings the same way.
      if (!Intrinsics.areEqual(this.premiumIds, premiumIAPResponse.premiumIds)) {
        return false;
      }
      if (!Intrinsics.areEqual(this.onboardingURL, premiumIAPResponse.onboardingURL)) {
        return false;
      }
      if (!Intrinsics.areEqual(this.luckyPremiumURL, premiumIAPResponse.luckyPremiumURL)) {
        return false;
      }
      if (!Intrinsics.areEqual(this.premiumIdsIntroductory, premiumIAPResponse.premiumIdsIntroductory)) {
        return false;
      }
    }
    return true;
  }

  /**
   * Folds the fields in the same serial order that equals uses, computing hash = (hash +
   * fieldHash) * 31 and adding the last field without a multiply, with 0 standing in for null.
   * Values that are equal under equals therefore get equal hashes. Java int arithmetic wraps
   * silently on overflow, so large intermediate products are expected.
   */
  @Override public final int hashCode() {
    int indtroductoryHash;
    String indtroductory = this.indtroductory;
    // Set to 0 up front so that the last field only needs the non-null branch below.
    int premiumIdsIntroductoryHash = 0;
    if (indtroductory == null) {
      indtroductoryHash = 0;
    } else {
      indtroductoryHash = indtroductory.hashCode();
    }
    // Example: with indtroductory "a" (hash 97) and every other field null, 97 is multiplied by 31
    // six times in all, wrapping as int arithmetic does.
    int afterIndtroductory = indtroductoryHash * 31;
    List languages = this.languages;
    int languagesHash;
    if (languages == null) {
      languagesHash = 0;
    } else {
      languagesHash = languages.hashCode();
    }
    // Each step adds the previous running value before multiplying, so the same string placed in a
    // different field gives a different hash.
    int afterLanguages = (afterIndtroductory + languagesHash) * 31;
    String onboarding = this.onboarding;
    int onboardingHash;
    if (onboarding == null) {
      onboardingHash = 0;
    } else {
      onboardingHash = onboarding.hashCode();
    }
    int afterOnboarding = (afterLanguages + onboardingHash) * 31;
    PremiumIds premiumIds = this.premiumIds;
    int premiumIdsHash;
    if (premiumIds == null) {
      premiumIdsHash = 0;
    } else {
      premiumIdsHash = premiumIds.hashCode();
    }
    int afterPremiumIds = (afterOnboarding + premiumIdsHash) * 31;
    String onboardingURL = this.onboardingURL;
    int onboardingURLHash;
    if (onboardingURL == null) {
      onboardingURLHash = 0;
    } else {
      onboardingURLHash = onboardingURL.hashCode();
    }
    int afterOnboardingURL = (afterPremiumIds + onboardingURLHash) * 31;
    String luckyPremiumURL = this.luckyPremiumURL;
    int luckyPremiumURLHash;
    if (luckyPremiumURL == null) {
      luckyPremiumURLHash = 0;
    } else {
      luckyPremiumURLHash = luckyPremiumURL.hashCode();
    }
    int afterLuckyPremiumURL = (afterOnboardingURL + luckyPremiumURLHash) * 31;
    PremiumIdsIntroductory premiumIdsIntroductory = this.premiumIdsIntroductory;
    if (premiumIdsIntroductory != null) {
      premiumIdsIntroductoryHash = premiumIdsIntroductory.hashCode();
    }
    // The last field is added without a further multiply, which completes the usual 31-based
    // scheme.
    return afterLuckyPremiumURL + premiumIdsIntroductoryHash;
  }

  /**
   * Labels the fields in serial order rather than declaration order. The list and nested objects
   * print through their own toString, and null values print as null.
   */
  @Override public final String toString() {
    return "PremiumIAPResponse(indtroductory=" + this.indtroductory + ", languages=" + this.languages + ", onboarding=" + this.onboarding + ", premiumIds=" + this.premiumIds + ", onboardingURL=" + this.onboardingURL + ", luckyPremiumURL=" + this.luckyPremiumURL + ", premiumIdsIntroductory=" + this.premiumIdsIntroductory + ')';
  }

  /**
   * Holds a pair of nullable strings under the serial names code and name. Both are optional, and
   * either one is null when it is absent from the input.
   */
  @Serializable public static final class Language {
    public static final Companion Companion = new Companion();
    public final String code;
    public final String name;

    @Override public final boolean equals(Object o) {
      if (this != o) {
        if (!(o instanceof Language)) {
          return false;
        }
        Language language = (Language)o;
        if (!Intrinsics.areEqual(this.code, language.code)) {
          return false;
        }
        if (!Intrinsics.areEqual(this.name, language.name)) {
          return false;
        }
      }
      return true;
    }

    /**
     * Example: code "a" and name null give 97 * 31 + 0 = 3007, while code null and name "x" give 0
     * * 31 + 120 = 120.
     */
    @Override public final int hashCode() {
      int codeHash;
      String code = this.code;
      int nameHash = 0;
      if (code == null) {
        codeHash = 0;
      } else {
        codeHash = code.hashCode();
      }
      int afterCode = codeHash * 31;
      String name = this.name;
      if (name != null) {
        nameHash = name.hashCode();
      }
      return afterCode + nameHash;
    }

    @Override public final String toString() {
      // The prefix and the name label are appended here. The builder, the name value and the
      // closing parenthesis are then passed to ToStringTail.appendAndBuild, which produces the
      // returned string.
      return ToStringTail.appendAndBuild(new StringBuilder("Language(code=").append(this.code).append(", name="), this.name, ')');
    }

    /**
     * Singleton that converts Language to and from any kotlinx.serialization format, using a
     * two-element descriptor built once in the static block.
     */
    public static final class $serializer implements GeneratedSerializer {
      public static final $serializer INSTANCE;
      private static final PluginGeneratedSerialDescriptor descriptor;

      static {
        // INSTANCE is assigned before the descriptor is created because the descriptor constructor
        // receives this same instance. The serial name is the fully qualified outer class name
        // with the nested type joined by a dot.
        $serializer instance = new $serializer();
        INSTANCE = instance;
        PluginGeneratedSerialDescriptor pluginGeneratedSerialDescriptor = new PluginGeneratedSerialDescriptor("dev.ai.generator.art.data.remote.response.PremiumIAPResponse.Language", instance, 2);
        // The true argument marks the element optional, so input that lacks code or name still
        // decodes and leaves that field null.
        pluginGeneratedSerialDescriptor.addElement("code", true);
        pluginGeneratedSerialDescriptor.addElement("name", true);
        descriptor = pluginGeneratedSerialDescriptor;
      }

      /**
       * The constructor is private so that INSTANCE is the only instance.
       */
      private $serializer() {}

      @Override
      public Language deserialize(Decoder decoder) {
        Intrinsics.checkNotNullParameter(decoder, "decoder");
        PluginGeneratedSerialDescriptor descriptor = $serializer.descriptor;
        CompositeDecoder beginStructure = decoder.beginStructure(descriptor);
        boolean decoding = true;
        int seenMask = 0;
        String code = null;
        String name = null;
        while (decoding) {
          // elementsCount receives the index of the next element present in the input, or -1 once
          // the object has no more elements.
          int elementsCount = beginStructure.decodeElementIndex(descriptor);
          if (elementsCount == -1) {
            decoding = false;
          } else if (elementsCount == 0) {
            // The current local is passed as the previous value. If the key repeats, it is decoded
            // again and bit 1 is simply set once more.
            code = (String)beginStructure.decodeNullableSerializableElement(descriptor, 0, StringSerializer.INSTANCE, code);
            seenMask |= 1;
          } else if (elementsCount == 1) {
            name = (String)beginStructure.decodeNullableSerializableElement(descriptor, 1, StringSerializer.INSTANCE, name);
            seenMask |= 2;
          } else {
            // Any index other than -1, 0 or 1 throws UnknownFieldException carrying that index.
            throw new UnknownFieldException(elementsCount);
          }
        }
        // endStructure is called only after the loop, so the decoder finishes reading the object
        // before the value is built.
        beginStructure.endStructure(descriptor);
        // Example: input holding only name gives seenMask 2, so code ends as null and name takes
        // the decoded string.
        return new Language(seenMask, code, name);
      }

      /**
       * Each element is written only when the encoder asks for default values or the field is
       * non-null. With the common setting that omits defaults, a null field therefore produces no
       * key at all, which matches decoding, where a missing key yields null.
       */
      public void serialize(Encoder encoder, Language language) {
        Intrinsics.checkNotNullParameter(encoder, "encoder");
        Intrinsics.checkNotNullParameter(language, "value");
        PluginGeneratedSerialDescriptor descriptor = $serializer.descriptor;
        CompositeEncoder beginStructure = encoder.beginStructure(descriptor);
        if (beginStructure.shouldEncodeElementDefault(descriptor, 0) || language.code != null) {
          beginStructure.encodeNullableSerializableElement(descriptor, 0, StringSerializer.INSTANCE, language.code);
        }
        if (beginStructure.shouldEncodeElementDefault(descriptor, 1) || language.name != null) {
          beginStructure.encodeNullableSerializableElement(descriptor, 1, StringSerializer.INSTANCE, language.name);
        }
        beginStructure.endStructure(descriptor);
      }

      /**
       * Returns one nullable string serializer per element, in descriptor order, so null values
       * are accepted at both positions.
       */
      @Override 
      public final KSerializer[] childSerializers() {
        StringSerializer stringSerializer = StringSerializer.INSTANCE;
        return new KSerializer[]{BuiltinSerializersKt.getNullable(stringSerializer), BuiltinSerializersKt.getNullable(stringSerializer)};
      }

      @Override 
      public final SerialDescriptor getDescriptor() {
        return descriptor;
      }

      /**
       * Bridge for the untyped KSerializer interface. A value of any other type fails the cast
       * with ClassCastException.
       */
      @Override 
      public final void serialize(Encoder encoder, Object obj) {
        serialize(encoder, (Language)obj);
      }

      /**
       * Language has no type parameters, so the shared empty array is returned.
       */
      @Override 
      public final KSerializer[] typeParametersSerializers() {
        return PluginHelperInterfacesKt.EMPTY_SERIALIZER_ARRAY;
      }
    }

    /**
     * Companion.serializer() returns the singleton Language serializer used by the outer list
     * serializer.
     */
    public static final class Companion {
      public final KSerializer serializer() {
        return $serializer.INSTANCE;
      }
    }

    // Bits in seenMask mark which properties were present in the decoded input.
    public Language(int seenMask, String code, String name) {
      // Bit 1 covers code and bit 2 covers name. When a bit is clear, the argument is ignored and
      // the field becomes null, so any caller passing a real value must also set its bit.
      if ((seenMask & 1) == 0) {
        this.code = null;
      } else {
        this.code = code;
      }
      if ((seenMask & 2) == 0) {
        this.name = null;
      } else {
        this.name = name;
      }
    }
  }

  /**
   * Holds ten nullable, optional id strings. The serial order is article, assistant,
   * dietPlanSevenDay, fullAppSevenDay, lifetime, monthly, removeAds, sixMonth, monthlyTrial,
   * annualTrial, which differs from the field declaration order. The serial order fixes the
   * descriptor indexes and mask bits, and it is also the order used by equals, hashCode and
   * toString.
   */
  @Serializable public static final class PremiumIds {
    public static final Companion Companion = new Companion();
    public final String annualTrial;
    public final String article;
    public final String assistant;
    public final String dietPlanSevenDay;
    public final String fullAppSevenDay;
    public final String lifetime;
    public final String monthly;
    public final String monthlyTrial;
    /**
     * Stored as removeAds but read and written under the serial key RemoveAds, with an upper-case
     * R, at index 6 and mask bit 64.
     */
    public final String removeAds;
    public final String sixMonth;

    /**
     * Same pattern as the outer equals, applied to the ten strings in serial order: identity
     * returns true, a different type returns false, and two nulls count as equal.
     */
    @Override public final boolean equals(Object o) {
      if (this != o) {
        if (!(o instanceof PremiumIds)) {
          return false;
        }
        PremiumIds premiumIds = (PremiumIds)o;
        if (!Intrinsics.areEqual(this.article, premiumIds.article)) {
          return false;
        }
        if (!Intrinsics.areEqual(this.assistant, premiumIds.assistant)) {
          return false;
        }
        if (!Intrinsics.areEqual(this.dietPlanSevenDay, premiumIds.dietPlanSevenDay)) {
          return false;
        }
        if (!Intrinsics.areEqual(this.fullAppSevenDay, premiumIds.fullAppSevenDay)) {
          return false;
        }
        if (!Intrinsics.areEqual(this.lifetime, premiumIds.lifetime)) {
          return false;
        }
        if (!Intrinsics.areEqual(this.monthly, premiumIds.monthly)) {
          return false;
        }
        if (!Intrinsics.areEqual(this.removeAds, premiumIds.removeAds)) {
          return false;
        }
        if (!Intrinsics.areEqual(this.sixMonth, premiumIds.sixMonth)) {
          return false;
        }
        if (!Intrinsics.areEqual(this.monthlyTrial, premiumIds.monthlyTrial)) {
          return false;
        }
        if (!Intrinsics.areEqual(this.annualTrial, premiumIds.annualTrial)) {
          return false;
        }
      }
      return true;
    }

    /**
     * Same 31-based fold as the outer hashCode, over the ten strings in serial order, with 0
     * standing in for null.
     */
    @Override public final int hashCode() {
      int articleHash;
      String article = this.article;
      int annualTrialHash = 0;
      if (article == null) {
        articleHash = 0;
      } else {
        articleHash = article.hashCode();
      }
      // Example: article "a" alone gives 97 * 31, and each later null field multiplies the running
      // value by 31 again, except the last.
      int afterArticle = articleHash * 31;
      String assistant = this.assistant;
      int assistantHash;
      if (assistant == null) {
        assistantHash = 0;
      } else {
        assistantHash = assistant.hashCode();
      }
      int afterAssistant = (afterArticle + assistantHash) * 31;
      String dietPlanSevenDay = this.dietPlanSevenDay;
      int dietPlanSevenDayHash;
      if (dietPlanSevenDay == null) {
        dietPlanSevenDayHash = 0;
      } else {
        dietPlanSevenDayHash = dietPlanSevenDay.hashCode();
      }
      int afterDietPlanSevenDay = (afterAssistant + dietPlanSevenDayHash) * 31;
      String fullAppSevenDay = this.fullAppSevenDay;
      int fullAppSevenDayHash;
      if (fullAppSevenDay == null) {
        fullAppSevenDayHash = 0;
      } else {
        fullAppSevenDayHash = fullAppSevenDay.hashCode();
      }
      int afterFullAppSevenDay = (afterDietPlanSevenDay + fullAppSevenDayHash) * 31;
      String lifetime = this.lifetime;
      int lifetimeHash;
      if (lifetime == null) {
        lifetimeHash = 0;
      } else {
        lifetimeHash = lifetime.hashCode();
      }
      int afterLifetime = (afterFullAppSevenDay + lifetimeHash) * 31;
      String monthly = this.monthly;
      int monthlyHash;
      if (monthly == null) {
        monthlyHash = 0;
      } else {
        monthlyHash = monthly.hashCode();
      }
      int afterMonthly = (afterLifetime + monthlyHash) * 31;
      String removeAds = this.removeAds;
      int removeAdsHash;
      if (removeAds == null) {
        removeAdsHash = 0;
      } else {
        removeAdsHash = removeAds.hashCode();
      }
      int afterRemoveAds = (afterMonthly + removeAdsHash) * 31;
      String sixMonth = this.sixMonth;
      int sixMonthHash;
      if (sixMonth == null) {
        sixMonthHash = 0;
      } else {
        sixMonthHash = sixMonth.hashCode();
      }
      int afterSixMonth = (afterRemoveAds + sixMonthHash) * 31;
      String monthlyTrial = this.monthlyTrial;
      int monthlyTrialHash;
      if (monthlyTrial == null) {
        monthlyTrialHash = 0;
      } else {
        monthlyTrialHash = monthlyTrial.hashCode();
      }
      int afterMonthlyTrial = (afterSixMonth + monthlyTrialHash) * 31;
      String annualTrial = this.annualTrial;
      if (annualTrial != null) {
        annualTrialHash = annualTrial.hashCode();
      }
      // annualTrial is added last without a multiply, which ends the fold.
      return afterMonthlyTrial + annualTrialHash;
    }

    /**
     * Labels follow serial order. The final label's value and the closing parenthesis are passed
     * to ToStringTail.appendAndBuild to finish the string.
     */
    @Override public final String toString() {
      StringBuilder sb = new StringBuilder("PremiumIds(article=");
      sb.append(this.article);
      sb.append(", assistant=");
      sb.append(this.assistant);
      sb.append(", dietPlanSevenDay=");
      sb.append(this.dietPlanSevenDay);
      sb.append(", fullAppSevenDay=");
      sb.append(this.fullAppSevenDay);
      sb.append(", lifetime=");
      sb.append(this.lifetime);
      sb.append(", monthly=");
      sb.append(this.monthly);
      sb.append(", removeAds=");
      sb.append(this.removeAds);
      sb.append(", sixMonth=");
      sb.append(this.sixMonth);
      sb.append(", monthlyTrial=");
      sb.append(this.monthlyTrial);
      sb.append(", annualTrial=");
      return ToStringTail.appendAndBuild(sb, this.annualTrial, ')');
    }

    /**
     * Singleton serializer for PremiumIds. The outer serializer uses it at index 3, and it is also
     * available through PremiumIds.Companion.serializer().
     */
    public static final class $serializer implements GeneratedSerializer {
      public static final $serializer INSTANCE;
      private static final PluginGeneratedSerialDescriptor descriptor;

      static {
        $serializer instance = new $serializer();
        INSTANCE = instance;
        // The descriptor declares ten optional elements, and the order of the addElement calls
        // below fixes indexes 0 to 9.
        PluginGeneratedSerialDescriptor pluginGeneratedSerialDescriptor = new PluginGeneratedSerialDescriptor("dev.ai.generator.art.data.remote.response.PremiumIAPResponse.PremiumIds", instance, 10);
        pluginGeneratedSerialDescriptor.addElement("article", true);
        pluginGeneratedSerialDescriptor.addElement("assistant", true);
        pluginGeneratedSerialDescriptor.addElement("dietPlanSevenDay", true);
        pluginGeneratedSerialDescriptor.addElement("fullAppSevenDay", true);
        pluginGeneratedSerialDescriptor.addElement("lifetime", true);
        pluginGeneratedSerialDescriptor.addElement("monthly", true);
        // This serial key differs in case from the field name. Changing it here changes which
        // input key fills removeAds.
        pluginGeneratedSerialDescriptor.addElement("RemoveAds", true);
        pluginGeneratedSerialDescriptor.addElement("sixMonth", true);
        pluginGeneratedSerialDescriptor.addElement("monthlyTrial", true);
        pluginGeneratedSerialDescriptor.addElement("annualTrial", true);
        descriptor = pluginGeneratedSerialDescriptor;
      }

      private $serializer() {}

      @Override
      public PremiumIds deserialize(Decoder decoder) {
        Intrinsics.checkNotNullParameter(decoder, "decoder");
        PluginGeneratedSerialDescriptor descriptor = $serializer.descriptor;
        CompositeDecoder beginStructure = decoder.beginStructure(descriptor);
        boolean decoding = true;
        int seenMask = 0;
        // The locals start null, so an absent key leaves null, and the constructor also forces
        // null for any clear bit.
        String article = null;
        String dietPlanSevenDay = null;
        String fullAppSevenDay = null;
        String lifetime = null;
        String monthly = null;
        String removeAds = null;
        String sixMonth = null;
        String monthlyTrial = null;
        String annualTrial = null;
        String assistant = null;
        while (decoding) {
          // Receives the next element index present in the input, or -1 when the object is done.
          // Keys may therefore arrive in any order, because each case writes only its own local.
          int elementsCount = beginStructure.decodeElementIndex(descriptor);
          switch (elementsCount) {
            case -1:
              decoding = false;
              break;
            case 0:
              article = (String)beginStructure.decodeNullableSerializableElement(descriptor, 0, StringSerializer.INSTANCE, article);
              seenMask |= 1;
              break;
            case 1:
              assistant = (String)beginStructure.decodeNullableSerializableElement(descriptor, 1, StringSerializer.INSTANCE, assistant);
              seenMask |= 2;
              break;
            case 2:
              dietPlanSevenDay = (String)beginStructure.decodeNullableSerializableElement(descriptor, 2, StringSerializer.INSTANCE, dietPlanSevenDay);
              seenMask |= 4;
              break;
            case 3:
              fullAppSevenDay = (String)beginStructure.decodeNullableSerializableElement(descriptor, 3, StringSerializer.INSTANCE, fullAppSevenDay);
              seenMask |= 8;
              break;
            case 4:
              lifetime = (String)beginStructure.decodeNullableSerializableElement(descriptor, 4, StringSerializer.INSTANCE, lifetime);
              seenMask |= 16;
              break;
            case 5:
              monthly = (String)beginStructure.decodeNullableSerializableElement(descriptor, 5, StringSerializer.INSTANCE, monthly);
              seenMask |= 32;
              break;
            case 6:
              removeAds = (String)beginStructure.decodeNullableSerializableElement(descriptor, 6, StringSerializer.INSTANCE, removeAds);
              seenMask |= 64;
              break;
            case 7:
              sixMonth = (String)beginStructure.decodeNullableSerializableElement(descriptor, 7, StringSerializer.INSTANCE, sixMonth);
              seenMask |= 128;
              break;
            case 8:
              monthlyTrial = (String)beginStructure.decodeNullableSerializableElement(descriptor, 8, StringSerializer.INSTANCE, monthlyTrial);
              seenMask |= 256;
              break;
            case 9:
              annualTrial = (String)beginStructure.decodeNullableSerializableElement(descriptor, 9, StringSerializer.INSTANCE, annualTrial);
              seenMask |= 512;
              break;
            default:
              // Any index outside -1 to 9 throws UnknownFieldException with that index.
              throw new UnknownFieldException(elementsCount);
          }
        }
        beginStructure.endStructure(descriptor);
        // Arguments are passed in serial order, which the constructor expects. Example: input with
        // only monthly and sixMonth yields seenMask 32 + 128 = 160, and the other eight fields end
        // as null.
        return new PremiumIds(seenMask, article, assistant, dietPlanSevenDay, fullAppSevenDay, lifetime, monthly, removeAds, sixMonth, monthlyTrial, annualTrial);
      }

      /**
       * Writes the ten strings in index order. A null field is skipped unless the encoder requests
       * defaults.
       */
      public void serialize(Encoder encoder, PremiumIds premiumIds) {
        Intrinsics.checkNotNullParameter(encoder, "encoder");
        Intrinsics.checkNotNullParameter(premiumIds, "value");
        PluginGeneratedSerialDescriptor descriptor = $serializer.descriptor;
        CompositeEncoder beginStructure = encoder.beginStructure(descriptor);
        if (beginStructure.shouldEncodeElementDefault(descriptor, 0) || premiumIds.article != null) {
          beginStructure.encodeNullableSerializableElement(descriptor, 0, StringSerializer.INSTANCE, premiumIds.article);
        }
        if (beginStructure.shouldEncodeElementDefault(descriptor, 1) || premiumIds.assistant != null) {
          beginStructure.encodeNullableSerializableElement(descriptor, 1, StringSerializer.INSTANCE, premiumIds.assistant);
        }
        if (beginStructure.shouldEncodeElementDefault(descriptor, 2) || premiumIds.dietPlanSevenDay != null) {
          beginStructure.encodeNullableSerializableElement(descriptor, 2, StringSerializer.INSTANCE, premiumIds.dietPlanSevenDay);
        }
        if (beginStructure.shouldEncodeElementDefault(descriptor, 3) || premiumIds.fullAppSevenDay != null) {
          beginStructure.encodeNullableSerializableElement(descriptor, 3, StringSerializer.INSTANCE, premiumIds.fullAppSevenDay);
        }
        if (beginStructure.shouldEncodeElementDefault(descriptor, 4) || premiumIds.lifetime != null) {
          beginStructure.encodeNullableSerializableElement(descriptor, 4, StringSerializer.INSTANCE, premiumIds.lifetime);
        }
        if (beginStructure.shouldEncodeElementDefault(descriptor, 5) || premiumIds.monthly != null) {
          beginStructure.encodeNullableSerializableElement(descriptor, 5, StringSerializer.INSTANCE, premiumIds.monthly);
        }
        // Index 6 is emitted under the descriptor's key RemoveAds, not under the field name.
        if (beginStructure.shouldEncodeElementDefault(descriptor, 6) || premiumIds.removeAds != null) {
          beginStructure.encodeNullableSerializableElement(descriptor, 6, StringSerializer.INSTANCE, premiumIds.removeAds);
        }
        if (beginStructure.shouldEncodeElementDefault(descriptor, 7) || premiumIds.sixMonth != null) {
          beginStructure.encodeNullableSerializableElement(descriptor, 7, StringSerializer.INSTANCE, premiumIds.sixMonth);
        }
        if (beginStructure.shouldEncodeElementDefault(descriptor, 8) || premiumIds.monthlyTrial != null) {
          beginStructure.encodeNullableSerializableElement(descriptor, 8, StringSerializer.INSTANCE, premiumIds.monthlyTrial);
        }
        if (beginStructure.shouldEncodeElementDefault(descriptor, 9) || premiumIds.annualTrial != null) {
          beginStructure.encodeNullableSerializableElement(descriptor, 9, StringSerializer.INSTANCE, premiumIds.annualTrial);
        }
        beginStructure.endStructure(descriptor);
      }

      @Override 
      public final KSerializer[] childSerializers() {
        // One nullable string serializer per element. The array order must match indexes 0 to 9 of
        // the descriptor.
        StringSerializer stringSerializer = StringSerializer.INSTANCE;
        KSerializer articleSerializer = BuiltinSerializersKt.getNullable(stringSerializer);
        KSerializer assistantSerializer = BuiltinSerializersKt.getNullable(stringSerializer);
        KSerializer dietPlanSevenDaySerializer = BuiltinSerializersKt.getNullable(stringSerializer);
        KSerializer fullAppSevenDaySerializer = BuiltinSerializersKt.getNullable(stringSerializer);
        KSerializer lifetimeSerializer = BuiltinSerializersKt.getNullable(stringSerializer);
        KSerializer monthlySerializer = BuiltinSerializersKt.getNullable(stringSerializer);
        KSerializer removeAdsSerializer = BuiltinSerializersKt.getNullable(stringSerializer);
        KSerializer sixMonthSerializer = BuiltinSerializersKt.getNullable(stringSerializer);
        KSerializer monthlyTrialSerializer = BuiltinSerializersKt.getNullable(stringSerializer);
        KSerializer annualTrialSerializer = BuiltinSerializersKt.getNullable(stringSerializer);
        return new KSerializer[]{articleSerializer, assistantSerializer, dietPlanSevenDaySerializer, fullAppSevenDaySerializer, lifetimeSerializer, monthlySerializer, removeAdsSerializer, sixMonthSerializer, monthlyTrialSerializer, annualTrialSerializer};
      }

      @Override 
      public final SerialDescriptor getDescriptor() {
        return descriptor;
      }

      @Override 
      public final void serialize(Encoder encoder, Object obj) {
        // Bridge for the untyped interface. A value of another type fails the cast.
        serialize(encoder, (PremiumIds)obj);
      }

      @Override 
      public final KSerializer[] typeParametersSerializers() {
        // PremiumIds takes no type parameters, so the shared empty array is returned.
        return PluginHelperInterfacesKt.EMPTY_SERIALIZER_ARRAY;
      }
    }

    public static final class Companion {
      /**
       * Returns the singleton PremiumIds serializer.
       */
      public final KSerializer serializer() {
        return $serializer.INSTANCE;
      }
    }

    // Bits in seenMask mark which properties were present in the decoded input.
    public PremiumIds(int seenMask, String article, String assistant, String dietPlanSevenDay, String fullAppSevenDay, String lifetime, String monthly, String removeAds, String sixMonth, String monthlyTrial, String annualTrial) {
      // Bit values follow 1 << index: 1, 2, 4, 8, 16, 32, 64, 128, 256 and 512, from article
      // through annualTrial. A clear bit forces null whatever argument was passed.
      if ((seenMask & 1) == 0) {
        this.article = null;
      } else {
        this.article = article;
      }
      if ((seenMask & 2) == 0) {
        this.assistant = null;
      } else {
        this.assistant = assistant;
      }
      if ((seenMask & 4) == 0) {
        this.dietPlanSevenDay = null;
      } else {
        this.dietPlanSevenDay = dietPlanSevenDay;
      }
      if ((seenMask & 8) == 0) {
        this.fullAppSevenDay = null;
      } else {
        this.fullAppSevenDay = fullAppSevenDay;
      }
      if ((seenMask & 16) == 0) {
        this.lifetime = null;
      } else {
        this.lifetime = lifetime;
      }
      if ((seenMask & 32) == 0) {
        this.monthly = null;
      } else {
        this.monthly = monthly;
      }
      if ((seenMask & 64) == 0) {
        this.removeAds = null;
      } else {
        this.removeAds = removeAds;
      }
      if ((seenMask & 128) == 0) {
        this.sixMonth = null;
      } else {
        this.sixMonth = sixMonth;
      }
      if ((seenMask & 256) == 0) {
        this.monthlyTrial = null;
      } else {
        this.monthlyTrial = monthlyTrial;
      }
      if ((seenMask & 512) == 0) {
        this.annualTrial = null;
      } else {
        this.annualTrial = annualTrial;
      }
    }
  }

  /**
   * Holds three optional nullable strings, lifetime, monthly and sixMonth, at serial indexes 0 to
   * 2 with mask bits 1, 2 and 4.
   */
  @Serializable public static final class PremiumIdsIntroductory {
    public static final Companion Companion = new Companion();
    public final String lifetime;
    public final String monthly;
    public final String sixMonth;

    /**
     * Compares the three strings in serial order. Identity returns true, another type returns
     * false, and two nulls count as equal.
     */
    @Override public final boolean equals(Object o) {
      if (this != o) {
        if (!(o instanceof PremiumIdsIntroductory)) {
          return false;
        }
        PremiumIdsIntroductory premiumIdsIntroductory = (PremiumIdsIntroductory)o;
        if (!Intrinsics.areEqual(this.lifetime, premiumIdsIntroductory.lifetime)) {
          return false;
        }
        if (!Intrinsics.areEqual(this.monthly, premiumIdsIntroductory.monthly)) {
          return false;
        }
        if (!Intrinsics.areEqual(this.sixMonth, premiumIdsIntroductory.sixMonth)) {
          return false;
        }
      }
      return true;
    }

    /**
     * Example: lifetime null, monthly "m" (hash 109) and sixMonth null give (0 * 31 + 109) * 31 +
     * 0 = 3379.
     */
    @Override public final int hashCode() {
      int lifetimeHash;
      String lifetime = this.lifetime;
      int sixMonthHash = 0;
      if (lifetime == null) {
        lifetimeHash = 0;
      } else {
        lifetimeHash = lifetime.hashCode();
      }
      int afterLifetime = lifetimeHash * 31;
      String monthly = this.monthly;
      int monthlyHash;
      if (monthly == null) {
        monthlyHash = 0;
      } else {
        monthlyHash = monthly.hashCode();
      }
      int afterMonthly = (afterLifetime + monthlyHash) * 31;
      String sixMonth = this.sixMonth;
      if (sixMonth != null) {
        sixMonthHash = sixMonth.hashCode();
      }
      return afterMonthly + sixMonthHash;
    }

    /**
     * Prints the fields in serial order, and ToStringTail.appendAndBuild appends the last value
     * and the closing parenthesis.
     */
    @Override public final String toString() {
      StringBuilder sb = new StringBuilder("PremiumIdsIntroductory(lifetime=");
      sb.append(this.lifetime);
      sb.append(", monthly=");
      sb.append(this.monthly);
      sb.append(", sixMonth=");
      return ToStringTail.appendAndBuild(sb, this.sixMonth, ')');
    }

    /**
     * Singleton serializer for PremiumIdsIntroductory, which the outer serializer uses at index 6.
     */
    public static final class $serializer implements GeneratedSerializer {
      public static final $serializer INSTANCE;
      private static final PluginGeneratedSerialDescriptor descriptor;

      static {
        $serializer instance = new $serializer();
        INSTANCE = instance;
        // Three optional elements. The addElement order below fixes lifetime at 0, monthly at 1
        // and sixMonth at 2.
        PluginGeneratedSerialDescriptor pluginGeneratedSerialDescriptor = new PluginGeneratedSerialDescriptor("dev.ai.generator.art.data.remote.response.PremiumIAPResponse.PremiumIdsIntroductory", instance, 3);
        pluginGeneratedSerialDescriptor.addElement("lifetime", true);
        pluginGeneratedSerialDescriptor.addElement("monthly", true);
        pluginGeneratedSerialDescriptor.addElement("sixMonth", true);
        descriptor = pluginGeneratedSerialDescriptor;
      }

      private $serializer() {}

      @Override
      public PremiumIdsIntroductory deserialize(Decoder decoder) {
        Intrinsics.checkNotNullParameter(decoder, "decoder");
        PluginGeneratedSerialDescriptor descriptor = $serializer.descriptor;
        CompositeDecoder beginStructure = decoder.beginStructure(descriptor);
        boolean decoding = true;
        int seenMask = 0;
        String lifetime = null;
        String sixMonth = null;
        String monthly = null;
        while (decoding) {
          int elementsCount = beginStructure.decodeElementIndex(descriptor);
          if (elementsCount == -1) {
            decoding = false;
          } else if (elementsCount == 0) {
            lifetime = (String)beginStructure.decodeNullableSerializableElement(descriptor, 0, StringSerializer.INSTANCE, lifetime);
            seenMask |= 1;
          } else if (elementsCount == 1) {
            monthly = (String)beginStructure.decodeNullableSerializableElement(descriptor, 1, StringSerializer.INSTANCE, monthly);
            seenMask |= 2;
          } else if (elementsCount == 2) {
            sixMonth = (String)beginStructure.decodeNullableSerializableElement(descriptor, 2, StringSerializer.INSTANCE, sixMonth);
            seenMask |= 4;
          } else {
            // Any index other than -1 to 2 throws UnknownFieldException with that index.
            throw new UnknownFieldException(elementsCount);
          }
        }
        beginStructure.endStructure(descriptor);
        // Example: input with lifetime and sixMonth gives seenMask 1 + 4 = 5, so monthly stays
        // null.
        return new PremiumIdsIntroductory(seenMask, lifetime, monthly, sixMonth);
      }

      /**
       * Each of the three strings is written only when it is non-null or the encoder asks for
       * defaults.
       */
      public void serialize(Encoder encoder, PremiumIdsIntroductory premiumIdsIntroductory) {
        Intrinsics.checkNotNullParameter(encoder, "encoder");
        Intrinsics.checkNotNullParameter(premiumIdsIntroductory, "value");
        PluginGeneratedSerialDescriptor descriptor = $serializer.descriptor;
        CompositeEncoder beginStructure = encoder.beginStructure(descriptor);
        if (beginStructure.shouldEncodeElementDefault(descriptor, 0) || premiumIdsIntroductory.lifetime != null) {
          beginStructure.encodeNullableSerializableElement(descriptor, 0, StringSerializer.INSTANCE, premiumIdsIntroductory.lifetime);
        }
        if (beginStructure.shouldEncodeElementDefault(descriptor, 1) || premiumIdsIntroductory.monthly != null) {
          beginStructure.encodeNullableSerializableElement(descriptor, 1, StringSerializer.INSTANCE, premiumIdsIntroductory.monthly);
        }
        if (beginStructure.shouldEncodeElementDefault(descriptor, 2) || premiumIdsIntroductory.sixMonth != null) {
          beginStructure.encodeNullableSerializableElement(descriptor, 2, StringSerializer.INSTANCE, premiumIdsIntroductory.sixMonth);
        }
        beginStructure.endStructure(descriptor);
      }

      @Override 
      public final KSerializer[] childSerializers() {
        // Three nullable string serializers, in index order.
        StringSerializer stringSerializer = StringSerializer.INSTANCE;
        KSerializer lifetimeSerializer = BuiltinSerializersKt.getNullable(stringSerializer);
        KSerializer monthlySerializer = BuiltinSerializersKt.getNullable(stringSerializer);
        KSerializer sixMonthSerializer = BuiltinSerializersKt.getNullable(stringSerializer);
        return new KSerializer[]{lifetimeSerializer, monthlySerializer, sixMonthSerializer};
      }

      @Override 
      public final SerialDescriptor getDescriptor() {
        return descriptor;
      }

      @Override 
      public final void serialize(Encoder encoder, Object obj) {
        // Bridge for the untyped interface. A value of another type fails the cast.
        serialize(encoder, (PremiumIdsIntroductory)obj);
      }

      @Override 
      public final KSerializer[] typeParametersSerializers() {
        // There are no type parameters, so the shared empty array is returned.
        return PluginHelperInterfacesKt.EMPTY_SERIALIZER_ARRAY;
      }
    }

    public static final class Companion {
      public final KSerializer serializer() {
        // Returns the singleton PremiumIdsIntroductory serializer.
        return $serializer.INSTANCE;
      }
    }

    // Bits in seenMask mark which properties were present in the decoded input.
    public PremiumIdsIntroductory(int seenMask, String lifetime, String monthly, String sixMonth) {
      // A clear bit sets the field to null regardless of the argument passed for it.
      if ((seenMask & 1) == 0) {
        this.lifetime = null;
      } else {
        this.lifetime = lifetime;
      }
      if ((seenMask & 2) == 0) {
        this.monthly = null;
      } else {
        this.monthly = monthly;
      }
      if ((seenMask & 4) == 0) {
        this.sixMonth = null;
      } else {
        this.sixMonth = sixMonth;
      }
    }
  }

  /**
   * Singleton serializer for the outer type. It sends strings to StringSerializer, the list to
   * $childSerializers[1], and the two nested objects to the PremiumIds and PremiumIdsIntroductory
   * serializers.
   */
  public static final class $serializer implements GeneratedSerializer {
    public static final $serializer INSTANCE;
    private static final PluginGeneratedSerialDescriptor descriptor;

    static {
      $serializer instance = new $serializer();
      INSTANCE = instance;
      // Seven optional elements. The addElement order below fixes indexes 0 to 6, which the switch
      // cases, mask bits and constructor all follow.
      PluginGeneratedSerialDescriptor pluginGeneratedSerialDescriptor = new PluginGeneratedSerialDescriptor("dev.ai.generator.art.data.remote.response.PremiumIAPResponse", instance, 7);
      // The key indtroductory is used as it stands, and input keys are matched against this name.
      pluginGeneratedSerialDescriptor.addElement("indtroductory", true);
      pluginGeneratedSerialDescriptor.addElement("languages", true);
      pluginGeneratedSerialDescriptor.addElement("onboarding", true);
      pluginGeneratedSerialDescriptor.addElement("premiumIds", true);
      pluginGeneratedSerialDescriptor.addElement("onboardingURL", true);
      pluginGeneratedSerialDescriptor.addElement("luckyPremiumURL", true);
      pluginGeneratedSerialDescriptor.addElement("premiumIdsIntroductory", true);
      descriptor = pluginGeneratedSerialDescriptor;
    }

    private $serializer() {}

    @Override
    public PremiumIAPResponse deserialize(Decoder decoder) {
      Intrinsics.checkNotNullParameter(decoder, "decoder");
      PluginGeneratedSerialDescriptor descriptor = $serializer.descriptor;
      CompositeDecoder beginStructure = decoder.beginStructure(descriptor);
      // The shared table is read once here, and only its index 1 is used in the switch below.
      KSerializer[] serializers = PremiumIAPResponse.$childSerializers;
      boolean decoding = true;
      int seenMask = 0;
      // Each local starts null and is overwritten only when its index is decoded. The mask, not
      // the local, decides what the constructor keeps.
      String indtroductory = null;
      List languages = null;
      String onboarding = null;
      PremiumIds premiumIds = null;
      String onboardingURL = null;
      String luckyPremiumURL = null;
      PremiumIdsIntroductory premiumIdsIntroductory = null;
      while (decoding) {
        int elementsCount = beginStructure.decodeElementIndex(descriptor);
        switch (elementsCount) {
          case -1:
            decoding = false;
            break;
          case 0:
            indtroductory = (String)beginStructure.decodeNullableSerializableElement(descriptor, 0, StringSerializer.INSTANCE, indtroductory);
            seenMask |= 1;
            break;
          case 1:
            // Uses the list serializer from the shared table, so the decoded list may contain null
            // Language entries.
            languages = (List)beginStructure.decodeNullableSerializableElement(descriptor, 1, serializers[1], languages);
            seenMask |= 2;
            break;
          case 2:
            onboarding = (String)beginStructure.decodeNullableSerializableElement(descriptor, 2, StringSerializer.INSTANCE, onboarding);
            seenMask |= 4;
            break;
          case 3:
            // Nested objects are decoded by their own serializers, which open and close their own
            // structures inside this one.
            premiumIds = (PremiumIds)beginStructure.decodeNullableSerializableElement(descriptor, 3, PremiumIds.$serializer.INSTANCE, premiumIds);
            seenMask |= 8;
            break;
          case 4:
            onboardingURL = (String)beginStructure.decodeNullableSerializableElement(descriptor, 4, StringSerializer.INSTANCE, onboardingURL);
            seenMask |= 16;
            break;
          case 5:
            luckyPremiumURL = (String)beginStructure.decodeNullableSerializableElement(descriptor, 5, StringSerializer.INSTANCE, luckyPremiumURL);
            seenMask |= 32;
            break;
          case 6:
            premiumIdsIntroductory = (PremiumIdsIntroductory)beginStructure.decodeNullableSerializableElement(descriptor, 6, PremiumIdsIntroductory.$serializer.INSTANCE, premiumIdsIntroductory);
            seenMask |= 64;
            break;
          default:
            // Any index outside -1 to 6 throws UnknownFieldException with that index.
            throw new UnknownFieldException(elementsCount);
        }
      }
      beginStructure.endStructure(descriptor);
      // Example: input with only premiumIds and onboardingURL gives seenMask 8 + 16 = 24, and the
      // other five fields end as null.
      return new PremiumIAPResponse(seenMask, indtroductory, languages, onboarding, premiumIds, onboardingURL, luckyPremiumURL, premiumIdsIntroductory);
    }

    /**
     * Writes the seven elements in index order. A null value is skipped unless the encoder asks
     * for defaults, and nested objects are written through their own serializers.
     */
    public void serialize(Encoder encoder, PremiumIAPResponse premiumIAPResponse) {
      Intrinsics.checkNotNullParameter(encoder, "encoder");
      Intrinsics.checkNotNullParameter(premiumIAPResponse, "value");
      PluginGeneratedSerialDescriptor descriptor = $serializer.descriptor;
      CompositeEncoder beginStructure = encoder.beginStructure(descriptor);
      if (beginStructure.shouldEncodeElementDefault(descriptor, 0) || premiumIAPResponse.indtroductory != null) {
        beginStructure.encodeNullableSerializableElement(descriptor, 0, StringSerializer.INSTANCE, premiumIAPResponse.indtroductory);
      }
      if (beginStructure.shouldEncodeElementDefault(descriptor, 1) || premiumIAPResponse.languages != null) {
        // Uses the same shared list serializer as decoding, so both directions agree on the
        // element type.
        beginStructure.encodeNullableSerializableElement(descriptor, 1, PremiumIAPResponse.$childSerializers[1], premiumIAPResponse.languages);
      }
      if (beginStructure.shouldEncodeElementDefault(descriptor, 2) || premiumIAPResponse.onboarding != null) {
        beginStructure.encodeNullableSerializableElement(descriptor, 2, StringSerializer.INSTANCE, premiumIAPResponse.onboarding);
      }
      if (beginStructure.shouldEncodeElementDefault(descriptor, 3) || premiumIAPResponse.premiumIds != null) {
        beginStructure.encodeNullableSerializableElement(descriptor, 3, PremiumIds.$serializer.INSTANCE, premiumIAPResponse.premiumIds);
      }
      if (beginStructure.shouldEncodeElementDefault(descriptor, 4) || premiumIAPResponse.onboardingURL != null) {
        beginStructure.encodeNullableSerializableElement(descriptor, 4, StringSerializer.INSTANCE, premiumIAPResponse.onboardingURL);
      }
      if (beginStructure.shouldEncodeElementDefault(descriptor, 5) || premiumIAPResponse.luckyPremiumURL != null) {
        beginStructure.encodeNullableSerializableElement(descriptor, 5, StringSerializer.INSTANCE, premiumIAPResponse.luckyPremiumURL);
      }
      if (beginStructure.shouldEncodeElementDefault(descriptor, 6) || premiumIAPResponse.premiumIdsIntroductory != null) {
        beginStructure.encodeNullableSerializableElement(descriptor, 6, PremiumIdsIntroductory.$serializer.INSTANCE, premiumIAPResponse.premiumIdsIntroductory);
      }
      beginStructure.endStructure(descriptor);
    }

    @Override 
    public final KSerializer[] childSerializers() {
      // Wraps each serializer in getNullable so that every element, including the list and both
      // nested objects, accepts null. The languages entry wraps the shared list serializer from
      // index 1.
      KSerializer[] serializers = PremiumIAPResponse.$childSerializers;
      StringSerializer stringSerializer = StringSerializer.INSTANCE;
      KSerializer indtroductorySerializer = BuiltinSerializersKt.getNullable(stringSerializer);
      KSerializer languagesSerializer = BuiltinSerializersKt.getNullable(serializers[1]);
      KSerializer onboardingSerializer = BuiltinSerializersKt.getNullable(stringSerializer);
      KSerializer premiumIdsSerializer = BuiltinSerializersKt.getNullable(PremiumIds.$serializer.INSTANCE);
      KSerializer onboardingURLSerializer = BuiltinSerializersKt.getNullable(stringSerializer);
      KSerializer luckyPremiumURLSerializer = BuiltinSerializersKt.getNullable(stringSerializer);
      KSerializer premiumIdsIntroductorySerializer = BuiltinSerializersKt.getNullable(PremiumIdsIntroductory.$serializer.INSTANCE);
      return new KSerializer[]{indtroductorySerializer, languagesSerializer, onboardingSerializer, premiumIdsSerializer, onboardingURLSerializer, luckyPremiumURLSerializer, premiumIdsIntroductorySerializer};
    }

    @Override 
    public final SerialDescriptor getDescriptor() {
      return descriptor;
    }

    @Override 
    public final void serialize(Encoder encoder, Object obj) {
      // Bridge for the untyped interface. A value of another type fails the cast.
      serialize(encoder, (PremiumIAPResponse)obj);
    }

    @Override 
    public final KSerializer[] typeParametersSerializers() {
      // The outer type has no type parameters, so the shared empty array is returned.
      return PluginHelperInterfacesKt.EMPTY_SERIALIZER_ARRAY;
    }
  }

  public static final class Companion {
    /**
     * Returns the outer singleton serializer.
     */
    public final KSerializer serializer() {
      return $serializer.INSTANCE;
    }
  }

  // Bits in seenMask mark which properties were present in the decoded input.
  public PremiumIAPResponse(int seenMask, String indtroductory, List languages, String onboarding, PremiumIds premiumIds, String onboardingURL, String luckyPremiumURL, PremiumIdsIntroductory premiumIdsIntroductory) {
    // Mask bits 1, 2, 4, 8, 16, 32 and 64 match serial indexes 0 to 6. A clear bit sets the field
    // to null and ignores the argument, so a caller building a value by hand must set the bit of
    // each field it supplies, for example 127 for all seven.
    if ((seenMask & 1) == 0) {
      this.indtroductory = null;
    } else {
      this.indtroductory = indtroductory;
    }
    if ((seenMask & 2) == 0) {
      this.languages = null;
    } else {
      this.languages = languages;
    }
    if ((seenMask & 4) == 0) {
      this.onboarding = null;
    } else {
      this.onboarding = onboarding;
    }
    if ((seenMask & 8) == 0) {
      this.premiumIds = null;
    } else {
      this.premiumIds = premiumIds;
    }
    if ((seenMask & 16) == 0) {
      this.onboardingURL = null;
    } else {
      this.onboardingURL = onboardingURL;
    }
    if ((seenMask & 32) == 0) {
      this.luckyPremiumURL = null;
    } else {
      this.luckyPremiumURL = luckyPremiumURL;
    }
    // The last bit, 64, covers premiumIdsIntroductory. A mask without it leaves that field null
    // even when an object is passed.
    if ((seenMask & 64) == 0) {
      this.premiumIdsIntroductory = null;
    } else {
      this.premiumIdsIntroductory = premiumIdsIntroductory;
    }
  }
}
