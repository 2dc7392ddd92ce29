package component;

import di.BindingProvider;
import di.CachingProviders;

public final class SubComponent implements entrypoints.RetainedComponentEntryPoint,
        entrypoints.RetainedLifecycleEntryPoint, markers.ComponentMarker {
  public final SingletonComponent singletonComponent;
  public final BindingProvider provider;
  public final SubComponent self = this;

  public SubComponent(SingletonComponent singletonComponent) {
    this.singletonComponent = singletonComponent;

    // Wrapped so the tracker is created once per SubComponent.
    this.provider = CachingProviders.scoped(new DefaultProvider());
  }
}
