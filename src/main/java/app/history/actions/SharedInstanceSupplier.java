/*
 * Zero-argument lambda returning the Firebase Analytics instance through the Firebase Kotlin
 * extension each time it is called; INSTANCE is the single shared copy.
 */
package app.history.actions;

import com.google.firebase.Firebase;
import com.google.firebase.analytics.AnalyticsKt;

import kotlin.jvm.functions.Function0;

import kotlin.jvm.internal.Lambda;

public final class SharedInstanceSupplier extends Lambda implements Function0 {
    public static final SharedInstanceSupplier INSTANCE = new SharedInstanceSupplier(0);

    public SharedInstanceSupplier(int arity) {
        super(arity);
    }

    @Override
    public final Object invoke() {
        return AnalyticsKt.getAnalytics(Firebase.INSTANCE);
    }
}
