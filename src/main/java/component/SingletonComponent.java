package component;

import appcontext.ApplicationModule;

import coroutinescope.Dispatcher;

import di.BindingProvider;
import di.CachingProviders;

import modules.AppModule;

/**
 * Each binding is a ProviderSwitch id wrapped to cache a single instance.
 */
public final class SingletonComponent implements appinjection.ApplicationInjector, entrypoints.SingletonEntryPoint,
        entrypoints.ApplicationEntryPoint, markers.ComponentMarker, ApplicationComponent {
    public final AppModule appModule;
    public final SingletonComponent self = this;

    public final BindingProvider database;
    public final BindingProvider dao;
    public final ApplicationModule applicationModule;
    public final Dispatcher scope;
    public final BindingProvider sharedPreferences;

    public final BindingProvider preferencesStore;

    public final BindingProvider dispatcher;

    public final BindingProvider applicationScope;

    public final BindingProvider okHttpClient;

    public final BindingProvider mediaSession;

    public final BindingProvider retrofit;

    public final BindingProvider apiService;

    public final BindingProvider repository;

    public final BindingProvider notificationHelper;

    public SingletonComponent(ApplicationModule applicationModule,
                    Dispatcher scope,AppModule appModule
    ) {
        this.appModule = appModule;
        this.applicationModule = applicationModule;
        this.scope = scope;
        // A provider may read only fields that are already assigned, so fields are set in
        // dependency order.
        this.database = CachingProviders.scoped(new ProviderSwitch(this,2,0));

        this.dao = CachingProviders.scoped(new ProviderSwitch(this,1,0));

        this.sharedPreferences = CachingProviders.scoped(new ProviderSwitch(this,7,0));

        this.preferencesStore = CachingProviders.scoped(new ProviderSwitch(this,6,0));

        this.dispatcher = CachingProviders.scoped(new ProviderSwitch(this,9,0));

        this.applicationScope = CachingProviders.scoped(new ProviderSwitch(this,8,0));

        this.okHttpClient = CachingProviders.scoped(new ProviderSwitch(this,5,0));

        this.mediaSession = CachingProviders.scoped(new ProviderSwitch(this,10,0));

        this.retrofit = CachingProviders.scoped(new ProviderSwitch(this,4,0));

        this.apiService = CachingProviders.scoped(new ProviderSwitch(this,3,0));

        // The repository comes after dao and apiService, which it reads when built.
        this.repository = CachingProviders.scoped(new ProviderSwitch(this,0,0));

        this.notificationHelper = CachingProviders.scoped(new ProviderSwitch(this,11,0));
    }
}
