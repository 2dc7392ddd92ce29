/*
 * Root component for the whole application. Its constructor wraps a kind 0 ProviderSwitch in a
 * ScopedProvider for each shared dependency, so each dependency is built once, on first use, and
 * then reused. Providers read one another lazily through this object's fields, so the order of
 * construction does not matter as long as no get() runs during construction. The component also
 * hands out builders for SubComponent and ServiceHolder, and each one it builds keeps a reference
 * back to this component.
 */
package component;

import supplier.ApplicationModule;

import android.app.Service;

import coroutinescope.Dispatcher;

import dagger.hilt.android.components.ActivityRetainedComponent;
import dagger.hilt.android.flags.FragmentGetContextFix;
import dagger.hilt.android.components.ServiceComponent;
import dagger.hilt.android.internal.builders.ActivityRetainedComponentBuilder;
import dagger.hilt.android.internal.builders.ServiceComponentBuilder;
import dagger.hilt.android.internal.managers.HiltWrapper_ActivityRetainedComponentManager_ActivityRetainedComponentBuilderEntryPoint;
import dagger.hilt.android.internal.managers.SavedStateHandleHolder;
import dagger.hilt.android.internal.managers.ServiceComponentManager;
import dagger.hilt.internal.GeneratedComponent;
import dagger.internal.Provider;

import scoped.ScopedProvider;

import modules.AppModule;

public final class SingletonComponent implements appinjection.ApplicationInjector, HiltWrapper_ActivityRetainedComponentManager_ActivityRetainedComponentBuilderEntryPoint,
        ServiceComponentManager.ServiceComponentBuilderEntryPoint, GeneratedComponent, ApplicationComponent,
        FragmentGetContextFix.FragmentGetContextFixEntryPoint {
    public final AppModule appModule;
    public final SingletonComponent self = this;

    public final Provider database;
    public final Provider dao;
    public final ApplicationModule applicationModule;
    public final Dispatcher scope;
    public final Provider sharedPreferences;

    public final Provider preferencesStore;

    public final Provider dispatcher;

    public final Provider applicationScope;

    public final Provider okHttpClient;

    public final Provider json;

    public final Provider retrofit;

    public final Provider apiService;

    public final Provider repository;

    public final Provider notificationHelper;

    public SingletonComponent(ApplicationModule applicationModule,
                    Dispatcher scope,AppModule appModule
    ) {
        this.appModule = appModule;
        this.applicationModule = applicationModule;
        this.scope = scope;
        // These ids must match the cases in ProviderSwitch.get. For example, database uses id 2,
        // which builds the Room database, and dao uses id 1, which asks this database provider for
        // its DAO.
        this.database = ScopedProvider.scoped(new ProviderSwitch(this,2,0));

        this.dao = ScopedProvider.scoped(new ProviderSwitch(this,1,0));

        this.sharedPreferences = ScopedProvider.scoped(new ProviderSwitch(this,7,0));

        this.preferencesStore = ScopedProvider.scoped(new ProviderSwitch(this,6,0));

        this.dispatcher = ScopedProvider.scoped(new ProviderSwitch(this,9,0));

        this.applicationScope = ScopedProvider.scoped(new ProviderSwitch(this,8,0));

        // Id 5 builds the OkHttp client, and retrofit (id 4) later reads it through this field, so
        // both share one client.
        this.okHttpClient = ScopedProvider.scoped(new ProviderSwitch(this,5,0));

        this.json = ScopedProvider.scoped(new ProviderSwitch(this,10,0));

        this.retrofit = ScopedProvider.scoped(new ProviderSwitch(this,4,0));

        this.apiService = ScopedProvider.scoped(new ProviderSwitch(this,3,0));

        // The first repository.get() builds the database and DAO, then Retrofit with its OkHttp
        // client and Json. It also builds the preferences and the application scope that the
        // client case reads. Later calls return the cached repository.
        this.repository = ScopedProvider.scoped(new ProviderSwitch(this,0,0));

        this.notificationHelper = ScopedProvider.scoped(new ProviderSwitch(this,11,0));
    }

    @Override
    public ActivityRetainedComponentBuilder retainedComponentBuilder() {
        return new ActivityRetainedComponentBuilder() {
            @Override
            public ActivityRetainedComponentBuilder savedStateHandleHolder(SavedStateHandleHolder holder) {
                // The holder is ignored; each retained component built here receives only this
                // singleton component.
                return this;
            }

            @Override
            public ActivityRetainedComponent build() {
                return new SubComponent(SingletonComponent.this);
            }
        };
    }

    @Override
    public ServiceComponentBuilder serviceComponentBuilder() {
        return new ServiceComponentBuilder() {
            @Override
            public ServiceComponentBuilder service(Service service) {
                return this;
            }

            @Override
            public ServiceComponent build() {
                return new ServiceHolder(SingletonComponent.this);
            }
        };
    }

    // Hilt fragments (HomeFragment) ask whether the getContext() fix is disabled; no module disables it.
    @Override
    public java.util.Set<Boolean> getDisableFragmentGetContextFix() {
        return java.util.Collections.emptySet();
    }
}
