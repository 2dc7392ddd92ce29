/*
 * Supplies Firebase singletons on demand as no-argument Kotlin functions, with two shared
 * instances selected by id.
 */
package dev.ai.generator.art.ui.pushnotisidebyside;

import com.google.firebase.Firebase;
import com.google.firebase.analytics.AnalyticsKt;

import kotlin.jvm.functions.Function0;

import kotlin.jvm.internal.Lambda;

import com.google.firebase.remoteconfig.FirebaseRemoteConfig;

public final class SupplierLambda extends Lambda implements Function0 {
    /**
     * Id 0 returns the Firebase Analytics instance.
     */
    public static final SupplierLambda DEFAULT_VALUES = new SupplierLambda(0, 0);
    /**
     * Any non-zero id returns the FirebaseRemoteConfig singleton.
     */
    public static final SupplierLambda REMOTE_CONFIG_SUPPLIER = new SupplierLambda(0, 1);

    public final int id;

    public SupplierLambda(int arity, int id) {
        super(arity);
        this.id = id;
    }

    @Override
    public final Object invoke() {
        switch (this.id) {
            case 0:
                return AnalyticsKt.getAnalytics(Firebase.INSTANCE);
            default:
                return FirebaseRemoteConfig.getInstance();
        }
    }

}
