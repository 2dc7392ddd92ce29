package component;

import componentlevels.RetainedLifecycleTracker;

import di.BindingProvider;

public final class DefaultProvider implements BindingProvider {

  @Override
  public Object get() {
    // Returns a new tracker on every call; caching comes from the wrapping provider.
    return new RetainedLifecycleTracker();
  }
}
