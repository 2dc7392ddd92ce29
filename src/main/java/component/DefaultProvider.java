/*
 * Factory that creates a fresh RetainedLifecycleImpl on each get(); SubComponent scopes it to one
 * instance.
 */
package component;

import dagger.hilt.android.internal.lifecycle.RetainedLifecycleImpl;

import scoped.ScopedFactory;

public final class DefaultProvider implements ScopedFactory {

  @Override
  public Object get() {
    return new RetainedLifecycleImpl();
  }
}
