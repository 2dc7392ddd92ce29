/*
 * Activity-level Hilt component that SubComponent builds for each activity; it keeps the singleton
 * and retained components it was built from. getHiltInternalFactoryFactory joins getViewModelKeys,
 * the set of view model class names allowed for Hilt creation, with a ResultHolder that builds the
 * view-model component from the same two parents. Fragment components are ComponentHolder
 * instances that point back to this activity component, so fragments reach the same key set.
 */
package component;

import com.google.common.collect.ImmutableMap;
import dagger.hilt.android.components.ActivityComponent;
import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.android.internal.builders.FragmentComponentBuilder;
import dagger.hilt.android.internal.builders.ViewModelComponentBuilder;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories_InternalFactoryFactory_Factory;
import dagger.hilt.android.internal.lifecycle.HiltWrapper_HiltViewModelFactory_ActivityCreatorEntryPoint;
import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.internal.GeneratedComponent;
import dagger.internal.LazyClassKeyMap;
import holders.ResultHolder;
import androidx.fragment.app.Fragment;
import java.util.Map;
import dev.ai.generator.art.ui.pushnotisidebyside.PushNotiTag;

public final class AppComponent implements ActivityComponent, DefaultViewModelFactories.ActivityEntryPoint,
        dev.ai.generator.art.ui.newonboarding.NewOnboardingActivity_GeneratedInjector,
        GeneratedComponent, activityhooks.ActivityInjector, E5.ActivityInjector, G5.ActivityInjector,
        H5.ActivityInjector, activitybindings.ActivityInjector, activityentries.ActivityInjector,
        FragmentComponentManager.FragmentComponentBuilderEntryPoint, activityinjection.ActivityInjector, HiltWrapper_HiltViewModelFactory_ActivityCreatorEntryPoint,
        PushNotiTag, L5.ActivityInjector, M5.ActivityInjector {
  public final SingletonComponent singletonComponent;
  public final SubComponent subComponent;
  public final AppComponent self = this;

  public AppComponent(SingletonComponent singletonComponent, SubComponent subComponent) {
    this.singletonComponent = singletonComponent;
    this.subComponent = subComponent;
  }

  @Override
  public DefaultViewModelFactories.InternalFactoryFactory getHiltInternalFactoryFactory() {
    // Both arguments are built afresh on each call of this method.
    return DefaultViewModelFactories_InternalFactoryFactory_Factory.newInstance(getViewModelKeys(), getViewModelComponentBuilder());
  }

  @Override
  public Map<Class<?>, Boolean> getViewModelKeys() {
    // Alternating view model class names and flags, five entries.
    Object[] keysAndValues = new Object[10];
    keysAndValues[0] = "app.favourites.actions.FavouritesViewModel";
    // Every key maps to TRUE, so only the presence of a class name counts. LazyClassKeyMap lets
    // callers look entries up by Class while the keys stay strings.
    Boolean present = Boolean.TRUE;
    keysAndValues[1] = present;
    keysAndValues[2] = "G5.f";
    keysAndValues[3] = present;
    keysAndValues[4] = "app.splash.SplashViewModel";
    keysAndValues[5] = present;
    keysAndValues[6] = "app.settings.ui.SettingsViewModel";
    keysAndValues[7] = present;
    keysAndValues[8] = "app.coroutines.flow.SetLanguageViewModel";
    keysAndValues[9] = present;
    // ImmutableMap.of throws IllegalArgumentException on a duplicate key, so each class name may
    // appear only once.
    Map keys = ImmutableMap.of(keysAndValues[0], keysAndValues[1], keysAndValues[2], keysAndValues[3], keysAndValues[4],
        keysAndValues[5], keysAndValues[6], keysAndValues[7], keysAndValues[8], keysAndValues[9]);
    return LazyClassKeyMap.of(keys);
  }

  @Override
  public ViewModelComponentBuilder getViewModelComponentBuilder() {
    return new ResultHolder(singletonComponent, subComponent);
  }

  @Override
  public FragmentComponentBuilder fragmentComponentBuilder() {
    // The returned builder ignores the fragment it is given; every fragment component it builds is
    // bound to this activity component.
    return new FragmentComponentBuilder() {
      @Override
      public FragmentComponentBuilder fragment(Fragment fragment) {
        return this;
      }

      @Override
      public FragmentComponent build() {
        return new ComponentHolder(AppComponent.this);
      }
    };
  }

  // NewOnboardingActivity's injector (the activity has no injected fields).
  @Override
  public void injectNewOnboardingActivity(android.app.Activity activity) {
  }
}
