/*
 * View-model component that gives Hilt a map from view model class names to kind 1 ProviderSwitch
 * instances. None of these providers is wrapped in ScopedProvider, so each get() constructs a new
 * view model. The id given to each provider selects its constructor inside ProviderSwitch. The
 * names must match the keys in AppComponent for Hilt to find a factory.
 */
package component;

import com.google.common.collect.ImmutableMap;

import dagger.hilt.android.components.ViewModelComponent;
import dagger.hilt.android.internal.lifecycle.HiltViewModelFactory;
import dagger.internal.LazyClassKeyMap;

import java.util.Collections;
import java.util.Map;

public final class Bindings implements ViewModelComponent, HiltViewModelFactory.ViewModelFactoriesEntryPoint, dagger.hilt.internal.GeneratedComponent {
  public ProviderSwitch e5ViewModelProvider;

  public ProviderSwitch g5ViewModelProvider;

  public ProviderSwitch h5ViewModelProvider;

  public ProviderSwitch l5ViewModelProvider;

  public ProviderSwitch m5ViewModelProvider;

  public Bindings(SingletonComponent singletonComponent) {
    this.e5ViewModelProvider = new ProviderSwitch(singletonComponent, 0, 1);
    this.h5ViewModelProvider = new ProviderSwitch(singletonComponent, 2, 1);
    this.l5ViewModelProvider = new ProviderSwitch(singletonComponent, 3, 1);
    this.m5ViewModelProvider = new ProviderSwitch(singletonComponent, 4, 1);
  }

  /** The providers by view model class name, as AppComponent.getViewModelKeys names them. */
  @Override
  public Map getHiltViewModelMap() {
    return LazyClassKeyMap.of(ImmutableMap.of("app.favourites.actions.FavouritesViewModel", e5ViewModelProvider, "app.splash.SplashViewModel", h5ViewModelProvider,
        "app.settings.ui.SettingsViewModel", l5ViewModelProvider, "app.coroutines.flow.SetLanguageViewModel", m5ViewModelProvider));
  }

  @Override
  public Map getHiltViewModelAssistedMap() {
    // No view model here uses assisted injection, so this map is empty.
    return Collections.emptyMap();
  }
}
