package component;

import E5.z_2;

import G5.f_2;

import H5.q;

import L5.k;

import M5.e_2;

import android.app.Application;
import android.content.Context;
import android.content.SharedPreferences;

import androidx.work.A_2;

import api.ApiService;

import appcontext.ApplicationModule;

import config.ConfigBuilder;

import contexts.ContextCombiner;

import converters.JsonConverterFactory;

import coroutines.DispatcherRegistry;
import coroutines.ExternalScope;
import coroutines.ScopeFactory;
import coroutines.TaskDispatcher;

import dao.ArtDao;

import dev.ai.generator.art.BaseApp;
import dev.ai.generator.art.data.local.database.AnimeArtsDatabase;

import di.BindingProvider;

import dispatchers.DefaultDispatcher;

import guards.ProvisionChecks;

import httpclient.HttpClient;
import httpclient.HttpClientBuilder;
import httpclient.MediaTypeInfo;
import httpclient.Url;
import httpclient.UrlBuilder;

import interceptors.RequestInterceptor;

import java.lang.reflect.Proxy;
import java.util.ArrayDeque;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.Executor;
import java.util.regex.Pattern;

import json.Json;

import maindispatch.MainDispatcherHolder;

import modules.JsonBuilderAction;

import notifications.NotificationHelper;

import persistence.DatabaseBuilder;
import persistence.DatabaseBuilders;

import prefs.AppPreferences;

import app.remote.tasks.ApiContainer;

import restclient.CallAdapterFactory;
import restclient.DefaultConverters;
import restclient.ExecutorCallAdapters;
import restclient.FutureCallAdapters;
import restclient.OptionalConverters;
import restclient.PlatformInfo;
import restclient.RestClient;
import restclient.ServiceInvocationHandler;

import utils.CloseableUtils;

/**
 * Kind 0 selects singleton bindings by id; any other kind builds view models by id.
 */
public final class ProviderSwitch implements BindingProvider {
  public final SingletonComponent singletonComponent;

  public final int id;

  public final int kind;

  public ProviderSwitch(SingletonComponent singletonComponent, int id,int kind) {
    this.kind = kind;
    this.singletonComponent = singletonComponent;
    this.id = id;
  }

