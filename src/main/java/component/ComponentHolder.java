/*
 * Fragment component that keeps its parent AppComponent and forwards view-model factory requests
 * to it. Fragments therefore resolve view models against the same activity-level key set and
 * builder.
 */
package component;

import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dev.ai.generator.art.ui.home.GeneratedComponent;

public final class ComponentHolder implements FragmentComponent, dagger.hilt.internal.GeneratedComponent,
        fragmenthooks.FragmentInjector, fragmentbindings.FragmentInjector, GeneratedComponent,
        L5.FragmentEntryPoint, L5.FragmentInjector, DefaultViewModelFactories.FragmentEntryPoint {
  public final AppComponent component;

  public ComponentHolder(AppComponent component) {
    this.component = component;
  }

  @Override
  public DefaultViewModelFactories.InternalFactoryFactory getHiltInternalFactoryFactory() {
    // Delegates every call, and the parent builds a new factory each time.
    return component.getHiltInternalFactoryFactory();
  }
}
