/*
 * Activity-retained component. Each instance holds a scoped RetainedLifecycleImpl, so every caller
 * of getActivityRetainedLifecycle on the same instance receives one shared lifecycle object. Its
 * activity builder ignores the activity it is given and builds a new AppComponent on each build()
 * call, passing in the singleton component and this retained component.
 */
package component;

import android.app.Activity;

import dagger.hilt.android.ActivityRetainedLifecycle;
import dagger.hilt.android.components.ActivityComponent;
import dagger.hilt.android.components.ActivityRetainedComponent;
import dagger.hilt.android.internal.builders.ActivityComponentBuilder;
import dagger.hilt.android.internal.managers.ActivityComponentManager;
import dagger.hilt.android.internal.managers.HiltWrapper_ActivityRetainedComponentManager_ActivityRetainedLifecycleEntryPoint;
import dagger.hilt.internal.GeneratedComponent;
import dagger.internal.Provider;

import scoped.ScopedProvider;

public final class SubComponent implements ActivityComponentManager.ActivityComponentBuilderEntryPoint,
        HiltWrapper_ActivityRetainedComponentManager_ActivityRetainedLifecycleEntryPoint, GeneratedComponent, ActivityRetainedComponent {
  public final SingletonComponent singletonComponent;
  public final Provider provider;
  public final SubComponent self = this;

  public SubComponent(SingletonComponent singletonComponent) {
    this.singletonComponent = singletonComponent;

    // Scoping makes DefaultProvider run at most once per SubComponent, which gives one lifecycle
    // per retained component.
    this.provider = ScopedProvider.scoped(new DefaultProvider());
  }

  @Override
  public ActivityRetainedLifecycle getActivityRetainedLifecycle() {
    return (ActivityRetainedLifecycle) provider.get();
  }

  @Override
  public ActivityComponentBuilder activityComponentBuilder() {
    return new ActivityComponentBuilder() {
      @Override
      public ActivityComponentBuilder activity(Activity activity) {
        return this;
      }

      @Override
      public ActivityComponent build() {
        return new AppComponent(singletonComponent, SubComponent.this);
      }
    };
  }
}