  @Override
  public Object get() {
    switch (kind) {
      case 0:
        switch (id) {
            case 0:
              return new ApiContainer((ArtDao) singletonComponent.dao.get(), (ApiService) singletonComponent.apiService.get());

            case 1: {
              AnimeArtsDatabase database = (AnimeArtsDatabase) singletonComponent.database.get();
              Object dao = database.artsDao();
              // Fails early if the database returns no dao.
              ProvisionChecks.requireProvided(dao);
              return dao;
            }

            case 2: {
              Application application = CloseableUtils.toApplication(singletonComponent.applicationModule.application);
              ProvisionChecks.requireProvided(application);
              DatabaseBuilder builder = DatabaseBuilders.create(application, AnimeArtsDatabase.class, "AnimeArts.db");
              // Missing migrations drop and recreate the database instead of failing.
              builder.requireMigration = false;
              builder.allowDestructiveMigration = true;
              return (AnimeArtsDatabase) builder.build();
            }

            case 3: {
              RestClient retrofit = (RestClient) singletonComponent.retrofit.get();
              // The service must be an interface without type parameters, also on its super-interfaces.
              if (!ApiService.class.isInterface()) {
                throw new IllegalArgumentException("API declarations must be interfaces.");
              }
              // Breadth-first walk over the interface and all its super-interfaces.
              ArrayDeque<Class<?>> deque = new ArrayDeque<>(1);
              deque.add(ApiService.class);
              while (!deque.isEmpty()) {
                Class<?> candidate = deque.removeFirst();
                if (candidate.getTypeParameters().length != 0) {
                  StringBuilder builder = new StringBuilder("Type parameters are unsupported on ");
                  builder.append(candidate.getName());
                  if (candidate != ApiService.class) {
                    builder.append(" which is an interface of ");
                    builder.append(ApiService.class.getName());
                  }
                  throw new IllegalArgumentException(builder.toString());
                }
                // Queue parents so generic super-interfaces are rejected as well.
                Collections.addAll(deque, candidate.getInterfaces());
              }
              Object service = Proxy.newProxyInstance(ApiService.class.getClassLoader(),
                      new Class[]{ApiService.class}, new ServiceInvocationHandler(retrofit));
              return (ApiService) service;
            }

            case 4: {
              HttpClient okHttpClient = (HttpClient) singletonComponent.okHttpClient.get();
              Json json = (Json) singletonComponent.mediaSession.get();
              PlatformInfo platform = PlatformInfo.current;
              ArrayList converterFactories = new ArrayList<>();
              ArrayList callAdapterFactories = new ArrayList<>();
              UrlBuilder urlBuilder = new UrlBuilder();
              urlBuilder.parse(null, "https://backend.example/");
              Url baseUrl = urlBuilder.build();
              ArrayList pathSegments = baseUrl.pathSegments;
              // A base URL ending in slash yields an empty last path segment; anything else is
              // rejected.
              if (!"".equals(pathSegments.get(pathSegments.size() - 1))) {
                throw new IllegalArgumentException("baseUrl must end in /: " + baseUrl);
              }
              Pattern typePattern = MediaTypeInfo.PATTERN;
              MediaTypeInfo contentType = A_2.g("application/json");
              ConfigBuilder serializer = new ConfigBuilder(json, 15);
              converterFactories.add(new JsonConverterFactory(contentType, serializer));
              Executor callbackExecutor = platform.defaultCallbackExecutor();
              ArrayList adapterFactories = new ArrayList<>(callAdapterFactories);
              ExecutorCallAdapters executorAdapters = new ExecutorCallAdapters(callbackExecutor);
              // The future adapter comes first, so it is consulted before the executor adapter.
              adapterFactories.addAll(Arrays.asList(new CallAdapterFactory[]{FutureCallAdapters.INSTANCE, executorAdapters}));
              // Room for the built-in converters, the supplied factories and the optional
              // converter.
              int capacity = converterFactories.size() + 2;
              ArrayList converters = new ArrayList<>(capacity);
              DefaultConverters builtInConverters = new DefaultConverters();
              builtInConverters.enabled = true;
              // Built-in converters go first and the optional converter goes last, so earlier
              // entries take precedence.
              converters.add(builtInConverters);
              converters.addAll(converterFactories);
              converters.addAll(Collections.singletonList(OptionalConverters.INSTANCE));
              List unmodifiableConverters = Collections.unmodifiableList(converters);
              List unmodifiableAdapters = Collections.unmodifiableList(adapterFactories);
              return new RestClient(okHttpClient, baseUrl, unmodifiableConverters, unmodifiableAdapters, callbackExecutor);
            }

            case 5: {
              AppPreferences preferences = (AppPreferences) singletonComponent.preferencesStore.get();
              ApplicationModule applicationModule = singletonComponent.applicationModule;
              ProvisionChecks.requireProvided(applicationModule.application);
              ExternalScope externalScope = (ExternalScope) singletonComponent.applicationScope.get();
              // Interceptor kind 2 is added before kind 1 and runs in that order.
              RequestInterceptor interceptor = new RequestInterceptor(2);
              ProvisionChecks.requireProvided(applicationModule.application);
              HttpClientBuilder builder = new HttpClientBuilder();
              ArrayList interceptors = builder.interceptors;
              interceptors.add(interceptor);
              interceptors.add(new RequestInterceptor(1));
              return new HttpClient(builder);
            }

            case 6:
              return new AppPreferences((SharedPreferences) singletonComponent.sharedPreferences.get());

            case 7: {
              Context context = singletonComponent.applicationModule.application;
              ProvisionChecks.requireProvided(context);
              // Mode 0 opens the preferences as private to the app.
              return context.getSharedPreferences("shared_prefs", 0);
            }

            case 8: {
              TaskDispatcher mainDispatcher = (TaskDispatcher) singletonComponent.dispatcher.get();
              // A supervisor job keeps one failed child from cancelling the rest of the scope.
              return ScopeFactory.create(ContextCombiner.plus(ScopeFactory.supervisorJob(), mainDispatcher));
            }

            case 9: {
              DefaultDispatcher defaultDispatcher = DispatcherRegistry.defaultDispatcher;
              Object mainDispatcher = MainDispatcherHolder.dispatcher;
              ProvisionChecks.requireProvided(mainDispatcher);
              return mainDispatcher;
            }

            case 10:
              return android.support.v4.media.session.a_2.a(JsonBuilderAction.INSTANCE);

            case 11: {
              BaseApp application = singletonComponent.applicationModule.application;
              ProvisionChecks.requireProvided(application);
              return new NotificationHelper(application);
            }

            // Unknown ids mean the provider was constructed with the wrong id.
            default: throw new AssertionError(this.id);
        }
      default: {
        switch (id) {

                // The view model ids follow the key order in AppComponent.
                case 0:
                    return new z_2((ApiContainer) singletonComponent.repository.get(), (AppPreferences) singletonComponent.preferencesStore.get());

                case 1:
                    return new f_2((ApiContainer) singletonComponent.repository.get(), (AppPreferences) singletonComponent.preferencesStore.get());

                case 2:
                    return new q((ApiContainer) singletonComponent.repository.get(), (AppPreferences) singletonComponent.preferencesStore.get(), (Json) singletonComponent.mediaSession.get());

                case 3:
                    return new k((ApiContainer) singletonComponent.repository.get(), (AppPreferences) singletonComponent.preferencesStore.get());

                case 4:
                    return new e_2((ApiContainer) singletonComponent.repository.get(), (AppPreferences) singletonComponent.preferencesStore.get());

                default: throw new AssertionError(id);
              }
        }
      }
    }
}
