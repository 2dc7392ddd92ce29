/*
 * Implements a zero-argument Kotlin function whose invoke asks AnalyticsKt for the analytics
 * object of Firebase.INSTANCE; callers share INSTANCE, built with arity 0 to match Function0.
 */
package app.favourites.actions;

import com.google.firebase.Firebase;
import com.google.firebase.analytics.AnalyticsKt;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

/**
 * A single shared supplier whose value is Firebase Analytics.
 */
public final class ConfigSupplier extends Lambda implements Function0 {
    public static final ConfigSupplier INSTANCE = new ConfigSupplier(0);

    public ConfigSupplier(int i) {
        super(i);
    }

    @Override
    public final Object invoke() {
        return AnalyticsKt.getAnalytics(Firebase.INSTANCE);
    }
}
