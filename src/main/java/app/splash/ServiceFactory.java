package app.splash;

import defaults.DefaultValueFactory;

import functions.ValueSupplier;

import network.ClientBuilder;
import network.HttpClient;
import network.RemoteConfigManager;

import runtime.LambdaBase;

/**
 * Suppliers selected by kind: 0 builds an HttpClient, 1 returns DefaultValueFactory.create(), any
 * other value returns the RemoteConfigManager instance.
 */
public final class ServiceFactory extends LambdaBase implements ValueSupplier {
    public static final ServiceFactory CACHED_CLIENT = new ServiceFactory(0, 0);
    public static final ServiceFactory SESSION_SOURCE = new ServiceFactory(0, 1);
    public static final ServiceFactory DEFAULT_CONFIG = new ServiceFactory(0, 2);
    public final int kind;

    public ServiceFactory(int arity, int kind) {
        super(arity);
        this.kind = kind;
    }

    @Override
    public final Object create() {
        switch (this.kind) {
            case 0:
                ClientBuilder clientBuilder = new ClientBuilder();
                // The timeout is set on the builder before the client is built from it.
                clientBuilder.withTimeout(5L);
                return new HttpClient(clientBuilder);
            case 1:
                return DefaultValueFactory.create();
            default:
                // Every kind other than 0 or 1 ends up here, so kind 2 is not checked explicitly.
                return RemoteConfigManager.getInstance();
        }
    }
}
