/*
 * Zero-argument factories, with one shared instance for each subType, suited to use as lazy
 * initialisers. httpClientProvider (subType 0) builds Remote Config settings with a 5-second
 * minimum fetch interval. secondaryProvider (1) returns Firebase Analytics, and any other subType
 * returns the default FirebaseRemoteConfig instance.
 */
package dev.ai.generator.art.ui.home;

import kotlin.jvm.internal.Lambda;

import kotlin.jvm.functions.Function0;

import com.google.firebase.remoteconfig.FirebaseRemoteConfigSettings;
import com.google.firebase.remoteconfig.FirebaseRemoteConfig;

import com.google.firebase.Firebase;
import com.google.firebase.analytics.AnalyticsKt;

public final class ServiceProviderLambda extends Lambda implements Function0 {
    /**
     * Each constant passes arity 0 and a distinct subType; case 0 builds a new settings object on
     * each call, while the other cases return Firebase's shared instances.
     */
    public static final ServiceProviderLambda httpClientProvider = new ServiceProviderLambda(0, 0);
    public static final ServiceProviderLambda secondaryProvider = new ServiceProviderLambda(0, 1);
    public static final ServiceProviderLambda remoteConfigProvider = new ServiceProviderLambda(0, 2);

    public final int subType;

    public ServiceProviderLambda(int arity, int subType) {
        super(arity);
        this.subType = subType;
    }

    @Override
    public final Object invoke() {
        switch (this.subType) {
            case 0: {
                FirebaseRemoteConfigSettings.Builder builder = new FirebaseRemoteConfigSettings.Builder();
                // With a 5-second minimum, a fetch made more than 5 seconds after the last
                // successful one goes to the server instead of using cached values.
                builder.setMinimumFetchIntervalInSeconds(5L);
                return builder.build();
            }
            case 1:
                return AnalyticsKt.getAnalytics(Firebase.INSTANCE);
            default:
                return FirebaseRemoteConfig.getInstance();
        }
    }
}
