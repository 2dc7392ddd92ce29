/*
 * Holds three shared, no-argument Kotlin suppliers for Firebase services; callers pick one through
 * the constants rather than building new instances.
 */
package app.splash;

import com.google.firebase.Firebase;
import com.google.firebase.analytics.AnalyticsKt;

import kotlin.jvm.functions.Function0;

import com.google.firebase.remoteconfig.FirebaseRemoteConfigSettings;
import com.google.firebase.remoteconfig.FirebaseRemoteConfig;

import kotlin.jvm.internal.Lambda;

/**
 * Suppliers selected by kind: 0 builds the Remote Config settings, 1 returns Firebase Analytics, any
 * other value returns the FirebaseRemoteConfig instance.
 */
public final class ServiceFactory extends Lambda implements Function0 {
    public static final ServiceFactory REMOTE_CONFIG_SETTINGS = new ServiceFactory(0, 0);
    public static final ServiceFactory ANALYTICS = new ServiceFactory(0, 1);
    public static final ServiceFactory REMOTE_CONFIG = new ServiceFactory(0, 2);
    public final int kind;

    /**
     * arity is handed to Lambda as the function's parameter count; all three constants pass 0,
     * matching the no-argument invoke().
     */
    public ServiceFactory(int arity, int kind) {
        super(arity);
        this.kind = kind;
    }

    @Override
    public final Object invoke() {
        switch (this.kind) {
            case 0:
                // A fresh settings object is built on each call; with a 5-second minimum fetch
                // interval, Remote Config may go back to the server five seconds after the last
                // fetch instead of answering from its cache.
                FirebaseRemoteConfigSettings.Builder clientBuilder = new FirebaseRemoteConfigSettings.Builder();
                clientBuilder.setMinimumFetchIntervalInSeconds(5L);
                return clientBuilder.build();
            case 1:
                return AnalyticsKt.getAnalytics(Firebase.INSTANCE);
            default:
                // Kinds 1 and 2 return the SDK's shared instances rather than creating new ones.
                return FirebaseRemoteConfig.getInstance();
        }
    }
}
