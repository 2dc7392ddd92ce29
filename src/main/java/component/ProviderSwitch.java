/*
 * One Provider type builds every app-wide dependency and view model, choosing what to build first
 * by kind and then by id. Kind 0 ids build the singleton graph, such as the Room database, the
 * OkHttp client and Retrofit, and read their own inputs through the SingletonComponent's
 * providers. SingletonComponent wraps each of these in ScopedProvider, so each is built once. Any
 * other kind builds view models, which Bindings leaves unscoped. An id has meaning only together
 * with its kind, so a new binding needs both a case here and a matching registration.
 */
package component;

import app.splash.SplashViewModel;

import app.settings.ui.SettingsViewModel;
import app.coroutines.flow.SetLanguageViewModel;

import android.app.Application;
import android.content.Context;
import android.content.SharedPreferences;

import androidx.room.Room;

import api.ApiService;

import supplier.ApplicationModule;

import app.gradient.FlagsInitializer;

import retrofit2.converter.kotlinx.serialization.KotlinSerializationConverterFactory;

import kotlinx.coroutines.CoroutineDispatcher;
import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.CoroutineScopeKt;
import kotlinx.coroutines.Dispatchers;
import kotlinx.coroutines.SupervisorKt;

import dao.FavouritesDao;

import dev.ai.generator.art.BaseApp;
import dev.ai.generator.art.data.local.database.AnimeArtsDatabase;

import dagger.hilt.android.internal.Contexts;
import dagger.internal.Preconditions;

import okhttp3.MediaType;
import okhttp3.OkHttpClient;

import interceptors.RequestInterceptor;

import java.util.List;

import kotlinx.serialization.json.Json;
import kotlinx.serialization.json.JsonKt;

import notifications.NotificationHelper;

import androidx.room.RoomDatabase;

import prefs.AppPreferences;

import app.remote.tasks.ApiContainer;
import app.favourites.actions.FavouritesViewModel;

import retrofit2.Retrofit;

import scoped.ScopedFactory;

public final class ProviderSwitch implements ScopedFactory {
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
              // Reading dao and apiService here pulls in the database chain and the Retrofit
              // chain, each through its scoped provider.
              return new ApiContainer((FavouritesDao) singletonComponent.dao.get(), (ApiService) singletonComponent.apiService.get());

            case 1: {
              AnimeArtsDatabase database = (AnimeArtsDatabase) singletonComponent.database.get();
              Object dao = database.getFavouritesDao();
              // Throws NullPointerException if the database yields no DAO, so null never reaches
              // ApiContainer.
              Preconditions.checkNotNullFromProvides(dao);
              return dao;
            }

            case 2: {
              Application application = Contexts.getApplication(singletonComponent.applicationModule.application);
              Preconditions.checkNotNullFromProvides(application);
              // Room opens the database file by this name, so changing the name starts the app on
              // a new, empty file.
              RoomDatabase.Builder<AnimeArtsDatabase> builder = Room.databaseBuilder(application, AnimeArtsDatabase.class, "AnimeArts.db");
              // If the schema version changes and no migration is given, Room drops and recreates
              // the tables instead of failing, and the stored rows are lost.
              return (AnimeArtsDatabase) builder.fallbackToDestructiveMigration().build();
            }

            case 3: {
              Retrofit retrofit = (Retrofit) singletonComponent.retrofit.get();
              // Retrofit checks that the service is an interface without type parameters.
              return (ApiService) retrofit.create(ApiService.class);
            }

            case 4: {
              OkHttpClient okHttpClient = (OkHttpClient) singletonComponent.okHttpClient.get();
              Json json = (Json) singletonComponent.json.get();
              MediaType contentType = MediaType.get("application/json");
              // Retrofit requires the base URL to end in a slash. The converter reads and writes
              // bodies with the shared Json instance under the application/json type.
              return new Retrofit.Builder().baseUrl("https://backend.example/").client(okHttpClient)
                      .addConverterFactory(KotlinSerializationConverterFactory.create(json, contentType)).build();
            }

            case 5: {
              AppPreferences preferences = (AppPreferences) singletonComponent.preferencesStore.get();
              ApplicationModule applicationModule = singletonComponent.applicationModule;
              Preconditions.checkNotNullFromProvides(applicationModule.application);
              CoroutineScope externalScope = (CoroutineScope) singletonComponent.applicationScope.get();
              // OkHttp runs application interceptors in the order they are added, so the instance
              // built with 2 sees each request before the one built with 1.
              RequestInterceptor interceptor = new RequestInterceptor(2);
              Preconditions.checkNotNullFromProvides(applicationModule.application);
              OkHttpClient.Builder builder = new OkHttpClient.Builder();
              List interceptors = builder.interceptors();
              interceptors.add(interceptor);
              interceptors.add(new RequestInterceptor(1));
              return builder.build();
            }

            case 6:
              return new AppPreferences((SharedPreferences) singletonComponent.sharedPreferences.get());

            case 7: {
              Context context = singletonComponent.applicationModule.application;
              Preconditions.checkNotNullFromProvides(context);
              // Mode 0 is Context.MODE_PRIVATE, so only this app can read the file.
              return context.getSharedPreferences("shared_prefs", 0);
            }

            case 8: {
              CoroutineDispatcher mainDispatcher = (CoroutineDispatcher) singletonComponent.dispatcher.get();
              // SupervisorJob stops one failed child coroutine from cancelling the rest of the
              // application scope; the scope's work runs on the dispatcher from id 9.
              return CoroutineScopeKt.CoroutineScope(SupervisorKt.SupervisorJob(null).plus(mainDispatcher));
            }

            case 9: {
              CoroutineDispatcher defaultDispatcher = Dispatchers.getDefault();
              Object mainDispatcher = Dispatchers.getMain();
              Preconditions.checkNotNullFromProvides(mainDispatcher);
              // Id 9 returns the main dispatcher, so coroutines launched in the application scope
              // start on the main thread unless they switch.
              return mainDispatcher;
            }

            case 10:
              // Copies Json.Default and applies FlagsInitializer as the builder block; Retrofit
              // and SplashViewModel share the result.
              return JsonKt.Json(Json.Default, FlagsInitializer.INSTANCE);

            case 11: {
              BaseApp application = singletonComponent.applicationModule.application;
              Preconditions.checkNotNullFromProvides(application);
              return new NotificationHelper(application);
            }

            // An unknown id throws AssertionError carrying the id, and it does so on the first
            // get(), not when the provider is created.
            default: throw new AssertionError(this.id);
        }
      default: {
        switch (id) {

                // The view model ids follow the key order in AppComponent. Id 1 (G5.f) names a view
                // model that no screen in the tree asks for.
                case 0:
                    // View models read the repository and preferences through scoped providers, so
                    // they all share one ApiContainer and one AppPreferences.
                    return new FavouritesViewModel((ApiContainer) singletonComponent.repository.get(), (AppPreferences) singletonComponent.preferencesStore.get());

                case 2:
                    return new SplashViewModel((ApiContainer) singletonComponent.repository.get(), (AppPreferences) singletonComponent.preferencesStore.get(), (Json) singletonComponent.json.get());

                case 3:
                    return new SettingsViewModel((ApiContainer) singletonComponent.repository.get(), (AppPreferences) singletonComponent.preferencesStore.get());

                case 4:
                    return new SetLanguageViewModel((ApiContainer) singletonComponent.repository.get(), (AppPreferences) singletonComponent.preferencesStore.get());

                default: throw new AssertionError(id);
              }
        }
      }
    }
}
