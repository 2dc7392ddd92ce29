/*
 * A singleton builder lambda that AppGradientLoader passes to Json(...). It turns on
 * ignoreUnknownKeys and lenient parsing, so asset entries with extra fields or relaxed syntax
 * still decode.
 */
package app.gradient;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import kotlinx.serialization.json.JsonBuilder;

public final class FlagsInitializer extends Lambda implements Function1 {
    public static final FlagsInitializer INSTANCE = new FlagsInitializer(1);

    public FlagsInitializer(int i) {
        super(i);
    }

    @Override
    public final Object invoke(Object obj) {
        JsonBuilder Json = (JsonBuilder) obj;
        Intrinsics.checkNotNullParameter(Json, "");
        Json.setIgnoreUnknownKeys(true);
        Json.setLenient(true);
        return Unit.INSTANCE;
    }
}
