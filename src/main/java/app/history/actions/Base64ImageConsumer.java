/*
 * Single-argument function that casts its argument to String, throws if that string is null, and
 * otherwise returns Unit with no other effect; INSTANCE is one shared copy.
 */
package app.history.actions;

import kotlin.Unit;

import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Intrinsics;

public final class Base64ImageConsumer extends Lambda implements Function1 {
    public static final Base64ImageConsumer INSTANCE = new Base64ImageConsumer(1);

    public Base64ImageConsumer(int arity) {
        super(arity);
    }

    @Override
    public final Object invoke(Object obj) {
        String base64ImageString = (String) obj;
        Intrinsics.checkNotNullParameter(base64ImageString, "base64ImageString");
        Unit unit = Unit.INSTANCE;
        return unit;
    }
}
