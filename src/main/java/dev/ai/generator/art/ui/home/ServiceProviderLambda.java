package dev.ai.generator.art.ui.home;

import runtime.LambdaBase;

import functions.ValueSupplier;

import remoteconfig.ClientBuilder;
import remoteconfig.HttpClient;
import remoteconfig.RemoteConfigManager;

import defaults.DefaultValueFactory;

/**
 * Shared suppliers for the remote config setup: type 0 is the client settings, type 1 is the
 * defaults, and any other type is the config instance.
 */
public final class ServiceProviderLambda extends LambdaBase implements ValueSupplier {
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
                ClientBuilder builder = new ClientBuilder();
                // The minimum fetch interval is 5, so fetches are barely throttled.
                builder.setMinimumFetchInterval(5L);
                return new HttpClient(builder);
            }
            case 1:
                return DefaultValueFactory.create();
            default:
                return RemoteConfigManager.getInstance();
        }
    }
}
