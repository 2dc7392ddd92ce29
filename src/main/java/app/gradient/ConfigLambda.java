/*
 * A one-argument function whose behaviour is picked by the variant number given at construction,
 * with each case using the stored string differently. Variant 0 writes the string as the
 * Crashlytics custom key "message". Variant 1 returns the part of the string covered by an
 * IntRange argument, and variant 2 tests a string argument for equality with it. Any other variant
 * tests whether the first element of a Pair equals it.
 */
package app.gradient;

import com.google.firebase.crashlytics.KeyValueBuilder;

import kotlin.Pair;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.ranges.IntRange;
import kotlin.text.StringsKt;

public final class ConfigLambda extends Lambda implements Function1 {
    public final int variant;
    public final String value;

    public ConfigLambda(String str, int i) {
        super(1);
        this.variant = i;
        this.value = str;
    }

    @Override
    public final Object invoke(Object obj) {
        switch (this.variant) {
            case 0:
                KeyValueBuilder setCustomKeys = (KeyValueBuilder) obj;
                Intrinsics.checkNotNullParameter(setCustomKeys, "$this$setCustomKeys");
                final String value = this.value;
                Intrinsics.checkNotNullParameter(value, "value");
                setCustomKeys.key("message", value);
                return Unit.INSTANCE;
            case 1:
                IntRange it = (IntRange) obj;
                Intrinsics.checkNotNullParameter(it, "");
                // Both range bounds are inclusive, so 0..2 applied to "abcd" yields "abc".
                return StringsKt.substring(this.value, it);
            case 2:
                String it2 = (String) obj;
                return Intrinsics.areEqual(it2, this.value);
            default:
                Pair Json = (Pair) obj;
                Intrinsics.checkNotNullParameter(Json, "");
                String keyToCompare = this.value;
                return Intrinsics.areEqual(Json.getFirst(), keyToCompare);
        }
    }
}
